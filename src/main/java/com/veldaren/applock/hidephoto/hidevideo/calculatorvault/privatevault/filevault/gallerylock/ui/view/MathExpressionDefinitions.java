package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Constant, function and operator tables for a Double evaluator, plus a per-thread number
 * formatter.
 */
public class MathExpressionDefinitions extends AbstractExpressionEvaluator<Double> {

    public static final ExpressionConstant PI = new ExpressionConstant("pi");
    public static final ExpressionConstant E_CONSTANT = new ExpressionConstant("e");

    /**
     * Math functions
     */
    public static final ExpressionFunction CEIL = new ExpressionFunction("ceil", 1, 1);
    public static final ExpressionFunction FLOOR = new ExpressionFunction("floor", 1, 1);
    public static final ExpressionFunction ROUND = new ExpressionFunction("round", 1, 1);
    public static final ExpressionFunction ABS = new ExpressionFunction("abs", 1, 1);

    /**
     * Trigonometric functions.
     */
    public static final ExpressionFunction SIN = new ExpressionFunction("sin", 1, 1);
    public static final ExpressionFunction COS = new ExpressionFunction("cos", 1, 1);
    public static final ExpressionFunction TAN = new ExpressionFunction("tan", 1, 1);
    public static final ExpressionFunction ACOS = new ExpressionFunction("acos", 1, 1);
    public static final ExpressionFunction ASIN = new ExpressionFunction("asin", 1, 1);
    public static final ExpressionFunction ATAN = new ExpressionFunction("atan", 1, 1);
    public static final ExpressionFunction SINH = new ExpressionFunction("sinh", 1, 1);
    public static final ExpressionFunction COSH = new ExpressionFunction("cosh", 1, 1);
    public static final ExpressionFunction TANH = new ExpressionFunction("tanh", 1, 1);

    /**
     * Special functions
     */
    public static final ExpressionFunction MIN = new ExpressionFunction("min", 1, Integer.MAX_VALUE);
    public static final ExpressionFunction MAX = new ExpressionFunction("max", 1, Integer.MAX_VALUE);
    public static final ExpressionFunction SUM = new ExpressionFunction("sum", 1, Integer.MAX_VALUE);
    public static final ExpressionFunction AVG = new ExpressionFunction("avg", 1, Integer.MAX_VALUE);
    public static final ExpressionFunction LN = new ExpressionFunction("ln", 1, 1);
    public static final ExpressionFunction LOG = new ExpressionFunction("log", 1, 1);
    public static final ExpressionFunction RANDOM = new ExpressionFunction("random", 0, 0);

    /**
     * Math operators
     */
    public static final ExpressionOperator NEGATE_LOW_PRECEDENCE = new ExpressionOperator("-", 1, ExpressionOperator.Associativity.RIGHT, 3);
    /**
     * Shares the "-" symbol with SUBTRACT. The one-operand count and right associativity set unary
     * minus apart from binary minus.
     */
    public static final ExpressionOperator NEGATE_HIGH_PRECEDENCE = new ExpressionOperator("-", 1, ExpressionOperator.Associativity.RIGHT, 5);
    public static final ExpressionOperator SUBTRACT = new ExpressionOperator("-", 2, ExpressionOperator.Associativity.LEFT, 1);
    public static final ExpressionOperator ADD = new ExpressionOperator("+", 2, ExpressionOperator.Associativity.LEFT, 1);
    public static final ExpressionOperator MULTIPLY = new ExpressionOperator("*", 2, ExpressionOperator.Associativity.LEFT, 2);
    public static final ExpressionOperator DIVIDE = new ExpressionOperator("/", 2, ExpressionOperator.Associativity.LEFT, 2);
    /**
     * POWER is left-associative, so 2^3^2 groups as (2^3)^2 = 64, not 2^(3^2) = 512.
     */
    public static final ExpressionOperator POWER = new ExpressionOperator("^", 2, ExpressionOperator.Associativity.LEFT, 4);
    public static final ExpressionOperator MODULO = new ExpressionOperator("%", 2, ExpressionOperator.Associativity.LEFT, 2);

    /**
     * The two tables differ only in their unary minus. With NEGATE_LOW_PRECEDENCE (3, below
     * POWER's 4), -2^2 groups as -(2^2) = -4. With NEGATE_HIGH_PRECEDENCE (5), it groups as (-2)^2
     * = 4.
     */
    public static final ExpressionOperator[] OPERATORS = { NEGATE_LOW_PRECEDENCE, SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER, MODULO };
    public static final ExpressionOperator[] OPERATORS_HIGH_NEGATE = { NEGATE_HIGH_PRECEDENCE, SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER, MODULO };

    public static final ExpressionFunction[] FUNCTIONS = { SIN, COS, TAN, ASIN, ACOS, ATAN, SINH, COSH, TANH, MIN, MAX, SUM, AVG, LN, LOG, ROUND, CEIL, FLOOR, ABS, RANDOM };

    public static final ExpressionConstant[] CONSTANTS = { PI, E_CONSTANT };

    /**
     * NumberFormat is not thread-safe, so each thread gets its own instance. Locale.US keeps '.'
     * as the decimal separator on any device locale.
     */
    public static final ThreadLocal<NumberFormat> NUMBER_FORMAT = new ThreadLocal<NumberFormat>() {
        @Override public NumberFormat initialValue() {
            return NumberFormat.getNumberInstance(Locale.US);
        }
    };

    public MathExpressionDefinitions(EvaluatorParameters parameters) {
        super(parameters);
    }
}
