/*
 * Membership package adapter showing the name, price, struck-through old price and optional bonus
 * coins. The background depends on each VipPackageBean's checked flag, but no click handler is set
 * here, so the owner must set the flags and refresh the list.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.VipPackageBean;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;

import java.util.List;

/**
 * 会员套餐：套餐名、价格、原价、赠送金币；选中的套餐换背景
 */
public class VIPPackageAdapter extends SuperAdapter<VipPackageBean> {

    public VIPPackageAdapter(Context context, List<VipPackageBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, VipPackageBean item) {
        holder.itemView.setBackgroundResource(item.isChecked() ? R.mipmap.icon_charge_item_selected : R.drawable.bg_ffffff_radius10);
        holder.setText(R.id.tv_vip_package_name, item.getPackageName());
        holder.setText(R.id.tv_price_label, "¥" + item.getPrice());
        TextView tv_old = holder.getView(R.id.tv_old);
        tv_old.setText("¥" + item.getOldPrice());
        // The flags are replaced with strike-through plus anti-aliasing, so the old price is drawn
        // crossed out.
        tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Bonus coins are hidden when empty or "0"; "100" shows as "送100金币".
        if (TextUtils.isEmpty(item.getGiftGold()) || "0".equals(item.getGiftGold())) {
            holder.setVisibility(R.id.tv_vip_gift_num, View.GONE);
        } else {
            holder.setText(R.id.tv_vip_gift_num, "送" + item.getGiftGold() + "金币");
            holder.setVisibility(R.id.tv_vip_gift_num, View.VISIBLE);
        }
    }
}
