/*
 * Recharge product list adapter that keeps single selection itself. Its own click listener clears
 * the checked flag on every item, checks the tapped one and redraws, and onBind gives the checked
 * item the selected background. Each row shows coins, optional bonus coins, price and two remarks.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.GoodsBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 充值商品：金币数、赠送金币、支付金额；点击单选（界面没有设置点击监听，选中在适配器内完成）
 */
public class RechargeGoodsAdapter extends SuperAdapter<GoodsBean> {

    public RechargeGoodsAdapter(Context context, List<GoodsBean> list, int layoutId) {
        super(context, list, layoutId);
        // The checked flag lives on the GoodsBean objects, so it survives rebinds, and the owner
        // finds the chosen product by scanning for isChecked. Before the first tap, whatever flags
        // the data arrived with are shown.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                for (GoodsBean goodsBean : getAllData()) {
                    goodsBean.setChecked(false);
                }
                getAllData().get(position).setChecked(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, GoodsBean item) {
        holder.itemView.setBackgroundResource(item.isChecked() ? R.mipmap.icon_charge_item_selected : R.drawable.bg_ffffff_radius10);
        holder.setText(R.id.tv_zhuanshi_num, item.getZhuanshiNum() + "金币");
        // The bonus is hidden when empty or exactly "0"; "50" shows as "赠送50金币". Visibility is set
        // in both branches because rows are recycled.
        if (TextUtils.isEmpty(item.getZhuanshiGiftNum()) || "0".equals(item.getZhuanshiGiftNum())) {
            holder.setVisibility(R.id.tv_zhuanshi_gift_num, View.GONE);
        } else {
            holder.setText(R.id.tv_zhuanshi_gift_num, "赠送" + item.getZhuanshiGiftNum() + "金币");
            holder.setVisibility(R.id.tv_zhuanshi_gift_num, View.VISIBLE);
        }
        holder.setText(R.id.tv_will_pay, "¥" + item.getWillPay());
        // A null remark becomes empty text and hides the view.
        holder.setText(R.id.tv_remark, item.getRemark() == null ? "" : item.getRemark());
        holder.setVisibility(R.id.tv_remark, TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        // The VIP remark is never hidden; null just shows blank.
        holder.setText(R.id.tv_remark_is_for_vip, item.getRemarkIsForVip() == null ? "" : item.getRemarkIsForVip());
    }
}
