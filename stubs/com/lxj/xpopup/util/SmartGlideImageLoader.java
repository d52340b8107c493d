// Stands in for XPopup (com.lxj.xpopup), which is not served: loads the viewer's images with Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {
    private final int errorImg;

    /** highQuality asks for full-size images; Glide's default load does so here. */
    public SmartGlideImageLoader(boolean highQuality, int errorImg) {
        this.errorImg = errorImg;
    }

    public void loadImage(int position, Object url, ImageView imageView) {
        Glide.with(imageView).load(url).error(errorImg).into(imageView);
    }
}
