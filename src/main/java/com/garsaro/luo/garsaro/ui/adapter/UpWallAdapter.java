/*
 * Up-wall user list adapter that inherits SquareAdapter's row binding unchanged and adds only its
 * own constructor.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;

import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;

import java.util.List;

/**
 * 上墙用户列表，与广场共用 item_square 布局及其绑定
 */
public class UpWallAdapter extends SquareAdapter {

    public UpWallAdapter(Context context, List<UserBasicInfoBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
