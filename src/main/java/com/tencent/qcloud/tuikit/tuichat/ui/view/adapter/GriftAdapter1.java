/*
 * Fills grid cells for one page of gifts with name, gold amount and a picture loaded through
 * Glide, and reports a tapped gift through OnGiftClickListener. The list it receives is the page
 * slice from GriftAdapter0, so its beans are the same objects as in the full list. The listener is
 * called without a null check, so it must be supplied.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.TUIGiftListBean;

import java.util.List;

/**
 * 礼物适配器
 */
public class GriftAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TUIGiftListBean> tuiGiftListBeans;
    private List<TUIGiftListBean> originalTuiGiftListBeans;

    private LayoutInflater mLayoutInflater;

    private OnGiftClickListener onGiftClickListener;

    /**
     * The list must be non-null, since getItemCount calls isEmpty on it.
     */
    public GriftAdapter1(Context context, List<TUIGiftListBean> tuiGiftListBeans, OnGiftClickListener onGiftClickListener) {
        mContext = context;
        this.tuiGiftListBeans = tuiGiftListBeans;
        this.originalTuiGiftListBeans = originalTuiGiftListBeans;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.onGiftClickListener = onGiftClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell inflates item_gift, and its holder caches the three child views.
        return new GriftViewPager2ViewHolder(mLayoutInflater.inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GriftViewPager2ViewHolder griftViewHolder = (GriftViewPager2ViewHolder) holder;
        //礼物名字
        griftViewHolder.tv_gift_name.setText(tuiGiftListBeans.get(position).getGiftName());
        //礼物金币数量
        griftViewHolder.tv_gift_gold_num.setText(tuiGiftListBeans.get(position).getGiftGoldNum() + "金币");
        //礼物图片
        Glide.with(mContext).load(tuiGiftListBeans.get(position).getGiftPic()).into(griftViewHolder.iv_gift_pic);

        // A new listener is set on each bind, and it reads the gift at the index captured when the
        // cell was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiftClickListener.onClickGift(tuiGiftListBeans.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both branches give the same count, 0 for an empty list.
        return tuiGiftListBeans.isEmpty() ? 0 : tuiGiftListBeans.size();
    }

    /**
     * Looks up the image and two text views once per inflated cell, so binding only sets their
     * content.
     */
    class GriftViewPager2ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_gift_pic;
        private TextView tv_gift_name;
        private TextView tv_gift_gold_num;

        public GriftViewPager2ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_gift_pic = itemView.findViewById(R.id.iv_gift_pic);
            tv_gift_name = itemView.findViewById(R.id.tv_gift_name);
            tv_gift_gold_num = itemView.findViewById(R.id.tv_gift_gold_num);
        }
    }

    /**
     * Receives the bean of the tapped cell; GriftAdapter0 passes the same listener to every page.
     */
    public interface OnGiftClickListener {
        void onClickGift(TUIGiftListBean tuiGiftListBean);
    }
}
