/*
 * Gives SuperAdapter a context, a list of ItemBean rows and a row layout id. It adds no binding
 * logic of its own in onBind.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;

import com.garsaro.luo.garsaro.bean.ItemBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

public class BottomSheetDialogAdapter extends SuperAdapter<ItemBean> {

    public BottomSheetDialogAdapter(Context context, List<ItemBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, ItemBean item) {



    }

}
