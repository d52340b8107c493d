/*
 * Grid adapter for recommendation items that binds nothing per item. Every cell shows its layout
 * as inflated, and the list only decides how many cells appear.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;

import com.garsaro.luo.garsaro.bean.TuijianBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 首页“推荐”网格（item_home_tuijian）；推荐数据没有可显示的字段
 */
public class HomeTuijianAdapter extends SuperAdapter<TuijianBean> {

    public HomeTuijianAdapter(Context context, List<TuijianBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, TuijianBean item) {
    }
}
