// Stands in for XPopup (com.lxj.xpopup), which is not served: a full-screen Dialog paging through images;
// a tap closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * Images are plain ImageViews fitted to the screen, without the pinch zoom, page indicator, save
 * button or opening animation from the source view that XPopup's image viewer has.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls;
    private final int startPosition;
    private final int bgColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final SmartGlideImageLoader imageLoader;

    public ImageViewerPopupView(Context context, List<Object> urls, int startPosition, int bgColor,
                                OnSrcViewUpdateListener srcViewUpdateListener, SmartGlideImageLoader imageLoader) {
        super(context, true, false);
        this.urls = urls;
        this.startPosition = startPosition;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        RecyclerView pager = new RecyclerView(context);
        pager.setBackgroundColor(bgColor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(context);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (imageLoader != null) {
                    imageLoader.loadImage(position, urls.get(position), (ImageView) holder.itemView);
                }
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // This reports whenever scrolling settles, even back on the same page, while
                // XPopup reports only when another page is selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0 && srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        layoutManager.scrollToPosition(startPosition);
        dialog.setContentView(pager);
        return dialog;
    }
}
