package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageActivity;

/** A tap selects or unselects the image. */
public class ItemClickHandler implements PhotoAdapter.OnItemClickListener {
    public final ImageActivity activity;

    public ItemClickHandler(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes allImages, so the grid's rows must be in that list's order.
        toggle(activity.selectedImages, activity.allImages.get(position));
        activity.refreshSelection();
    }

    /** Adds item to selection, or removes it when it is there. */
    public static <T> void toggle(java.util.List<T> selection, T item) {
        // remove returns false when item is absent, and then it is added. An item listed twice
        // loses one copy per tap.
        if (!selection.remove(item)) {
            selection.add(item);
        }
    }
}
