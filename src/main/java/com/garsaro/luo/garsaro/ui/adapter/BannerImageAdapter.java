/*
 * Shows a list of image strings as banner pages. Each page is a full-size, center-cropped
 * ImageView built in code rather than inflated, and when a page is bound Glide loads its string
 * into that view.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    private Context mContext;

    public BannerImageAdapter(Context context,List<String> mDatas) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public BannerImageAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The load is tied to the context given to the constructor, not to the page view's own
        // context.
        Glide.with(mContext).load(data).into(holder.imageView);
    }


    public class ImageHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds only because onCreateHolder always passes an ImageView as the
            // holder's root view.
            this.imageView = (ImageView) view;
        }
    }

    /**
     * Replaces the contents of the inherited list in place and then redraws every page. Passing in
     * the very list this adapter holds leaves it empty, because clear runs before addAll.
     */
    public void updateData(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

}
