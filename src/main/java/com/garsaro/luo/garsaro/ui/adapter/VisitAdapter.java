/*
 * Recent visitors adapter. A row is locked unless that visit has been unlocked or the current user
 * is a VIP according to Share. Locked rows show the default avatar, "神秘访客" and the unlock marker,
 * and open rows show the real avatar and name. The sex icon, birth year, address and visit time
 * show either way.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.VisitBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.TextDrawAbleUtils;
import com.tencent.liteav.trtccalling.model.util.ImageLoader;

import java.util.List;

/**
 * 最近来访：未解锁且自己不是会员时隐藏访客的头像和昵称，显示“解锁”
 */
public class VisitAdapter extends SuperAdapter<VisitBean> {

    public VisitAdapter(Context context, List<VisitBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, VisitBean item) {
        // Either condition opens the row: a non-VIP sees an unlocked visit in full, and a VIP sees
        // every visit.
        boolean locked = !item.isUnLock() && !Share.get().getIsVip();
        ImageView iv_header_pic = holder.getView(R.id.iv_header_pic);
        if (locked) {
            iv_header_pic.setImageResource(R.mipmap.default_header);
            holder.setText(R.id.tv_nick_name, "神秘访客");
            // Both branches set the unlock marker's visibility because recycled rows keep the
            // previous state.
            holder.setVisibility(R.id.tv_unlock, View.VISIBLE);
        } else {
            ImageLoader.loadImage(mContext, iv_header_pic, item.getHeadPic(), R.mipmap.default_header);
            holder.setText(R.id.tv_nick_name, TextUtils.isEmpty(item.getNickName()) ? item.getUsername() : item.getNickName());
            holder.setVisibility(R.id.tv_unlock, View.GONE);
        }
        // Only "男" gets the man icon; any other value, including null, gets the woman icon.
        if (TextUtils.equals("男", item.getSex())) {
            TextDrawAbleUtils.setTextDrawable(mContext, R.mipmap.ic_home_man, (TextView) holder.getView(R.id.tv_nick_name), 3);
        } else {
            TextDrawAbleUtils.setTextDrawable(mContext, R.mipmap.ic_home_woman, (TextView) holder.getView(R.id.tv_nick_name), 3);
        }
        String birthday = item.getBirtyday();
        // The year shows only when a dash follows at least one character: "1990-01-01" gives
        // "1990年", and otherwise the view is hidden.
        if (!TextUtils.isEmpty(birthday) && birthday.indexOf("-") > 0) {
            holder.setText(R.id.tv_birth_yeay, birthday.substring(0, birthday.indexOf("-")) + "年");
            holder.setVisibility(R.id.tv_birth_yeay, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_birth_yeay, View.GONE);
        }
        // An empty address leaves blank text; otherwise it is prefixed with "现居".
        holder.setText(R.id.tv_user_address, TextUtils.isEmpty(item.getAddress()) ? "" : "现居" + item.getAddress());
        holder.setText(R.id.tv_visit_time, "来访时间：" + item.getCreatedAt());
    }
}
