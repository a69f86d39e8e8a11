/*
 * Handles the unhide button on the hide screen. A click first checks that the activity's selected
 * list holds at least one file. If it does, a confirmation dialog opens and its Yes button hands
 * the activity and that same list to HideConfirmClickListener.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivity;

/** Asks to confirm, then moves the selected files out of the vault. */
public class UnhideClickListener implements View.OnClickListener {
    public final HideActivity activity;

    public UnhideClickListener(HideActivity activity) {
        this.activity = activity;
    }

    /** False, with the pickers' toast, when nothing is selected. */
    public static boolean hasSelection(HideActivity activity) {
        if (activity.selectedList == null || activity.selectedList.isEmpty()) {
            Toast.makeText(activity, "Please Choose File", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (hasSelection(activity)) {
            // The No button has no listener, so choosing it only closes the dialog and leaves the
            // selection as it was.
            new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                    .setTitle("Unhide")
                    .setMessage("Move the selected files to Downloads?")
                    .setPositiveButton("Yes", new HideConfirmClickListener(activity, activity.selectedList))
                    .setNegativeButton("No", null)
                    .show();
        }
    }
}
