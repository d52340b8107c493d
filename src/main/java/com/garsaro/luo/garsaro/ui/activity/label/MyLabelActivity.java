/*
 * Builds the "my labels" screen. After setting up the toolbar and the back button it queries every
 * LabelsBean record from Bmob. Each record becomes one tab, titled by its label type, and one
 * SelectLabelFragment page built from its label content. list_title and list_fragment are filled
 * in the same loop, so index i of both describes the same record, and the tab strategy relies on
 * that to name page i. Page changes are only logged.
 */
package com.garsaro.luo.garsaro.ui.activity.label;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.LabelsBean;
import com.garsaro.luo.garsaro.ui.adapter.MyLabelViewPager2Adapter;
import com.garsaro.luo.garsaro.ui.fragment.selectlabel.SelectLabelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的标签Activity
 */
public class MyLabelActivity extends BaseActivity {

    private static final String TAG = "MyLabelActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;//返回
    @BindView(R.id.tv_right)
    TextView tv_right;//保存
    @BindView(R.id.rv_my_select_label)
    RecyclerView rv_my_select_label;//已经选择了的标签
    @BindView(R.id.tv_select_label_num)
    TextView tv_select_label_num;//已选择标签个数
    @BindView(R.id.tb_label_title)
    TabLayout tb_label_title;//标签标题
    @BindView(R.id.vp_label_content)
    ViewPager2 vp_label_content;//标签内容

    @BindView(R.id.tv_to_save)
    TextView tv_to_save;

    /**
     * Holds the result of the latest successful query; it is cleared before new rows are added, so
     * rows never pile up across queries.
     */
    private List<LabelsBean> labelsBeans = new ArrayList<>();//存放所有标签

    /**
     * Read by the tab configuration strategy using the ViewPager2 position, so it must stay the
     * same length and order as list_fragment.
     */
    private List<String> list_title = new ArrayList<>();//存放标题
    private List<Fragment> list_fragment = new ArrayList<>();//存放Fragment

    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected void injectDagger() {
        super.activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_label;
    }

    private void initToolBar() {
        // Dark status-bar icons, so they show on a light toolbar background.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("我的标签");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();

        /* 返回键 */
        eventClick(iv_left).subscribe(unit -> close());

        eventClick(tv_to_save).subscribe(unit -> {

        });

        // Runs on every call to initViewsAndEvents; the tabs stay empty until the asynchronous
        // Bmob callback delivers data.
        queryLabels();
    }

    /**
     * A BmobQuery with no conditions fetches all LabelsBean rows. The FindListener either rebuilds
     * the tabs and pages from the rows or, on error, only logs.
     */
    private void queryLabels() {
        BmobQuery<LabelsBean> bmobQuery = new BmobQuery<>();
        bmobQuery.findObjects(new FindListener<LabelsBean>() {
            @Override
            public void done(List<LabelsBean> list, BmobException e) {
                if (e == null) {
                    labelsBeans.clear();
                    labelsBeans.addAll(list);
                    // An empty result sets no adapter and attaches no mediator, so the pager and
                    // tab strip stay as they were.
                    if (!labelsBeans.isEmpty()) {//有数据，才需要查询标签
                        list_title.clear();//先清除标题
                        list_fragment.clear();//在清除内容

                        // For example, 3 records give 3 titles and 3 fragments, so the pager gets
                        // 3 pages and the mediator creates 3 tabs.
                        for (int i = 0; i < list.size(); i++) {
                            list_title.add(list.get(i).getLabelType());
                            list_fragment.add(SelectLabelFragment.getInstance(list.get(i).getLabelContent()));
                        }

                        vp_label_content.setAdapter(new MyLabelViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), list_fragment));
                        // Tab text comes only from this strategy. The mediator asks for position p
                        // and gets list_title.get(p).
                        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tb_label_title, vp_label_content, new TabLayoutMediator.TabConfigurationStrategy() {//需要手动弄一下
                            @Override
                            public void onConfigureTab(TabLayout.Tab tab, int position) {
                                tab.setText(list_title.get(position));
                            }
                        });
                        // attach() must come after setAdapter above, because TabLayoutMediator
                        // throws if the ViewPager2 has no adapter yet.
                        tabLayoutMediator.attach();

                        vp_label_content.registerOnPageChangeCallback(callback);

                        // list.get(0) is reached only inside the non-empty branch, so it cannot go
                        // out of range here.
                        Log.e(TAG, "done: 标签查询成功" + list.size() + " 金额：" + list.get(0).getLabelContent());
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Registered on the pager after each successful query; it only logs the newly selected page
     * index.
     */
    private ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.e(TAG, "onPageSelected: 改变选中了：" + position);
        }
    };
}
