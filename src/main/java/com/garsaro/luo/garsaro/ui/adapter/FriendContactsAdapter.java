/*
 * Binds a contact row in one of two modes. contactsType 0 reads the followed-user getters, and any
 * other value reads the user's own getters. Each row shows a display name with a username
 * fallback, a birth year cut from the birthday, a height with a unit suffix, the address with a
 * prefix, and a sex icon. The icon check tests for the female literal, so null and any other value
 * get the man icon.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.FollowBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.TextDrawAbleUtils;

import java.util.List;

public class FriendContactsAdapter extends SuperAdapter<FollowBean> {

    private int contactsType;
    public FriendContactsAdapter(Context context, List<FollowBean> list, int layoutId,int contactsType) {
        super(context, list, layoutId);
        this.contactsType = contactsType;
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, FollowBean item) {
        holder.setText(R.id.tv_birth_yeay, "");// 复用的行不留上一行的出生年份

        // Only 0 selects this branch; every other value uses the else branch.
        if(contactsType==0){
            holder.setText(R.id.tv_nick_name,TextUtils.isEmpty(item.getFollowUserNickName()) ? item.getFollowToUserName() : item.getFollowUserNickName());

            if (!TextUtils.isEmpty(item.getFolloToUserBirthDay())) {
                String year = "";
                // The year is the text before the first dash: "1995-03-02" gives "1995年". A
                // birthday with no dash leaves year empty, so only "年" is shown.
                int start = item.getFolloToUserBirthDay().indexOf("-");
                if (start != -1) {
                    year = item.getFolloToUserBirthDay().substring(0, start);
                }
                holder.setText(R.id.tv_birth_yeay, year + "年");
            }

            // This mode appends lowercase "cm"; the other mode appends uppercase "CM".
            holder.setText(R.id.tv_user_height, item.getFollowToUserHeight() + "cm");
            holder.setText(R.id.tv_user_address,"现居"+item.getFollowToUserAddress());
            if (TextUtils.equals("女", item.getFollowToUserSex())) {
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_woman,(TextView)holder.getView(R.id.tv_nick_name),3);

            } else {
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_man,(TextView)holder.getView(R.id.tv_nick_name),3);
            }
        }else{
            holder.setText(R.id.tv_nick_name,TextUtils.isEmpty(item.getUserNickName()) ? item.getUsername() : item.getUserNickName());
            // A null or empty birthday skips this block, leaving the blank text set at the top of
            // onBind.
            if (!TextUtils.isEmpty(item.getUserBirthDay())) {
                String year = "";
                int start = item.getUserBirthDay().indexOf("-");
                if (start != -1) {
                    year = item.getUserBirthDay().substring(0, start);
                }
                holder.setText(R.id.tv_birth_yeay, year + "年");
            }
            // The height is shown as the getter's value followed by "CM".
            holder.setText(R.id.tv_user_height, item.getUserHeight() + "CM");
            holder.setText(R.id.tv_user_address,"现居"+item.getAddress());
            // As in the first mode, anything other than the female literal gets the man icon.
            if(TextUtils.equals("女",item.getUserSex())){
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_woman,(TextView)holder.getView(R.id.tv_nick_name),3);
            }else{
                TextDrawAbleUtils.setTextDrawable(mContext,R.mipmap.ic_home_man,(TextView)holder.getView(R.id.tv_nick_name),3);
            }
        }

    }
}
