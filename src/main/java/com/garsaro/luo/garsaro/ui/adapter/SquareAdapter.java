/*
 * Square user list adapter. Each row shows the first top photo or the avatar, the display name
 * with a sex icon, the birth year, height, current address and work. UpWallAdapter reuses this
 * binding unchanged.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.TextDrawAbleUtils;

import java.util.List;

/**
 * 广场用户列表（item_square）：头像、昵称与性别、出生年份、身高、现居地、职业
 */
public class SquareAdapter extends SuperAdapter<UserBasicInfoBean> {

    public SquareAdapter(Context context, List<UserBasicInfoBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, UserBasicInfoBean item) {
        String pic = item.getHeadPic();
        // A top photo wins over the avatar; the default header shows while loading.
        if (item.getUserTopPic() != null && !item.getUserTopPic().isEmpty()) {
            pic = item.getUserTopPic().get(0);
        }
        Glide.with(mContext).load(pic).placeholder(R.mipmap.default_header).into((ImageView) holder.getView(R.id.iv_user_pic));
        holder.setText(R.id.tv_nick_name, TextUtils.isEmpty(item.getNickName()) ? item.getUsername() : item.getNickName());
        // Only a sex of exactly "男" gets the man icon; anything else, including null, gets the
        // woman icon.
        TextDrawAbleUtils.setTextDrawable(mContext, TextUtils.equals("男", item.getSex()) ? R.mipmap.ic_home_man : R.mipmap.ic_home_woman,
                (TextView) holder.getView(R.id.tv_nick_name), 3);
        String birthday = item.getBirthday() == null ? "" : item.getBirthday();
        int index = birthday.indexOf("-");
        // The year is the text before the first dash, so "1990-03-02" shows "1990年". No dash gives
        // blank.
        holder.setText(R.id.tv_birth_yeay, index > 0 ? birthday.substring(0, index) + "年" : "");
        holder.setText(R.id.tv_user_height, item.getHeight() + "cm");
        // The address is always shown with the "现居：" prefix.
        holder.setText(R.id.tv_user_address, "现居：" + item.getAddress());
        holder.setText(R.id.tv_work, item.getWork());
    }
}
