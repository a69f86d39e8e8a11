/*
 * Pager adapter that shows one album item per page, each a freshly inflated layout whose image
 * view Glide fills from the item's path. Pages are added to the container when created and removed
 * when destroyed. The page view itself is the object the pager matches against views. Page count
 * and content come straight from the list.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;

import java.util.ArrayList;

public class ImagePagerAdapter2 extends PagerAdapter {
    public LayoutInflater inflater;
    public ArrayList<AlbumItem> pages;
    public Context context;

    public ImagePagerAdapter2(Activity activity, ArrayList<AlbumItem> arrayList) {
        this.context = activity;
        this.pages = arrayList;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.list_item_pagerimage, viewGroup, false);
        ImageView ivPhoto = inflate.findViewById(R.id.ivPhoto);
        ImageView videoPlayView = inflate.findViewById(R.id.ivVideoPlay);
        viewGroup.addView(inflate);

        Glide.with(this.context).load(pages.get(i).path).into(ivPhoto);
        // Only paths containing ".mp4" anywhere, including mid-path, show the play icon. The check
        // is case-sensitive, so ".MP4" does not match.
        if (!pages.get(i).path.contains(".mp4")) {
            videoPlayView.setVisibility(View.GONE);
        } else {
            videoPlayView.setVisibility(View.VISIBLE);
        }

        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
