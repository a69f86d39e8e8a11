package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.fathzer.soft.javaluator.Parameters;

/** The operators, functions, constants and brackets an evaluator accepts (javaluator's Parameters). */
public class EvaluatorParameters extends Parameters {
}
