package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.Constant;

/** A named constant of an expression (javaluator's Constant). */
public class ExpressionConstant extends Constant {
    public ExpressionConstant(String name) {
        super(name);
    }
}
