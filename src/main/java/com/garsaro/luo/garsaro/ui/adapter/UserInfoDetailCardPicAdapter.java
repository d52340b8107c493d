/*
 * List adapter whose items are image addresses. Each row loads its address into the card image
 * view with Glide, with no placeholder set.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsaro.luo.R;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 个人主页“关于我”卡片的图片列表（item_userinfo_card_pic），每行一张图片地址
 */
public class UserInfoDetailCardPicAdapter extends SuperAdapter<String> {

    public UserInfoDetailCardPicAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, String item) {
        Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv_userinfo_card_pic));
    }
}
