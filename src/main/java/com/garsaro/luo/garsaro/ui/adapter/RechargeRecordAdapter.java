/*
 * Recharge history adapter. Each row shows the amount paid, the coins credited with a plus sign
 * and the record's creation time as stored; 30 and 300 show as "充值30元" and "+300金币".
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.RechargeRecordBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 充值记录：金额、到账金币、时间
 */
public class RechargeRecordAdapter extends SuperAdapter<RechargeRecordBean> {

    public RechargeRecordAdapter(Context context, List<RechargeRecordBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, RechargeRecordBean item) {
        holder.setText(R.id.tv_recharge_jine, "充值" + item.getRechargeMoney() + "元");
        holder.setText(R.id.tv_gold_num, "+" + item.getGoldNum() + "金币");
        holder.setText(R.id.tv_time, item.getCreatedAt());
    }
}
