package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.AbstractEvaluator;

/**
 * The project's evaluator base on javaluator's AbstractEvaluator. A literal it cannot read is an
 * illegal argument; ExpressionEvaluator reads numbers.
 */
public class AbstractExpressionEvaluator<T> extends AbstractEvaluator<T> {
    public AbstractExpressionEvaluator(EvaluatorParameters parameters) {
        super(parameters);
    }

    @Override
    protected T toValue(String literal, Object evaluationContext) {
        throw new IllegalArgumentException(literal + " is not a valid value");
    }
}
