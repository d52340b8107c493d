/*
 * Shows a paged list of visit records whose target is the current user, loaded from Bmob ten at a
 * time through pull-to-refresh and load-more. Tapping a row opens the visitor's detail page when
 * the record is unlocked or the user is VIP; otherwise a dialog offers to spend 20 gold. A charge
 * runs two server writes in sequence: updateUserWalletBean writes the new balance to the wallet
 * row whose objectId queryUserWallet cached, and only on success unLockUser marks the visit record
 * unlocked and redraws that row. queryUserWallet also copies VIP state and balances into Share,
 * which the click handler reads.
 */
package com.garsaro.luo.garsaro.ui.activity.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.bean.VisitBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.adapter.VisitAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.ToastSimple;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VisitActivity extends BaseActivity {

    private final static String TAG = "VisitActivity";
    @BindView(R.id.toolbar_center_title)
    TextView     toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView    iv_left;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_visit)
    RecyclerView rv_visit;

    private VisitAdapter visitAdapter;

    /**
     * Both this list and the adapter's data are updated together on every load and unlock, so
     * unLockUser can index either one by the clicked adapter position.
     */
    private List<VisitBean> visitBeanList = new ArrayList<>();

    /**
     * Stays empty until queryUserWallet finds a wallet row; while it is empty,
     * updateUserWalletBean only logs and nothing is charged or unlocked.
     */
    private String currentUserWalletBeanObjectId = ""; //当前用户的钱包表的Id

    /**
     * Set just before a charge starts and read later by unLockUser in the wallet-update callback,
     * so it carries the chosen record's objectId across the asynchronous chain.
     */
    private String unLockUserObjectId = "";  //解锁的用户的Id

    @Override protected int getContentViewId() {
        return R.layout.activity_visit;
    }

    @Override protected void injectDagger() {
        activityComponent().inject(this);
    }

    private void initToolBar() {
        //状态栏沉浸式第三方框架
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        toolbar_center_title.setText("最近来访");
    }

    @Override protected void initViewsAndEvents(Bundle savedInstanceState) {

        initToolBar();

        // The back arrow in the toolbar closes the activity.
        eventClick(iv_left)
                .subscribe((v)->{
                            close();
                });


        //禁止嵌套滑动
        rv_visit.setNestedScrollingEnabled(false);
        rv_visit.setFocusable(false);


        // 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_visit.setLayoutManager(linearLayoutManager);
        visitAdapter = new VisitAdapter(this, visitBeanList,R.layout.item_visit);
        rv_visit.setAdapter(visitAdapter);
        visitAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {

                // The record's own unlock flag or the cached VIP flag in Share is enough; the
                // detail page receives the visitor's username under the key "userName".
                if(visitAdapter.getAllData().get(position).isUnLock()||Share.get().getIsVip()){
                    Bundle bundle = new Bundle();
                    bundle.putString("userName",visitAdapter.getAllData().get(position).getUsername());
                    startActivity(UserDetailInfoActivity.class,bundle);
                }else{

                    Log.e(TAG, "onItemClick: 弹窗20金币解锁");

                    showConfirmDialog("解锁身份","解锁TA的身份需消耗20金币或开通会员免金币", new DialogClickListener() {
                        @Override
                        public void onConfirm() {



                            //先检查账户金币有然后扣金币
                            double balance = Double.parseDouble(Share.get().getGoldBalance());
                            double currentBalance = balance - 20;

                            // A balance of exactly 20 leaves 0, which still passes.
                            if(currentBalance >= 0){

                                // Saved before the wallet update because unLockUser runs later
                                // from that update's callback.
                                unLockUserObjectId = visitAdapter.getAllData().get(position).getObjectId();

                                updateUserWalletBean(position,currentBalance);

                            }else{

                                //自定义Toast
                                View toastRoot = LayoutInflater.from(VisitActivity.this).inflate(R.layout.toast_text, null);
                                TextView tv_message = toastRoot.findViewById(R.id.tv_toast_message);
                                tv_message.setText("金币余额不足，请充值");
                                ToastSimple.makeText(Gravity.CENTER, 2.0, toastRoot).show();
                                startActivity(MyAccountActivity.class);

                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }
        });

        // Pull-to-refresh reloads the first page and also refreshes the cached wallet data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryVisitUser(Constants.MODE_REFRESH);

                queryUserWallet();

            }
        });

        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                queryVisitUser(Constants.MODE_LOAD_MORE);
            }
        });

        // Initial load when the screen opens, same as a manual refresh.
        queryVisitUser(Constants.MODE_REFRESH);

        queryUserWallet();

    }


    //扣除用户的金币余额
    private void updateUserWalletBean(int position,double goldBalance) {

        if(!TextUtils.isEmpty(currentUserWalletBeanObjectId)){

            UserWalletBean userWalletBean = new UserWalletBean();
            // Concatenating a double yields text such as "15.0", which is what gets stored on the
            // server and in Share.
            userWalletBean.setGoldBalance(""+goldBalance);
            userWalletBean.update(currentUserWalletBeanObjectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if(e==null){
                        Log.e(TAG, "更新用户钱包里的金币余额 成功:" + userWalletBean.getUpdatedAt());

                        //更新完成同步到share
                        Share.get().setGoldBalance(""+goldBalance);

                        //更新金币成功后，更新VisitBean里面的解锁状态
                        unLockUser(position);

                    }else{
                        Log.e(TAG, "更新用户钱包里的金币余额 失败：" + e.getMessage());
                    }
                }
            });

        }else{

            Log.e(TAG, "updateUserWalletBean: 要更新的金币余额 数据objectId为空");

        }

    }

    /**
     * Looks up wallet rows by the current username and uses the first match to cache its objectId
     * and copy the VIP flag, gold and integral balances into Share. When no row exists it calls
     * createUserWallet and the cached objectId stays empty, so charges are skipped until a later
     * query finds a row. Errors are only logged.
     */
    private void queryUserWallet() {

        BmobQuery<UserWalletBean> queryUserWallet = new BmobQuery<>();

        queryUserWallet.addWhereEqualTo("username",Share.get().getUserName());
        queryUserWallet.findObjects(new FindListener<UserWalletBean>() {

            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if(e == null){

                    if(!list.isEmpty()){

                        //如果集合不为空
                        UserWalletBean userWalletBean = list.get(0);

                        //记录用户的钱包Id 给后面更新钱包里的 金币和积分余额用
                        currentUserWalletBeanObjectId = userWalletBean.getObjectId();
                        Share.get().setUser_wallet_bean_object_id(currentUserWalletBeanObjectId);
                        Share.get().setIsVip(userWalletBean.isVip());
                        Share.get().setGoldBalance(userWalletBean.getGoldBalance());
                        Share.get().setIntegralBalance(userWalletBean.getIntegralBalance());

                    }else{

                        UserWalletBean.createUserWallet();

                    }

                }else{
                    Log.e(TAG, e.toString());
                }
            }
        });

    }

    // 查询访问过我的用户
    private void queryVisitUser(int flag) {

        BmobQuery<VisitBean> bmobQueryVisit = new BmobQuery<>();
        //查询出visitToUserName为我的名字的浏览记录（列出来访问过我的人）
        bmobQueryVisit.addWhereEqualTo("visitToUserName", Share.get().getUserName());

        bmobQueryVisit.setLimit(10);
        if(flag == Constants.MODE_LOAD_MORE){
            //如果是上拉加载更多 那么跳过
            bmobQueryVisit.setSkip(visitAdapter.getItemCount());
        }
        bmobQueryVisit.findObjects(new FindListener<VisitBean>() {

                                     @Override
                                     public void done(List<VisitBean> list, BmobException e) {
                                         if (e == null) {

                                             if(!list.isEmpty()){

                                                 if(flag == Constants.MODE_REFRESH){
                                                     //下拉刷新
                                                     visitBeanList.clear();
                                                     visitBeanList.addAll(list);
                                                     if(!visitBeanList.isEmpty()){
                                                         visitAdapter.replaceAll(visitBeanList);
                                                     }
                                                 }else{
                                                     //上拉加载
                                                     visitBeanList.addAll(list);
                                                     if(!visitBeanList.isEmpty()){
                                                         visitAdapter.addAll(list);
                                                     }
                                                 }

                                             }else{
                                                 // An empty page on refresh clears the list and the
                                                 // adapter; in either mode an empty page stops
                                                 // further load-more events.
                                                 if(flag == Constants.MODE_REFRESH){
                                                     visitBeanList.clear();
                                                     visitAdapter.clear();
                                                 }
                                                 refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
                                             }

                                             Log.e(TAG, "done: 到访用户 查询成功" + list.size());

                                         } else {
                                             Log.e(TAG, e.toString());
                                         }

                                         // Both finish calls run on success, on an empty page and
                                         // on error, so whichever indicator is active always
                                         // stops.
                                         refreshLayout.finishRefresh();
                                         refreshLayout.finishLoadMore();

                                     }
                                 }
        );

    }


    //解锁用户
    private void unLockUser(int position) {

        if(!TextUtils.isEmpty(unLockUserObjectId)){

            VisitBean visitBean = new VisitBean();
            visitBean.setUnLock(true);
            visitBean.update(unLockUserObjectId, new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if(e==null){

                        Log.e(TAG, "解锁用户 更新成功:" + visitBean.getUpdatedAt());

                        visitBeanList.get(position).setUnLock(true);
                        visitAdapter.getAllData().get(position).setUnLock(true);

                        visitAdapter.notifyItemChanged(position);

                    }else{
                        Log.e(TAG, "解锁用户  更新失败：" + e.getMessage());
                    }
                }
            });

        }

    }


}
