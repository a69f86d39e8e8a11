package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.BracketPair;
import com.fathzer.soft.javaluator.Constant;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Operator;

import java.text.ParsePosition;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The calculator's Double evaluator on MathExpressionDefinitions' tables, with the low precedence
 * unary minus.
 */
public class ExpressionEvaluator extends MathExpressionDefinitions {

    public ExpressionEvaluator() {
        super(parameters());
    }

    private static EvaluatorParameters parameters() {
        EvaluatorParameters parameters = new EvaluatorParameters();
        parameters.addOperators(Arrays.<Operator>asList(OPERATORS));
        parameters.addFunctions(Arrays.<Function>asList(FUNCTIONS));
        parameters.addConstants(Arrays.<Constant>asList(CONSTANTS));
        parameters.addFunctionBracket(BracketPair.PARENTHESES);
        parameters.addExpressionBracket(BracketPair.PARENTHESES);
        return parameters;
    }

    @Override
    protected Double toValue(String literal, Object evaluationContext) {
        ParsePosition position = new ParsePosition(0);
        Number number = NUMBER_FORMAT.get().parse(literal, position);
        if (position.getIndex() != literal.length()) {
            throw new IllegalArgumentException(literal + " is not a number");
        }
        return number.doubleValue();
    }

    @Override
    protected Double evaluate(Constant constant, Object evaluationContext) {
        return constant == PI ? Math.PI : constant == E_CONSTANT ? Math.E : super.evaluate(constant, evaluationContext);
    }

    @Override
    protected Double evaluate(Operator operator, Iterator<Double> operands, Object evaluationContext) {
        double left = operands.next();
        if (operator == NEGATE_LOW_PRECEDENCE || operator == NEGATE_HIGH_PRECEDENCE) {
            return -left;
        }
        double right = operands.next();
        if (operator == SUBTRACT) {
            return left - right;
        } else if (operator == ADD) {
            return left + right;
        } else if (operator == MULTIPLY) {
            return left * right;
        } else if (operator == DIVIDE) {
            return left / right;
        } else if (operator == POWER) {
            return Math.pow(left, right);
        } else if (operator == MODULO) {
            return left % right;
        }
        return super.evaluate(operator, Arrays.asList(left, right).iterator(), evaluationContext);
    }

    @Override
    protected Double evaluate(Function function, Iterator<Double> arguments, Object evaluationContext) {
        if (function == RANDOM) {
            return Math.random();
        }
        double value = arguments.next();
        if (function == MIN || function == MAX || function == SUM || function == AVG) {
            double min = value, max = value, sum = value;
            int count = 1;
            while (arguments.hasNext()) {
                double next = arguments.next();
                min = Math.min(min, next);
                max = Math.max(max, next);
                sum += next;
                count++;
            }
            return function == MIN ? min : function == MAX ? max : function == SUM ? sum : sum / count;
        }
        switch (function.getName()) {
            case "sin": return Math.sin(value);
            case "cos": return Math.cos(value);
            case "tan": return Math.tan(value);
            case "asin": return Math.asin(value);
            case "acos": return Math.acos(value);
            case "atan": return Math.atan(value);
            case "sinh": return Math.sinh(value);
            case "cosh": return Math.cosh(value);
            case "tanh": return Math.tanh(value);
            case "ln": return Math.log(value);
            case "log": return Math.log10(value);
            case "round": return (double) Math.round(value);
            case "ceil": return Math.ceil(value);
            case "floor": return Math.floor(value);
            case "abs": return Math.abs(value);
            default: return super.evaluate(function, Arrays.asList(value).iterator(), evaluationContext);
        }
    }
}
