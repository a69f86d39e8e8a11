package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.Function;

/** A function of an expression with its argument count range (javaluator's Function). */
public class ExpressionFunction extends Function {
    public ExpressionFunction(String name, int minArgumentCount, int maxArgumentCount) {
        super(name, minArgumentCount, maxArgumentCount);
    }
}
