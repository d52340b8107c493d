/*
 * Binds a user row in one of two modes, fixed by followType at construction. Mode 1 reads the
 * followed-user getters; any other value reads the user's own getters. Both modes set the avatar
 * and a display name that falls back to the username. Both add a sex icon, show the birthday only
 * when it is non-empty, and prefix the address with the same label. In mode 1 that label ends in a
 * colon, and in the other mode it does not.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.FollowBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.TextDrawAbleUtils;
import com.tencent.liteav.trtccalling.model.util.ImageLoader;

import java.util.List;

public class FollowAdapter extends SuperAdapter<FollowBean> {

    private int followType;
    public FollowAdapter(Context context, List<FollowBean> list, int layoutId, int followType) {
        super(context, list, layoutId);
        this.followType = followType;
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, FollowBean item) {

        // Only the exact value 1 selects this branch; 0, 2 or any other value uses the else
        // branch.
        if (followType == 1) {

            ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.iv_header_pic), item.getFollowToUserPic());
            holder.setText(R.id.tv_nick_name, TextUtils.isEmpty(item.getFollowUserNickName()) ? item.getFollowToUserName() : item.getFollowUserNickName());
            // Any value other than the male literal, null included, gets the woman icon.
            if (TextUtils.equals("男", item.getFollowToUserSex())) {
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_man,(TextView)holder.getView(R.id.tv_nick_name),3);

            } else {
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_woman,(TextView)holder.getView(R.id.tv_nick_name),3);
            }
            // The view is set back to GONE when there is no birthday, so a reused row does not
            // show the birthday of the row it last held.
            if (!TextUtils.isEmpty(item.getFolloToUserBirthDay())) {
                holder.setText(R.id.tv_birth_yeay, item.getFolloToUserBirthDay());
                holder.setVisibility(R.id.tv_birth_yeay, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_birth_yeay, View.GONE);
            }
            // Java string concatenation turns a null address into the text "null" after the
            // prefix.
            holder.setText(R.id.tv_user_address, "现居：" + item.getFollowToUserAddress());

        } else {

            ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.iv_header_pic), item.getHeadPic());
            // This is the same name fallback as mode 1, applied to the user's own fields.
            holder.setText(R.id.tv_nick_name, TextUtils.isEmpty(item.getUserNickName()) ? item.getUsername() : item.getUserNickName());
            if (TextUtils.equals("男", item.getUserSex())) {
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_man,(TextView)holder.getView(R.id.tv_nick_name),3);

            } else {
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_woman,(TextView)holder.getView(R.id.tv_nick_name),3);
            }
            if (!TextUtils.isEmpty(item.getUserBirthDay())) {
                holder.setText(R.id.tv_birth_yeay, item.getUserBirthDay());
                holder.setVisibility(R.id.tv_birth_yeay, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_birth_yeay, View.GONE);
            }
            holder.setText(R.id.tv_user_address, "现居" + item.getAddress());

        }
    }
}
