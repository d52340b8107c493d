/*
 * Declares the Dagger component for activities and fragments. It depends on ApplicationComponent
 * for application-wide bindings and uses ActivityModule for the bindings it builds itself. Each
 * inject method takes a screen that Android has already created and fills in its injectable
 * members. The two getters expose the Api and ApiCache bindings to callers that are not injected
 * themselves. An instance is made through the Builder of DaggerActivityComponent, which requires
 * both the module and the application component.
 */
package com.garsaro.luo.garsaro.injection.component;

import com.garsaro.luo.MainActivity;
import com.garsaro.luo.base.PerActivity;
import com.garsaro.luo.garsaro.injection.model.ActivityModule;
import com.garsaro.luo.garsaro.net.okhttp.Api;
import com.garsaro.luo.garsaro.net.okhttp.ApiCache;
import com.garsaro.luo.garsaro.ui.activity.aboutus.AboutUsActivity;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.accountset.AccountSetActivity;
import com.garsaro.luo.garsaro.ui.activity.bindtixian.BindTiXianActivity;
import com.garsaro.luo.garsaro.ui.activity.editbaseinfo.EditBaseInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.editdatacard.EditDataCardActivity;
import com.garsaro.luo.garsaro.ui.activity.editjob.EditJobActivity;
import com.garsaro.luo.garsaro.ui.activity.editnickname.EditNickNameActivity;
import com.garsaro.luo.garsaro.ui.activity.editschool.EditSchoolActivity;
import com.garsaro.luo.garsaro.ui.activity.edittoppic.EditTopPicActivity;
import com.garsaro.luo.garsaro.ui.activity.etwechat.EditWeChatActivity;
import com.garsaro.luo.garsaro.ui.activity.feedback.FeedBackActivity;
import com.garsaro.luo.garsaro.ui.activity.follow.FollowActivity;
import com.garsaro.luo.garsaro.ui.activity.friendcontacts.FriendContactsActivity;
import com.garsaro.luo.garsaro.ui.activity.hongniang.HongNiangActivity;
import com.garsaro.luo.garsaro.ui.activity.howtoupwall.HowToUpWallActivity;
import com.garsaro.luo.garsaro.ui.activity.invite.InviteActivity;
import com.garsaro.luo.garsaro.ui.activity.jiangli.JiangLiActivity;
import com.garsaro.luo.garsaro.ui.activity.jifentip.JiFenTipActivity;
import com.garsaro.luo.garsaro.ui.activity.label.MyLabelActivity;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;
import com.garsaro.luo.garsaro.ui.activity.publish.PublishActivity;
import com.garsaro.luo.garsaro.ui.activity.rechargerecord.RechargeRecordActivity;
import com.garsaro.luo.garsaro.ui.activity.register.RegisterActivity;
import com.garsaro.luo.garsaro.ui.activity.registernext.RegisterNextActivity;
import com.garsaro.luo.garsaro.ui.activity.setting.SettingActivity;
import com.garsaro.luo.garsaro.ui.activity.square.SquareActivity;
import com.garsaro.luo.garsaro.ui.activity.tixianrecord.TiXianRecordActivity;
import com.garsaro.luo.garsaro.ui.activity.upwall.UpWallActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.vip.VipActivity;
import com.garsaro.luo.garsaro.ui.activity.visit.VisitActivity;
import com.garsaro.luo.garsaro.ui.fragment.discover.DiscoverFragment;
import com.garsaro.luo.garsaro.ui.fragment.friendcontact.FriendContactsFragment;
import com.garsaro.luo.garsaro.ui.fragment.home.HomeFragment;
import com.garsaro.luo.garsaro.ui.fragment.home.HomeFragment2;
import com.garsaro.luo.garsaro.ui.fragment.mine.MineFragment;
import com.garsaro.luo.garsaro.ui.fragment.resource.ResourceFragment;
import com.garsaro.luo.garsaro.ui.fragment.selectlabel.SelectLabelFragment;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianFragment;
import com.garsaro.luo.garsaro.ui.fragment.upwall.UpWallFragment;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenFragment;

import dagger.Component;

/**
 * Bindings scoped with PerActivity live as long as the component instance: in
 * DaggerActivityComponent, Api and ApiCache are cached once per instance, so two components hold
 * separate Api objects, while one component hands the same Api to every screen it injects.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Member-injection entry points take the screen after it is created; the caller must invoke
     * them before using any injected member. In DaggerActivityComponent this one, like every
     * activity overload, leaves its argument untouched.
     */
    void inject(MainActivity mainActivity);

    void inject(VisitActivity visitActivity);

    void inject(FriendContactsActivity friendContactsActivity);

    void inject(EditDataCardActivity editDataCardActivity);

    void inject(InviteActivity inviteActivity);

    /**
     * The overloads for HomeFragment, HomeFragment2, TuiJianFragment, XinRenFragment and
     * MineFragment are the only ones whose implementation injects anything: each receives a newly
     * built presenter.
     */
    void inject(HomeFragment homeFragment);

    void inject(HomeFragment2 fragment2);

    void inject(TuiJianFragment tuiJianFragment);

    void inject(XinRenFragment xinRenFragment);

    void inject(EditTopPicActivity editTopPicActivity);

    void inject(EditNickNameActivity editNickNameActivity);

    void inject(EditJobActivity editJobActivity);

    void inject(EditWeChatActivity editWeChatActivity);

    void inject(EditSchoolActivity editSchoolActivity);

    void inject(MyLabelActivity myLabelActivity);

    void inject(EditBaseInfoActivity editBaseInfoActivity);

    void inject(JiangLiActivity jiangLiActivity);

    void inject(HowToUpWallActivity howToUpWallActivity);

    void inject(MineFragment mineFragment);

    void inject(MyAccountActivity myAccountActivity);

    void inject(AccountSetActivity accountSetActivity);

    void inject(BindTiXianActivity bindTiXianActivity);

    void inject(TiXianRecordActivity tiXianRecordActivity);

    void inject(RechargeRecordActivity rechargeRecordActivity);

    void inject(VipActivity vipActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(FollowActivity followActivity);

    void inject(JiFenTipActivity jiFenTipActivity);

    void inject(SquareActivity squareActivity);

    /**
     * DiscoverFragment and the fragment overloads declared after it receive nothing from
     * DaggerActivityComponent, so a fragment of these types keeps whatever members it set itself.
     */
    void inject(DiscoverFragment discoverFragment);

    void inject(ResourceFragment resourceFragment);

    void inject(FriendContactsFragment friendContactsFragment);

    void inject(UpWallActivity upWallActivity);

    void inject(PublishActivity publishActivity);

    void inject(UpWallFragment upWallFragment);

    void inject(AboutUsActivity aboutUsActivity);

    void inject(HongNiangActivity hongNiangActivity);

    void inject(SelectLabelFragment selectLabelFragment);

    void inject(RegisterNextActivity registerNextActivity);

    void inject(RegisterActivity registerActivity);

    void inject(LoginActivity loginActivity);

    void inject(SettingActivity settingActivity);

    void inject(UserDetailInfoActivity userDetailInfoActivity);

    /**
     * Provision method: returns the component's cached Api, the same object that the presenters
     * built by this component receive, built on first request from the application component's
     * OkHttpClient and the module's Context.
     */
    Api getApi();

    /**
     * Returns the cached ApiCache, built from a separate client obtained through the application
     * component's getOkHttpClientCache(); like Api it is created once per component instance, on
     * first request.
     */
    ApiCache getApiCache();

}
