/*
 * Withdrawal history adapter showing the points withdrawn, the payout account, the creation time
 * and the state text for each record.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.TiXianRecordBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 提现明细：提现积分、账户、时间、状态
 */
public class TiXianRecordAdapter extends SuperAdapter<TiXianRecordBean> {

    public TiXianRecordAdapter(Context context, List<TiXianRecordBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, TiXianRecordBean item) {
        holder.setText(R.id.tv_tixian_iifen, "提现" + item.getTixianIntegral() + "积分");
        // A null account leaves the field blank instead of showing the "支付宝：" prefix alone; a null
        // state also shows blank.
        holder.setText(R.id.tv_tixian_account, item.getTixianAccount() == null ? "" : "支付宝：" + item.getTixianAccount());
        holder.setText(R.id.tv_tixian_time, item.getCreatedAt());
        holder.setText(R.id.tv_tixian_state, item.getTixianState() == null ? "" : item.getTixianState());
    }
}
