/*
 * Binds each feed entry: the avatar, the display name with a sex icon, the update time and the
 * text. Avatar taps open the user detail screen for that username. Taps on iv_relay post an
 * EventBus event so another component can act on the entry. The entry's pictures go into a nested,
 * non-scrolling grid run by DisCoverPicAdapter. The column count and that adapter's view type both
 * come from the same picture count, so the cell layout always matches the grid.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.DisCoverBean;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.superAdapter.recycler.BaseViewHolder;
import com.garsaro.luo.superAdapter.recycler.IMultiItemViewType;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.TextDrawAbleUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.liteav.trtccalling.model.util.ImageLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class DisCoverAdapter extends SuperAdapter<DisCoverBean> {

    private final static String TAG = "DisCoverAdapter";

    public DisCoverAdapter(Context context, List<DisCoverBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBind(int viewType, BaseViewHolder holder, int position, DisCoverBean item) {
        ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.iv_user), item.getUserHeaderImg());

        // Falls back to the username when the nickname is null or empty.
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getNickName()) ? item.getUsername() : item.getNickName());
        // Any value other than the male literal, including null, gets the female icon.
        if (TextUtils.equals("男", item.getSex())) {
            TextDrawAbleUtils.setTextDrawable(mContext, R.mipmap.ic_register_male_checked, (TextView) holder.getView(R.id.tv_user_name), 3);
        } else {
            TextDrawAbleUtils.setTextDrawable(mContext, R.mipmap.ic_register_female_checked, (TextView) holder.getView(R.id.tv_user_name), 3);
        }
        holder.setText(R.id.tv_time, item.getUpdatedAt());
        holder.setText(R.id.tv_content, item.getDongtaiText());

        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap opens the detail screen only once.
        RxView.clicks(holder.getView(R.id.iv_user))
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid-> {
                    Intent intent = new Intent(mContext, UserDetailInfoActivity.class);
                    Bundle bundle =new Bundle();
                    // The receiving activity must read the "bundle" extra and then the "userName"
                    // key inside it. REORDER_TO_FRONT brings an existing instance of that activity
                    // forward instead of stacking a new one.
                    bundle.putString("userName",item.getUsername());
                    intent.putExtra("bundle",bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mContext.startActivity(intent);

                });



        RxView.clicks(holder.getView(R.id.iv_relay))
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid-> {
                    // The event carries the position captured when this row was bound, together
                    // with the item.
                    EventBus.getDefault().post(new Event.clickDongTaiMore(position, item));
                });



        RecyclerView rvDisCoverPic = holder.getView(R.id.rv_dongtai_pic);
        // With nested scrolling off and focus disabled, the outer list keeps the scroll gestures
        // and the inner grid does not take focus and jump the outer list.
        rvDisCoverPic.setNestedScrollingEnabled(false);
        rvDisCoverPic.setFocusable(false);
        // getDongtaiPic must not be null. For example, 1 or 2 pictures give a 2-column grid, while
        // 4 pictures give 3 columns laid out as rows of 3 and 1. Overriding canScrollVertically to
        // return false makes the grid show every row instead of scrolling inside the card.
        if (item.getDongtaiPic().size() <= 2) {
            rvDisCoverPic.setLayoutManager(new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            rvDisCoverPic.setLayoutManager(new GridLayoutManager(mContext, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
        // The view type depends on the total picture count, not on the cell position, so every
        // cell of one post uses the same layout. The count threshold here must stay in step with
        // the column choice above.
        DisCoverPicAdapter mDisCoverPicAdapter = new DisCoverPicAdapter(mContext, item.getDongtaiPic(), new IMultiItemViewType<String>() {
            @Override
            public int getItemViewType(int position, String bean) {
                if (item.getDongtaiPic().size() > 2) {
                    return DisCoverPicAdapter.TYPE_PIC_MULTIPLE;
                } else {
                    return DisCoverPicAdapter.TYPE_PIC_SINGLE;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == DisCoverPicAdapter.TYPE_PIC_SINGLE) {
                    return R.layout.item_discover_pic1;
                } else {
                    return R.layout.item_discover_pic2;
                }
            }
        });
        rvDisCoverPic.setAdapter(mDisCoverPicAdapter);
        // A tap on a picture only logs its path.
        mDisCoverPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int picPosition) {
                Log.e(TAG, "onItemClick: 点击图片：" + item.getDongtaiPic().get(picPosition));
            }
        });

    }
}
