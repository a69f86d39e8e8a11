package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.google.common.base.CharMatcher;

/** Splits text on the chars its separator matches. */
public class TextSplitter {
    /**
     * Every char this matches ends a piece, and the matched chars belong to no piece.
     */
    public CharMatcher separator;

    /** The split of one text: where the next piece starts (-1 when done), what trims each piece, how many pieces are left. */
    public abstract static class SplitIterator extends ComputingIterator<String> {
        public CharSequence toSplit;
        public CharMatcher trimmer;
        public boolean omitEmptyStrings;
        /**
         * Set to -1 once the text is used up.
         */
        public int offset;
        public int limit;
    }
}
