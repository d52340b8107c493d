/*
 * Wires the providers behind ActivityComponent: the Builder collects an ActivityModule and an
 * ApplicationComponent, the constructor stores the module, and initialize() chains providers so
 * the OkHttp clients come from the application component and the Context from the module. Api and
 * ApiCache are each cached per component instance, so everything injected by one component shares
 * them. Only the five fragment inject methods do work: each builds a new presenter from the
 * module's Context, sets its Api, and hands it to the fragment. Every other inject method returns
 * without touching its argument.
 */
package com.garsaro.luo.garsaro.injection.component;

import android.content.Context;

import com.garsaro.luo.MainActivity;
import com.garsaro.luo.garsaro.injection.model.ActivityModule;
import com.garsaro.luo.garsaro.injection.model.ActivityModule_ProvideApiCacheFactory;
import com.garsaro.luo.garsaro.injection.model.ActivityModule_ProvideApiFactory;
import com.garsaro.luo.garsaro.injection.model.ActivityModule_ProvideContextFactory;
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
import com.garsaro.luo.garsaro.ui.fragment.home.HomeFragment2_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.home.HomeFragment_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.home.HomePresent;
import com.garsaro.luo.garsaro.ui.fragment.home.HomePresent_Factory;
import com.garsaro.luo.garsaro.ui.fragment.home.HomePresent_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.mine.MineFragment;
import com.garsaro.luo.garsaro.ui.fragment.mine.MineFragment_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.mine.MinePresent;
import com.garsaro.luo.garsaro.ui.fragment.mine.MinePresent_Factory;
import com.garsaro.luo.garsaro.ui.fragment.mine.MinePresent_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.resource.ResourceFragment;
import com.garsaro.luo.garsaro.ui.fragment.selectlabel.SelectLabelFragment;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianFragment;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianFragment_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianPresent;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianPresent_Factory;
import com.garsaro.luo.garsaro.ui.fragment.tuijian.TuiJianPresent_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.upwall.UpWallFragment;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenFragment;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenFragment_MembersInjector;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenPresent;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenPresent_Factory;
import com.garsaro.luo.garsaro.ui.fragment.xinren.XinRenPresent_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The constructor is private, so instances come only from Builder.build(); each instance owns its
 * own cached Api and ApiCache providers.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Calls through to the application component on every get(); whether the client is shared
     * across calls is decided there, not here.
     */
    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<OkHttpClient> getOkHttpClientCacheProvider;

    /**
     * Unscoped: each get() asks ActivityModule again for the Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the Api and every later get() on this
     * component, from any thread, returns that same object.
     */
    private Provider<Api> provideApiProvider;

    /**
     * Cached the same way as provideApiProvider, but built over the second OkHttpClient.
     */
    private Provider<ApiCache> provideApiCacheProvider;

    private final DaggerActivityComponent activityComponent = this;

    /**
     * Kept so the presenter builders below can ask the module for a Context directly instead of
     * going through provideContextProvider.
     */
    private final ActivityModule activityModule;

    /**
     * Stores the module before initialize() runs; initialize reads only its parameters, but the
     * presenter builders read this field later.
     */
    private DaggerActivityComponent(
            ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
        this.activityModule = activityModuleParam;
        initialize(activityModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh HomePresent on every call, so HomeFragment and HomeFragment2 injected by the
     * same component get two distinct presenters; both presenters share one Api, because
     * injectHomePresent reads it from the cached provider.
     */
    private HomePresent homePresent() {
        return injectHomePresent(HomePresent_Factory.newInstance(ActivityModule_ProvideContextFactory
                .provideContext(activityModule)));
    }

    private TuiJianPresent tuiJianPresent() {
        return injectTuiJianPresent(TuiJianPresent_Factory.newInstance(ActivityModule_ProvideContextFactory
                .provideContext(activityModule)));
    }

    private XinRenPresent xinRenPresent() {
        return injectXinRenPresent(XinRenPresent_Factory.newInstance(ActivityModule_ProvideContextFactory
                .provideContext(activityModule)));
    }

    /**
     * Like the three builders above, the constructor receives only the Context; the Api is set
     * afterwards by injectMinePresent, so the presenter's constructor cannot yet see an Api.
     */
    private MinePresent minePresent() {
        return injectMinePresent(MinePresent_Factory.newInstance(ActivityModule_ProvideContextFactory
                .provideContext(activityModule)));
    }

    /**
     * Order matters: ActivityModule_ProvideApiFactory.create captures the OkHttpClient and Context
     * provider objects passed to it, so those fields must be assigned first; were they still null
     * here, the factory would hold null and the first getApi() would fail. No Api or ApiCache is
     * built yet, only on first get().
     */
    private void initialize(
            final ActivityModule activityModuleParam,
            final ApplicationComponent applicationComponentParam) {
        this.getOkHttpClientProvider =
                new OkHttpClientProvider(applicationComponentParam);
        this.provideContextProvider =
                ActivityModule_ProvideContextFactory.create(activityModuleParam);
        this.provideApiProvider =
                DoubleCheck.provider(ActivityModule_ProvideApiFactory.create(activityModuleParam, getOkHttpClientProvider, provideContextProvider));
        // The ApiCache chain repeats the same steps with the second client, sharing the Context
        // provider set just above.
        this.getOkHttpClientCacheProvider =
                new OkHttpClientCacheProvider(applicationComponentParam);
        this.provideApiCacheProvider =
                DoubleCheck.provider(ActivityModule_ProvideApiCacheFactory.create(activityModuleParam, getOkHttpClientCacheProvider, provideContextProvider));
    }

    /**
     * Example: the first getApi() builds the Api from getOkHttpClient() and the Context; a second
     * call returns that object without asking the application component again.
     */
    @Override
    public Api getApi() {
        return provideApiProvider.get();
    }

    @Override
    public ApiCache getApiCache() {
        return provideApiCacheProvider.get();
    }

    /**
     * Each public inject call delegates to a private inject helper that returns the instance; the
     * return value is discarded here.
     */
    @Override
    public void inject(HomeFragment2 fragment2) {
        injectHomeFragment2(fragment2);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(TuiJianFragment tuiJianFragment) {
        injectTuiJianFragment(tuiJianFragment);
    }

    @Override
    public void inject(XinRenFragment xinRenFragment) {
        injectXinRenFragment(xinRenFragment);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        injectMineFragment(mineFragment);
    }

    /**
     * Sets the Api after construction through the members injector, taking it from the cached
     * provider so all presenters of this component share it.
     */
    private HomePresent injectHomePresent(HomePresent instance) {
        HomePresent_MembersInjector.injectApi(instance, provideApiProvider.get());
        return instance;
    }

    /**
     * Builds the presenter before handing it over, so each call replaces the fragment's presenter
     * with a new one; injecting the same fragment twice leaves it holding the second presenter.
     */
    private HomeFragment2 injectHomeFragment2(HomeFragment2 instance) {
        HomeFragment2_MembersInjector.injectPresent(instance, homePresent());
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectPresent(instance, homePresent());
        return instance;
    }

    private TuiJianPresent injectTuiJianPresent(TuiJianPresent instance) {
        TuiJianPresent_MembersInjector.injectApi(instance, provideApiProvider.get());
        return instance;
    }

    /**
     * Same pattern: a new TuiJianPresent, already holding the Api, is passed to the fragment.
     */
    private TuiJianFragment injectTuiJianFragment(TuiJianFragment instance) {
        TuiJianFragment_MembersInjector.injectPresent(instance, tuiJianPresent());
        return instance;
    }

    private XinRenPresent injectXinRenPresent(XinRenPresent instance) {
        XinRenPresent_MembersInjector.injectApi(instance, provideApiProvider.get());
        return instance;
    }

    private XinRenFragment injectXinRenFragment(XinRenFragment instance) {
        XinRenFragment_MembersInjector.injectPresent(instance, xinRenPresent());
        return instance;
    }

    private MinePresent injectMinePresent(MinePresent instance) {
        MinePresent_MembersInjector.injectApi(instance, provideApiProvider.get());
        return instance;
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectPresent(instance, minePresent());
        return instance;
    }

    /**
     * Does nothing: MainActivity gets no members from this component, so any field it expects to
     * be injected stays as the activity left it.
     */
    @Override
    public void inject(MainActivity mainActivity) {

    }

    @Override
    public void inject(VisitActivity visitActivity) {

    }

    @Override
    public void inject(UserDetailInfoActivity userDetailInfoActivity) {

    }

    @Override
    public void inject(FriendContactsActivity friendContactsActivity) {

    }

    @Override
    public void inject(EditDataCardActivity editDataCardActivity) {

    }

    @Override
    public void inject(InviteActivity inviteActivity) {

    }

    @Override
    public void inject(EditTopPicActivity editTopPicActivity) {

    }

    @Override
    public void inject(EditNickNameActivity editNickNameActivity) {

    }

    @Override
    public void inject(EditJobActivity editJobActivity) {

    }

    @Override
    public void inject(EditWeChatActivity editWeChatActivity) {

    }

    @Override
    public void inject(EditSchoolActivity editSchoolActivity) {

    }

    @Override
    public void inject(MyLabelActivity myLabelActivity) {

    }

    @Override
    public void inject(EditBaseInfoActivity editBaseInfoActivity) {

    }

    @Override
    public void inject(JiangLiActivity jiangLiActivity) {

    }

    @Override
    public void inject(HowToUpWallActivity howToUpWallActivity) {

    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {

    }

    @Override
    public void inject(AccountSetActivity accountSetActivity) {

    }

    @Override
    public void inject(BindTiXianActivity bindTiXianActivity) {

    }

    @Override
    public void inject(TiXianRecordActivity tiXianRecordActivity) {

    }

    @Override
    public void inject(RechargeRecordActivity rechargeRecordActivity) {

    }

    @Override
    public void inject(VipActivity vipActivity) {

    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {

    }

    @Override
    public void inject(FollowActivity followActivity) {

    }

    @Override
    public void inject(JiFenTipActivity jiFenTipActivity) {

    }

    @Override
    public void inject(SquareActivity squareActivity) {

    }

    /**
     * Like the activity overloads, the fragment overloads from here on leave their argument
     * untouched.
     */
    @Override
    public void inject(DiscoverFragment discoverFragment) {

    }

    @Override
    public void inject(ResourceFragment resourceFragment) {

    }

    @Override
    public void inject(FriendContactsFragment friendContactsFragment) {

    }

    @Override
    public void inject(UpWallActivity upWallActivity) {

    }

    @Override
    public void inject(PublishActivity publishActivity) {

    }

    @Override
    public void inject(UpWallFragment upWallFragment) {

    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {

    }

    @Override
    public void inject(HongNiangActivity hongNiangActivity) {

    }

    @Override
    public void inject(SelectLabelFragment selectLabelFragment) {

    }

    @Override
    public void inject(RegisterNextActivity registerNextActivity) {

    }

    @Override
    public void inject(RegisterActivity registerActivity) {

    }

    @Override
    public void inject(LoginActivity loginActivity) {

    }

    /**
     * The last empty overload; every activity and fragment type here except the five with
     * presenters is accepted but not changed.
     */
    @Override
    public void inject(SettingActivity settingActivity) {

    }

    /**
     * Collects the two required inputs; setters can be called in any order, and calling one twice
     * keeps the last value.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModuleParam) {
            // Rejects null at once with a NullPointerException, rather than letting build() fail
            // later.
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException if either input was never set. Each build() call returns a
         * new component, so two calls give two components with separate Api and ApiCache objects.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(activityModule, applicationComponent);
        }
    }

    /**
     * Adapts ApplicationComponent.getOkHttpClient() to the Provider interface that the Api factory
     * expects.
     */
    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final ApplicationComponent applicationComponent;

        OkHttpClientProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OkHttpClient get() {
            // A null client from the application component raises a NullPointerException here,
            // during the first Api construction rather than later inside the Api.
            return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient());
        }
    }

    /**
     * Same adapter for getOkHttpClientCache(), feeding the ApiCache chain; the null check applies
     * the same way.
     */
    private static final class OkHttpClientCacheProvider implements Provider<OkHttpClient> {
        private final ApplicationComponent applicationComponent;

        OkHttpClientCacheProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClientCache());
        }
    }
}
