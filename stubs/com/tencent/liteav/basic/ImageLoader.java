// Stand-in for the Tencent LiteAV kit's ImageLoader (com.tencent.liteav.basic): loads a picture into an
// ImageView, handed on to Glide.
package com.tencent.liteav.basic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
