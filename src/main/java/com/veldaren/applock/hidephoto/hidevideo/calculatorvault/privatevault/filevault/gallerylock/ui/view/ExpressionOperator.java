package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.Operator;

/** An operator of an expression (javaluator's Operator); Token reads its precedence. */
public class ExpressionOperator extends Operator {
    public final int precedence;

    public ExpressionOperator(String symbol, int operandCount, Associativity associativity, int precedence) {
        super(symbol, operandCount, associativity, precedence);
        this.precedence = precedence;
    }
}
