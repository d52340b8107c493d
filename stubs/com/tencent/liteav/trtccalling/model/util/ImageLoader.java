// Stand-in for the Tencent TRTC calling kit's ImageLoader (com.tencent.liteav.trtccalling.model.util): loads a
// picture into an ImageView, handed on to Glide; the resource form is shown while loading and on failure.
package com.tencent.liteav.trtccalling.model.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeHolderResId) {
        Glide.with(context).load(url).placeholder(placeHolderResId).error(placeHolderResId).into(imageView);
    }
}
