/*
 * Handles a tap on one entry of the hidden-files grid, bound to that entry's adapter position. The
 * adapter's click listener is cast to HideActivityHolder to reach the activity, whose lists and
 * views are read and changed here. In select mode the entry is toggled in the selection, the count
 * text and toolbars are updated, and an empty selection returns the screen to normal mode. Outside
 * select mode, png, jpeg and jpg files open in ImageSlideActivity with the folder's type-0
 * entries. Any other file goes to an external app through an ACTION_VIEW intent, with a MIME type
 * guessed from its extension.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HideActivityHolder;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ImageSlideActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.io.File;
import java.util.ArrayList;

public class PhotoClickListener implements View.OnClickListener {
    public final HiddenFilesAdapter adapter;
    /**
     * The adapter position captured when the listener was created; it indexes activity.lockList.
     */
    public final int position;

    public PhotoClickListener(HiddenFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HiddenFilesAdapter.OnItemClickListener listener = adapter.clickListener;
        // Nothing happens while the adapter has no click listener set.
        if (listener != null) {
            int position = this.position;
            HideActivityHolder holder = (HideActivityHolder) listener;
            HideActivity activity = holder.activity;
            if (activity.selectMode) {
                ArrayList<LockModel> selectedList = activity.selectedList;
                if (selectedList != null) {
                    // Toggle the clicked item in the selection
                    if (selectedList.contains(activity.lockList.get(position))) {
                        activity.selectedList.remove(activity.lockList.get(position));
                    } else {
                        activity.selectedList.add(activity.lockList.get(position));
                    }
                    TextView tvSelectedCount = activity.countText;
                    // The count text is built from the selection size, the "/" separator and the
                    // total size of lockList.
                    StringBuilder builder = StringHelper.builder("");
                    StringHelper.appendSize(activity.selectedList, builder, "/");
                    tvSelectedCount.setText(builder.append(activity.lockList.size()).toString());
                    // A non-empty selection keeps the selection controls visible. The last
                    // deselection restores the folder name as the title and brings back the normal
                    // toolbar and the add button.
                    if (activity.selectedList.size() != 0) {
                        activity.selectMode = true;
                        activity.hiddenLayout.setVisibility(View.VISIBLE);
                        activity.hideButton.setVisibility(View.VISIBLE);
                        activity.selectAllButton.setVisibility(View.VISIBLE);
                        activity.toolbarLayout.setVisibility(View.GONE);
                        activity.addButton.setVisibility(View.GONE);
                    } else {
                        activity.selectMode = false;
                        activity.titleText.setText(new File(activity.folderPath).getName());
                        activity.hiddenLayout.setVisibility(View.GONE);
                        activity.hideButton.setVisibility(View.GONE);
                        activity.selectAllButton.setVisibility(View.GONE);
                        activity.toolbarLayout.setVisibility(View.VISIBLE);
                        activity.addButton.setVisibility(View.VISIBLE);
                    }
                    activity.updateCount();
                }
            } else {
                String imagePath = activity.lockList.get(position).getImagepath();
                String fileName = new File(imagePath).getName();
                // The extension is the text after the last dot and is compared case-sensitively,
                // so PNG or JPG files take the external-viewer branch. A name without a dot yields
                // the whole name.
                String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                boolean isImage = extension.equals("png") || extension.equals("jpeg") || extension.equals("jpg");
                if (isImage) {
                    // Open the images of this folder in the slideshow
                    Intent intent = new Intent(activity, ImageSlideActivity.class);
                    ArrayList<LockModel> lockList = activity.lockList;
                    ArrayList<LockModel> images = new ArrayList<>();
                    // Example: with lockList types [1, 0, 0] and a tap at position 2, images holds
                    // entries 1 and 2, and imagePosition is 1.
                    int imagePosition = 0;
                    for (int i = 0; i < lockList.size(); i++) {
                        // Only entries of type 0 are passed to the slideshow, so the tapped one's
                        // place among them is what the slideshow opens at.
                        if (lockList.get(i).getType() == 0) {
                            if (i == position) {
                                imagePosition = images.size();
                            }
                            // The copies carry only path and name, with album type "0".
                            LockModel model = new LockModel();
                            model.setImagepath(lockList.get(i).getImagepath());
                            model.setImageName(lockList.get(i).getImageName());
                            model.setAlbumtype("0");
                            images.add(model);
                        }
                    }
                    intent.putExtra("arrylist", images);
                    intent.putExtra("position", imagePosition);
                    // 49 is the request code that comes back with the slideshow's result to the
                    // activity.
                    activity.startActivityForResult(intent, 49);
                } else {
                    // Open any other file in an external viewer
                    File file = new File(activity.lockList.get(position).getImagepath());
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    // From API 23 the file is shared through a FileProvider whose authority is the
                    // package name plus ".provider", and that authority must match the one
                    // declared in the manifest. Older versions use a file URI.
                    Uri uri = Build.VERSION.SDK_INT >= 23
                            ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                            file.getAbsoluteFile()) : Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String absolutePath = file.getAbsolutePath();
                    // The extension is cut at any "?", then at any "%" or "/" after the last dot,
                    // and lower-cased. Example: /a/b/Report.PDF gives ".pdf", and the MIME lookup
                    // uses "pdf".
                    if (absolutePath.contains("?")) {
                        absolutePath = absolutePath.substring(0, absolutePath.indexOf("?"));
                    }
                    String fileExtension;
                    if (absolutePath.lastIndexOf(".") == -1) {
                        // With no dot, the intent carries no MIME type.
                        fileExtension = null;
                    } else {
                        String suffix = absolutePath.substring(absolutePath.lastIndexOf("."));
                        if (suffix.contains("%")) {
                            suffix = suffix.substring(0, suffix.indexOf("%"));
                        }
                        fileExtension = (suffix.contains("/") ? suffix.substring(0, suffix.indexOf("/")) : suffix).toLowerCase();
                    }
                    String mimeType = fileExtension != null
                            ? mimeTypeMap.getMimeTypeFromExtension(fileExtension.substring(1)) : null;
                    intent.setDataAndType(uri, mimeType);
                    // Lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
