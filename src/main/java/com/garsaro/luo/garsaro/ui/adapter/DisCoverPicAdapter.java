/*
 * Loads one picture path per cell into the single-layout or multi-layout image view, chosen by the
 * view type the caller supplies. It also hides the spacer after the last cell of each row so rows
 * end flush.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garsaro.luo.R;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.IMultiItemViewType;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.tencent.liteav.basic.ImageLoader;

import java.util.List;

public class DisCoverPicAdapter extends SuperAdapter<String> {

    public static final int TYPE_PIC_SINGLE = 1;
    public static final int TYPE_PIC_MULTIPLE = 2;

    public DisCoverPicAdapter(Context context, List<String> list, IMultiItemViewType<String> iMultiItemViewType) {
        super(context, list, iMultiItemViewType);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, String item) {
        // In the 2-column layout, position 1 gives (1+1)%2 == 0, so its spacer is hidden, while
        // position 0 keeps it. In the 3-column branch below, positions 2 and 5 hide it. Both
        // outcomes are set explicitly because holders are reused. INVISIBLE keeps the spacer's
        // space but does not draw it.
        if (viewType == TYPE_PIC_SINGLE) {
            ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.iv_user_pic_single), item);
            // 每行2张图片，行末的图片隐藏间距
            if ((position + 1) % 2 == 0) {
                holder.setVisibility(R.id.view_space, View.INVISIBLE);
            } else{
                holder.setVisibility(R.id.view_space, View.VISIBLE);
            }
        } else {
            ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.iv_user_pic_multiple), item);
            // 每行3张图片，行末的图片隐藏间距
            if ((position + 1) % 3 == 0) {
                holder.setVisibility(R.id.view_space, View.INVISIBLE);
            } else{
                holder.setVisibility(R.id.view_space, View.VISIBLE);
            }
        }
    }

}
