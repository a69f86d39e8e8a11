/*
 * Declares the constants, functions and operators of a javaluator evaluator over Double values,
 * and groups them into arrays ready to register with the evaluator. The constructor only forwards
 * Parameters to AbstractEvaluator, and concrete subclasses supply the evaluation logic. Two
 * operator sets are offered, which differ only in how tightly unary minus binds. A per-thread US
 * number format is kept for turning numbers into text.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.AbstractEvaluator;
import com.fathzer.soft.javaluator.Constant;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Operator;
import com.fathzer.soft.javaluator.Parameters;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class MathExpressionDefinitions extends AbstractEvaluator<Double> {

    public static final Constant PI = new Constant("pi");
    public static final Constant E_CONSTANT = new Constant("e");

    /**
     * Math functions
     */
    public static final Function CEIL = new Function("ceil", 1, 1);
    /**
     * Like ceil, each function declared with (name, 1, 1) takes exactly one argument; the two
     * numbers are the minimum and maximum argument counts.
     */
    public static final Function FLOOR = new Function("floor", 1, 1);
    public static final Function ROUND = new Function("round", 1, 1);
    public static final Function ABS = new Function("abs", 1, 1);

    /**
     * Trigonometric functions.
     */
    public static final Function SIN = new Function("sin", 1, 1);
    public static final Function COS = new Function("cos", 1, 1);
    public static final Function TAN = new Function("tan", 1, 1);
    public static final Function ACOS = new Function("acos", 1, 1);
    public static final Function ASIN = new Function("asin", 1, 1);
    public static final Function ATAN = new Function("atan", 1, 1);
    public static final Function SINH = new Function("sinh", 1, 1);
    public static final Function COSH = new Function("cosh", 1, 1);
    public static final Function TANH = new Function("tanh", 1, 1);

    /**
     * Special functions
     */
    public static final Function MIN = new Function("min", 1, Integer.MAX_VALUE);
    public static final Function MAX = new Function("max", 1, Integer.MAX_VALUE);
    public static final Function SUM = new Function("sum", 1, Integer.MAX_VALUE);
    public static final Function AVG = new Function("avg", 1, Integer.MAX_VALUE);
    public static final Function LN = new Function("ln", 1, 1);
    public static final Function LOG = new Function("log", 1, 1);
    /**
     * random takes zero arguments, so random() is its only valid form.
     */
    public static final Function RANDOM = new Function("random", 0, 0);

    /**
     * Math operators
     */
    public static final Operator NEGATE_LOW_PRECEDENCE = new Operator("-", 1, Operator.Associativity.RIGHT, 3);
    /**
     * The two unary minus operators differ only in precedence. Level 3 sits above + and - (1) and
     * above *, / and % (2), but below ^ (4), so -2^2 parses as -(2^2) = -4. Level 5 binds tighter
     * than ^, so -2^2 parses as (-2)^2 = 4.
     */
    public static final Operator NEGATE_HIGH_PRECEDENCE = new Operator("-", 1, Operator.Associativity.RIGHT, 5);
    public static final Operator SUBTRACT = new Operator("-", 2, Operator.Associativity.LEFT, 1);
    public static final Operator ADD = new Operator("+", 2, Operator.Associativity.LEFT, 1);
    public static final Operator MULTIPLY = new Operator("*", 2, Operator.Associativity.LEFT, 2);
    public static final Operator DIVIDE = new Operator("/", 2, Operator.Associativity.LEFT, 2);
    /**
     * POWER is left-associative here, so 2^3^2 evaluates as (2^3)^2 = 64 rather than 2^9 = 512.
     */
    public static final Operator POWER = new Operator("^", 2, Operator.Associativity.LEFT, 4);
    /**
     * % shares precedence 2 with * and /, so 7+5%3 is 7+(5%3) = 9.
     */
    public static final Operator MODULO = new Operator("%", 2, Operator.Associativity.LEFT, 2);

    /**
     * Each array holds only one unary minus, so no symbol and arity pair appears twice; the array
     * that is registered decides how -x^y parses.
     */
    public static final Operator[] OPERATORS = { NEGATE_LOW_PRECEDENCE, SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER, MODULO };
    public static final Operator[] OPERATORS_HIGH_NEGATE = { NEGATE_HIGH_PRECEDENCE, SUBTRACT, ADD, MULTIPLY, DIVIDE, POWER, MODULO };

    /**
     * Lists all twenty functions declared above.
     */
    public static final Function[] FUNCTIONS = { SIN, COS, TAN, ASIN, ACOS, ATAN, SINH, COSH, TANH, MIN, MAX, SUM, AVG, LN, LOG, ROUND, CEIL, FLOOR, ABS, RANDOM };

    public static final Constant[] CONSTANTS = { PI, E_CONSTANT };

    /**
     * NumberFormat is not thread-safe, so each thread gets its own US-locale instance. It uses a
     * dot as the decimal separator and commas for grouping, for example 1234.5 formats as 1,234.5.
     */
    public static final ThreadLocal<NumberFormat> NUMBER_FORMAT = new ThreadLocal<NumberFormat>() {
        @Override public NumberFormat initialValue() {
            return NumberFormat.getNumberInstance(Locale.US);
        }
    };

    /**
     * Parameters carries the operators, functions and constants the evaluator recognizes.
     */
    public MathExpressionDefinitions(Parameters parameters) {
        super(parameters);
    }
}
