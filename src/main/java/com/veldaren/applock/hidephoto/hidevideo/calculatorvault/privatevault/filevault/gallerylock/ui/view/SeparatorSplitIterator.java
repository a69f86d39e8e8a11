package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** A split whose pieces end where the strategy's separator matches. */
public class SeparatorSplitIterator extends TextSplitter.SplitIterator {
    public TextSplitter strategy;
}
