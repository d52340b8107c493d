/*
 * Splits a gift list into pages of eight for a ViewPager2. Each page is one full-size item holding
 * its own 4-column grid, fed by GriftAdapter1 with that page's slice of the list. The page count
 * is fixed in the constructor from the list size, so later changes to the list are not reflected
 * in getItemCount. The click listener is passed on unchanged to each page's inner adapter, and
 * binding page 0 marks the first gift as selected on the shared bean.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.TUIGiftListBean;

import java.util.List;

public class GriftAdapter0 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GriftAdapter0";

    private Context mContext;
    private List<TUIGiftListBean> tuiGiftListBeans;
    private LayoutInflater mLayoutInflater;
    private int pageSize;
    private GriftAdapter1.OnGiftClickListener onGiftClickListener;

    public GriftAdapter0(Context context, List<TUIGiftListBean> tuiGiftListBeans, GriftAdapter1.OnGiftClickListener onGiftClickListener) {
        mContext = context;
        this.tuiGiftListBeans = tuiGiftListBeans;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Ceiling division by 8: 17 gifts gives 17 / 8 + 1 = 3 pages, 16 gives 2. An empty list
        // leaves pageSize at 0, so no page is ever bound.
        if (!tuiGiftListBeans.isEmpty()) {
            //计算分页
            pageSize = tuiGiftListBeans.size() % 8 == 0 ? tuiGiftListBeans.size() / 8 : (tuiGiftListBeans.size() / 8 + 1);
        }
        this.onGiftClickListener = onGiftClickListener;
        Log.e(TAG, "GriftAdapter0: 最终分割出来的page Size:" + pageSize);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_gift_viewpager2, parent, false);
        // ViewPager2 needs each page to fill it in both dimensions, so the inflated params are
        // replaced.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));  // 强制item填满ViewPager2空间
        return new GriftViewPager2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A fresh layout manager and inner adapter are made on every bind, replacing whatever a
        // recycled page held.
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_gift);
        //解决 子RecyclerVieW嵌套父ViewPager 导致 子RecyclerVieW 无法匀速滑动bug
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                //解决 子RecyclerVieW嵌套父ViewPager 导致 子RecyclerVieW 无法匀速滑动bug
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);

        // Page p covers indices 8p up to but not including 8p + 8; page 2 starts at 16.
        int initialPosition = position * 8;
        int finalPosition = initialPosition + 8;
        Log.e(TAG, "onBindViewHolder: 开始位置：" + initialPosition + "  ||  " + finalPosition + "   长度为：" + tuiGiftListBeans.size());
        // Only binding page 0 sets a selection, and it changes the bean in the caller's list
        // directly.
        if (position == 0) {
            tuiGiftListBeans.get(0).setSelect(true);
        }

        List<TUIGiftListBean> pageGiftListBeans;
        //如果当前页位页数的最后一页，计算不够8个怎么办。
        if ((position + 1) == pageSize) {
            pageGiftListBeans = tuiGiftListBeans.subList(initialPosition, tuiGiftListBeans.size() - initialPosition + initialPosition);
        } else {
            // subList is a view backed by the full list, so the inner adapter shows the same bean
            // objects.
            pageGiftListBeans = tuiGiftListBeans.subList(initialPosition, finalPosition);
        }

        recyclerView.setAdapter(new GriftAdapter1(mContext, pageGiftListBeans, onGiftClickListener));
    }

    @Override
    public int getItemCount() {
        return pageSize;
    }


    /**
     * Carries no fields; the grid is looked up from itemView on each bind.
     */
    class GriftViewPager2ViewHolder extends RecyclerView.ViewHolder {

        public GriftViewPager2ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
