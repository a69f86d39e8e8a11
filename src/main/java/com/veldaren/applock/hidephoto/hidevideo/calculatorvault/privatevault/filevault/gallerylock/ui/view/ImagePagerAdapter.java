/*
 * Supplies ViewPager pages for a list of LockModel items. Each page inflates list_item_pagerimage,
 * loads the item's file through Glide into ivPhoto, and shows ivVideoPlay unless the album type is
 * "0". An item with a nonzero rotation is loaded as a bitmap whose result is replaced by
 * decodeRotatedBitmap. The page view itself is the key object, so isViewFromObject compares by
 * identity and destroyItem removes that view. The adapter keeps a reference to the passed list, so
 * the page count and items follow that list.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.model.LockModel;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Read by position in every page callback; getCount returns its size.
     */
    public ArrayList<LockModel> images;
    /**
     * Assigned on each instantiateItem call, not in the constructor.
     */
    public LayoutInflater inflater;

    public ImagePagerAdapter(Activity activity, ArrayList<LockModel> imageList) {
        this.context = activity;
        this.images = imageList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds for pages this adapter
        // created.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly on the next
        // lines.
        View itemView = this.inflater.inflate(R.layout.list_item_pagerimage, container, false);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.ivPhoto);
        final ImageView ivVideoPlay = (ImageView) itemView.findViewById(R.id.ivVideoPlay);
        container.addView(itemView);
        if (this.images.get(position).getRotate() == 0) {
            Glide.with(this.context).load("file://" + this.images.get(position).getImagepath()).into(imageView);
        } else {
            try {
                if (this.images.get(position).getRotate() != 0) {
                    RequestBuilder<Bitmap> img = Glide.with(this.context).asBitmap().load("file://" + this.images.get(position).getImagepath());
                    img.into(new BitmapImageViewTarget(imageView) {
                        @Override
                        @SuppressLint({"WrongConstant"})
                        public void setResource(Bitmap thumbnail) {
                            super.setResource(ImagePagerAdapter.this.decodeRotatedBitmap(ImagePagerAdapter.this.images.get(position).getImagepath(), ImagePagerAdapter.this.images.get(position).getRotate()));
                        }
                    });
                } else if (this.images.get(position).getRotate() == 0) {
                    Glide.with(this.context).load("file://" + this.images.get(position).getImagepath()).into(imageView);
                } else {
                    RequestBuilder<Bitmap> img2 = Glide.with(this.context).asBitmap().load("file://" + this.images.get(position).getImagepath());
                    img2.into(new BitmapImageViewTarget(imageView) {
                        @Override
                        public void setResource(Bitmap thumbnail) {
                            super.setResource(ImagePagerAdapter.this.decodeRotatedBitmap(ImagePagerAdapter.this.images.get(position).getImagepath(), ImagePagerAdapter.this.images.get(position).getRotate()));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Album type "0" hides the play overlay and any other value shows it; a null album type
        // throws here.
        if (this.images.get(position).getAlbumtype().equals("0")) {
            ivVideoPlay.setVisibility(View.GONE);
        } else {
            ivVideoPlay.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View v) {
                if (!ImagePagerAdapter.this.images.get(position).getAlbumtype().equals("0")) {
                }
            }
        });
        // The returned view becomes the key object later passed to isViewFromObject and
        // destroyItem.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, matching instantiateItem returning the page view itself.
        return view == object;
    }

    // Decodes the image file and returns it rotated by the given degrees.
    public Bitmap decodeRotatedBitmap(String path, int rotation) {
        // decodeFile returns null for an undecodable file, and the next line then throws.
        Bitmap srcBmp = BitmapFactory.decodeFile(path);
        int dstHeight = (srcBmp.getHeight() * 512) / srcBmp.getWidth();
        srcBmp = Bitmap.createScaledBitmap(srcBmp, srcBmp.getWidth(), srcBmp.getHeight(), true);
        Matrix matrix = new Matrix();
        // The rotation is in degrees about the origin; createBitmap sizes the result to the
        // rotated bounds, so a 400x300 image rotated by 90 becomes 300x400.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);
    }
}
