/*
 * Shows a horizontal carousel of user cards loaded from Bmob, with two entry cards mixed in at
 * random positions. On resume, when nothing is loaded yet, queryAllBackSex fetches users of the
 * opposite sex whose isUpWall is true, drops those with incomplete basic info, inserts a square
 * entry and an up-wall entry, and hands the list to the adapter. Each card's layoutType picks both
 * its layout and what a tap opens: 1 the square screen, 2 the up-wall screen, anything else that
 * user's detail screen. The injected presenter is attached in initDagger and detached in
 * onDestroyView.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.bean.ConsumeBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.square.SquareActivity;
import com.garsaro.luo.garsaro.ui.activity.upwall.UpWallActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.adapter.HomeViewPager2Adapter2;
import com.garsaro.luo.superAdapter.recycler.IMultiItemViewType;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.widget.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment implements HomeContract.View {
    private static final String TAG = "HomeFragment";


    @Inject
    HomePresent present;

    @BindView(R.id.vp_home_fragment)
    ViewPager2 vp_home_fragment;
    private HomeViewPager2Adapter2 homeViewPager2Adapter;
    /**
     * Holds the user cards plus the two entry cards; onResume queries again only while it is
     * empty.
     */
    private List<UserBasicInfoBean> userBasicInfoBeanList = new ArrayList<>();

    public static HomeFragment getInstance() {
        Bundle bundle = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected void initDagger() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.activityComponent().inject(this);
        // The presenter exists only after inject, so attachView has to follow it.
        present.attachView(this);
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // Maps layoutType to a view type: 0 gives 0, 1 gives 1, and any other value, including 2,
        // gives 2; getLayoutId turns these into item_home, item_home2 and item_home3.
        homeViewPager2Adapter = new HomeViewPager2Adapter2(getActivity(), userBasicInfoBeanList, new IMultiItemViewType<UserBasicInfoBean>() {
            @Override
            public int getItemViewType(int position, UserBasicInfoBean userBasicInfoBean) {
                if (userBasicInfoBean.getLayoutType() == 0) {
                    return 0;
                } else if (userBasicInfoBean.getLayoutType() == 1) {
                    return 1;
                }
                return 2;
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_home;
                } else if (viewType == 1) {
                    return R.layout.item_home2;
                }
                return R.layout.item_home3;
            }
        });
        homeViewPager2Adapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // Cards of type 1 and 2 carry no user, so only the remaining cards pass a userName
                // to the detail screen.
                if (homeViewPager2Adapter.getAllData().get(position).getLayoutType() == 1) {
                    startActivity(new Intent(mContext, SquareActivity.class));
                } else if (homeViewPager2Adapter.getAllData().get(position).getLayoutType() == 2) {
                    Log.e(TAG, "onItemClick: 进入推荐上墙界面");
                    startActivity(UpWallActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", homeViewPager2Adapter.getAllData().get(position).getUsername());
                    startActivity(UserDetailInfoActivity.class, bundle);
                }
            }
        });

        vp_home_fragment.setAdapter(homeViewPager2Adapter);
        //指定Viewpager2滑动的方向 横向
        vp_home_fragment.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp_home_fragment.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // MarginPageTransformer(60) spaces pages 60 pixels apart, and ScaleInTransformer runs
        // after it on each page.
        compositePageTransformer.addTransformer(new MarginPageTransformer(60));
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        vp_home_fragment.setPageTransformer(compositePageTransformer);
        // Keeps one page on each side of the current one laid out, so the neighbours are ready to
        // show in the padding below.
        vp_home_fragment.setOffscreenPageLimit(1);

        //设置他的padding值  然后可以看到左右两侧会露出前后的一个Item
        View firstChild = vp_home_fragment.getChildAt(0);
        // ViewPager2 holds its pages in an inner RecyclerView as its first child; without one the
        // padding step is skipped.
        if (firstChild == null || !(firstChild instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerViewPage = (RecyclerView) firstChild;
        // The 100-pixel side padding with clipping off lets the previous and next cards show at
        // the edges.
        recyclerViewPage.setPadding(100, 50, 100, 150);
        recyclerViewPage.setClipToPadding(false);
    }


    private void queryAllBackSex() {
        // The dialog is hidden at the end of the callback on success, empty result and error
        // alike.
        showProgressDialog("");
        String userSex;
        // A stored sex of "女" queries "男"; any other value, including empty, queries "女".
        if (TextUtils.equals("女", Share.get().getSex())) {
            userSex = "男";
        } else {
            userSex = "女";
        }
        BmobQuery<UserBasicInfoBean> sexQuery = new BmobQuery<>();
        sexQuery.addWhereEqualTo("sex", userSex);

        BmobQuery<UserBasicInfoBean> upWallQuery = new BmobQuery<>();
        upWallQuery.addWhereEqualTo("isUpWall", true);

        List<BmobQuery<UserBasicInfoBean>> bmobQueryList = new ArrayList<>();
        bmobQueryList.add(sexQuery);
        bmobQueryList.add(upWallQuery);

        // and joins the two queries, so only users matching both the sex and isUpWall conditions
        // come back.
        BmobQuery<UserBasicInfoBean> bmobQuery = new BmobQuery<>();
        bmobQuery.and(bmobQueryList);

        bmobQuery.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e != null) {
                    Log.e(TAG, e.toString());
                } else {
                    if (!list.isEmpty()) {
                        //将用户信息不完整的用户去除
                        List<UserBasicInfoBean> infoBeanArrayList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Users failing isCompleteBasicInfo are left out of the carousel.
                            if (UserBasicInfoBean.isCompleteBasicInfo(list.get(i))) {
                                infoBeanArrayList.add(list.get(i));
                            }
                        }

                        userBasicInfoBeanList.clear();
                        userBasicInfoBeanList.addAll(infoBeanArrayList);
                        Log.e(TAG, "done: 上墙用户（" + userSex + "）查询成功" + list.size() + " 过滤后的为：" + infoBeanArrayList.size());
                        if (!userBasicInfoBeanList.isEmpty()) {
                            //设置广场入口布局随机位置
                            int squareIndex = getRandomInt(0, userBasicInfoBeanList.size() - 1);
                            Log.e(TAG, "done: 广场Item布局下标为：" + squareIndex);
                            UserBasicInfoBean squareEntry = new UserBasicInfoBean();
                            squareEntry.setLayoutType(1);
                            userBasicInfoBeanList.add(squareIndex, squareEntry);

                            //设置上墙入口布局随机位置
                            int upWallIndex = getRandomInt(0, userBasicInfoBeanList.size() - 1);
                            Log.e(TAG, "done: 上墙Item布局下标为：" + upWallIndex);
                            UserBasicInfoBean upWallEntry = new UserBasicInfoBean();
                            upWallEntry.setLayoutType(2);
                            userBasicInfoBeanList.add(upWallIndex, upWallEntry);

                            // If every user was filtered out, the list stays empty, the adapter is
                            // untouched, and the next onResume queries again.
                            homeViewPager2Adapter.addAll(userBasicInfoBeanList);
                        }
                    } else {
                        Log.e(TAG, "done: 首页查询到的上墙用户数量为 0");
                    }
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * Fetches every UserBasicInfoBean with no filter and inserts a null item at a random index
     * before passing the list to the adapter.
     */
    private void queryAllUserBaseInfo() {
        BmobQuery<UserBasicInfoBean> bmobQuery = new BmobQuery<>();
        bmobQuery.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e != null) {
                    Log.e(TAG, e.toString());
                } else {
                    if (!list.isEmpty()) {
                        userBasicInfoBeanList.clear();
                        userBasicInfoBeanList.addAll(list);
                        //在随机位置插入一个空项
                        int flagIndex = getRandomInt(0, userBasicInfoBeanList.size() - 1);
                        Log.e(TAG, "done: 下标为：" + flagIndex);
                        userBasicInfoBeanList.add(flagIndex, null);
                        homeViewPager2Adapter.addAll(userBasicInfoBeanList);
                    }
                }
            }
        });
    }

    /**
     * 获取指定范围内的一个随机数
     *
     * @param start 下限（含）
     * @param end   上限（含）
     * @return start 到 end 之间的随机数
     */
    private static int getRandomInt(int start, int end) {
        // nextInt(end - start + 1) yields 0 to end - start, and adding start shifts that to start
        // to end inclusive, e.g. (0, 4) draws from nextInt(5) and gives 0 to 4. end must be at
        // least start, since nextInt throws IllegalArgumentException for a bound of 0 or less.
        Random random = new Random();
        return random.nextInt((end - start) + 1) + start;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Querying only while the list is empty keeps the existing cards and their random
        // positions when the fragment resumes; the consume config is queried on every resume.
        if (userBasicInfoBeanList.isEmpty()) {
            queryAllBackSex();
        }
        //查询消费配置
        ConsumeBean.queryConsumeConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        present.detachView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }
}
