/*
 * Represents one expression token for the javaluator library. Each token is a Type plus a value,
 * and the constructor checks the value against the type. Callers test the kind with the is-methods
 * and read precedence only from operator tokens. SEPARATOR is one shared function-separator token
 * with a null value.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Operator;

public class Token {
    public static final Token SEPARATOR = new Token(Type.FUNCTION_SEPARATOR, null);
    public Type type;
    /**
     * An Operator, Function or String according to type; getOperatorPrecedence casts it without
     * checking the type.
     */
    public Object value;

    public enum Type {
        OPEN_BRACKET,
        CLOSE_BRACKET,
        FUNCTION_SEPARATOR,
        FUNCTION,
        OPERATOR,
        LITERAL
    }

    public Token(Type type, Object value) {
        // Operator values must be Operator, function values Function and
        // literal values String. Brackets and separators accept any value, including null.
        if ((type.equals(Type.OPERATOR) && !(value instanceof Operator)) || ((type.equals(Type.FUNCTION) && !(value instanceof Function)) || (type.equals(Type.LITERAL) && !(value instanceof String)))) {
            // A null value fails instanceof, so null is rejected for the three checked types; a
            // null type throws NullPointerException earlier.
            throw new IllegalArgumentException();
        }
        this.type = type;
        this.value = value;
    }

    public boolean isFunction() {
        return this.type.equals(Type.FUNCTION);
    }

    public boolean isFunctionSeparator() {
        return this.type.equals(Type.FUNCTION_SEPARATOR);
    }

    public boolean isOperator() {
        return this.type.equals(Type.OPERATOR);
    }

    public boolean isOpenBracket() {
        return this.type.equals(Type.OPEN_BRACKET);
    }

    public boolean isCloseBracket() {
        return this.type.equals(Type.CLOSE_BRACKET);
    }

    public boolean isLiteral() {
        return this.type.equals(Type.LITERAL);
    }

    public int getOperatorPrecedence() {
        // Valid only for OPERATOR tokens; a non-Operator value throws ClassCastException, and a
        // null value throws NullPointerException.
        return ((Operator) this.value).getPrecedence();
    }
}
