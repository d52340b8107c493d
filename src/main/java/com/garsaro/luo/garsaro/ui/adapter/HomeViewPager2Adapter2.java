/*
 * Home carousel adapter in which a view-type strategy picks each page's layout. Only type 0 pages
 * are filled from the user record: photo, display name, birth year, height, address, education and
 * work. Other types keep their static layout untouched.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.IMultiItemViewType;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 首页轮播：类型 0 为用户卡片（item_home），1 为广场入口（item_home2），2 为上墙入口（item_home3），入口卡片无需绑定数据
 */
public class HomeViewPager2Adapter2 extends SuperAdapter<UserBasicInfoBean> {

    public HomeViewPager2Adapter2(Context context, List<UserBasicInfoBean> list, IMultiItemViewType<UserBasicInfoBean> multiItemViewType) {
        super(context, list, multiItemViewType);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, UserBasicInfoBean item) {
        if (viewType != 0) {
            return;
        }
        String pic = item.getHeadPic();
        // The first top photo takes priority over the avatar. With no top photos the avatar is
        // used, and the default header shows while it loads.
        if (item.getUserTopPic() != null && !item.getUserTopPic().isEmpty()) {
            pic = item.getUserTopPic().get(0);
        }
        Glide.with(mContext).load(pic).placeholder(R.mipmap.default_header).into((ImageView) holder.getView(R.id.iv_user_pic));
        // Falls back to the username when the nickname is empty.
        holder.setText(R.id.tv_home_nick_name, TextUtils.isEmpty(item.getNickName()) ? item.getUsername() : item.getNickName());
        String birthday = item.getBirthday() == null ? "" : item.getBirthday();
        // Only the text before the first dash is shown, as a year. "1995-06-12" gives "1995年",
        // while a birthday with no dash, or one that starts with a dash, gives empty text.
        int index = birthday.indexOf("-");
        holder.setText(R.id.tv_age, index > 0 ? birthday.substring(0, index) + "年" : "");
        // Height is appended directly, so 170 shows as "170cm".
        holder.setText(R.id.tv_height, item.getHeight() + "cm");
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_xueli, item.getXueli());
        holder.setText(R.id.tv_work, item.getWork());
    }
}
