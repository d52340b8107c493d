/*
 * Intro screen that pages through two fixed sentences in a ViewPager2 under a titled toolbar with
 * a back icon. The pager's adapter is an anonymous RecyclerView.Adapter that builds one full-size,
 * centered TextView per page. It fills that view from a local array by position, so the page count
 * always equals the array length.
 */
package com.garsaro.luo.garsaro.ui.activity.hongniang;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 红娘牵线：介绍页面
 */
public class HongNiangActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.vp_hongniang)
    ViewPager2 vp_hongniang;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hongniang;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("红娘牵线");
        eventClick(iv_left).subscribe(o -> close());
        // Captured by the adapter below. Adding a string here adds a page with no other change.
        String[] pages = {"红娘一对一牵线，帮你找到合适的TA", "红娘也将助力向对方推荐你"};
        vp_hongniang.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // ViewPager2 requires every page view to fill the pager, so both dimensions are
                // MATCH_PARENT. A smaller page makes ViewPager2 throw.
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(18);
                // An empty anonymous subclass is enough, because RecyclerView.ViewHolder is
                // abstract and the page only needs its TextView as itemView.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            // position runs from 0 to pages.length - 1, so position 1 shows the second sentence.
            // The cast holds because onCreateViewHolder only ever creates TextViews.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(pages[position]);
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
    }
}
