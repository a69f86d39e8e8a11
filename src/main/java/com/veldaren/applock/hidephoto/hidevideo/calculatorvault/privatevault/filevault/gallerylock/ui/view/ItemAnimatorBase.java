package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAnimatorBase extends RecyclerView.ItemAnimator {

    public boolean supportsChangeAnimations = true;

    /**
     * With the same holder on both sides, the change becomes a move from the pre-layout to the
     * post-layout position. With two holders, the old view keeps its current offset and alpha, the
     * new view starts transparent over the old one, and the pair is queued in pendingChanges.
     * Returning true asks RecyclerView to run pending animations.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        int left;
        int top;
        // An ignored holder keeps its pre-layout position as the target
        if (newHolder.shouldIgnore()) {
            left = preInfo.left;
            top = preInfo.top;
        } else {
            left = postInfo.left;
            top = postInfo.top;
        }

        // Works only when this is a StandardItemAnimator; any other subclass throws
        // ClassCastException here.
        StandardItemAnimator thisAnimator = (StandardItemAnimator) this;
        boolean result;

        if (oldHolder == newHolder) {
            result = thisAnimator.animateMove(oldHolder, preInfo.left, preInfo.top, left, top);
        } else {
            float translationX = oldHolder.itemView.getTranslationX();
            float translationY = oldHolder.itemView.getTranslationY();
            float translationAlpha = oldHolder.itemView.getAlpha();
            // resetAnimation ends any running animation and can snap the view's values, so they
            // are captured first and restored afterwards.
            thisAnimator.resetAnimation(oldHolder);
            oldHolder.itemView.setTranslationX(translationX);
            oldHolder.itemView.setTranslationY(translationY);
            oldHolder.itemView.setAlpha(translationAlpha);

            thisAnimator.resetAnimation(newHolder);
            // Example: a move from left 0 to 100 with old translationX 10 gives -(100 - 0 - 10) =
            // -90. The new view then sits at 100 - 90 = 10, exactly where the old view shows.
            newHolder.itemView.setTranslationX(-(int) ((left - preInfo.left) - translationX));
            newHolder.itemView.setTranslationY(-(int) ((top - preInfo.top) - translationY));
            newHolder.itemView.setAlpha(0.0f);

            thisAnimator.pendingChanges.add(new StandardItemAnimator.ChangeInfo(oldHolder, newHolder, preInfo.left, preInfo.top, left, top));
            result = true;
        }
        return result;
    }

    public abstract boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY);
}
