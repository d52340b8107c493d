/*
 * Lets the user edit their basic profile on a form. Values arrive in a serialized bean from the
 * launching bundle, are copied into pending fields and shown in text views. They change through
 * wheel pickers, or through separate edit screens whose results come back as EventBus events.
 * Nothing is sent until save, when the pending fields are written into the same bean and pushed to
 * the Bmob backend by its object id. On success the values are also posted as an event, copied
 * into the Share local store and pushed to the chat profile before the screen closes; on failure
 * the edits stay so the user can save again.
 */
package com.garsaro.luo.garsaro.ui.activity.editbaseinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.editjob.EditJobActivity;
import com.garsaro.luo.garsaro.ui.activity.editnickname.EditNickNameActivity;
import com.garsaro.luo.garsaro.ui.activity.editschool.EditSchoolActivity;
import com.garsaro.luo.garsaro.ui.activity.etwechat.EditWeChatActivity;
import com.garsaro.luo.util.TUIKitUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited helpers (getBundle, eventClick, the dialog methods, close, startActivity
 * with a class) and supplies the layout id and injection hooks.
 */
public class EditBaseInfoActivity extends BaseActivity {
    private static final String TAG = "EditBaseInfoActivity";

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;

    @BindView(R.id.tv_right)
    TextView tv_right;

    //昵称
    @BindView(R.id.tv_et_nick_name)
    TextView tv_et_nick_name;

    //微信号
    @BindView(R.id.tv_et_wx)
    TextView tv_et_wx;

    //生日
    @BindView(R.id.tv_birth_day)
    TextView tv_birth_day;

    @BindView(R.id.tv_to_save)
    TextView tv_to_save;

    //性别
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    //身高
    @BindView(R.id.tv_height)
    TextView tv_height;

    //体重
    @BindView(R.id.tv_weight)
    TextView tv_weight;

    //所在地
    @BindView(R.id.tv_address)
    TextView tv_address;

    //学历
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;

    //毕业院校
    @BindView(R.id.tv_school)
    TextView tv_school;

    //工作
    @BindView(R.id.tv_work)
    TextView tv_work;

    //年收入
    @BindView(R.id.tv_income)
    TextView tv_income;

    //家乡
    @BindView(R.id.tv_zuji_address)
    TextView tv_zuji_address;

    /**
     * Profile record received under the bundle key "userBaseInfo". It seeds the form in setUi and
     * is the same object mutated and updated on save, so it must carry its server object id. When
     * it is null the form stays blank, the WeChat row ignores taps and save does nothing.
     */
    private UserBasicInfoBean userBasicInfoBean;

    //昵称
    private String etNickNameContent;

    //微信号
    private String etWeChatContent;

    //生日
    private String birthDay;

    //身高
    private int height;

    //体重
    private int weight;

    //所在地
    private String address;

    //家乡
    private String zujiAddress;

    //学历
    private String xueli;

    //毕业院校
    private String etSchoolContent;

    //工作
    private String etJobContent;

    //年收入
    private String yearinCome;

    @Override
    protected void injectDagger() {
        // Injects this activity's dependencies through its Dagger activity component.
        activityComponent().inject(this);
    }

    private void initToolBar(){
        // Makes the status bar icons dark through ImmersionBar before the toolbar title is set.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .init();
        toolbar_center_title.setText("编辑基础资料");
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // getBundle can be null when the screen is opened without extras; the bean then stays
        // null.
        if (getBundle() != null){
            userBasicInfoBean = (UserBasicInfoBean) getBundle().getSerializable("userBaseInfo");
        }
        // Skipped when no bean arrived, which leaves the pending strings null and height and
        // weight at 0.
        if (userBasicInfoBean != null){
            setUi();
        }
        // Registration lets the four @Subscribe methods below receive results from the nickname,
        // WeChat, school and job screens; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initToolBar();
        // The back arrow leaves without saving, so pending edits are discarded.
        eventClick(iv_left).subscribe(o -> {
            close();
        });

        eventClick(tv_et_nick_name).subscribe(o -> {
            // The new nickname comes back through editNickName as an event, not as an activity
            // result.
            startActivity(EditNickNameActivity.class);
        });

        eventClick(tv_et_wx).subscribe(o -> {
            // Without a bean the tap is ignored, because the verification flag is read from the
            // bean.
            if (userBasicInfoBean != null){
                // A verified WeChat id is locked: both dialog buttons do nothing and no edit
                // screen opens.
                if (userBasicInfoBean.isHeYanWeChat()){
                    showConfirmDialog("提示", "微信号核验已通过，如需修改请联系客服，或添加客服微信：service_wx01", new DialogClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                        }
                    });
                }else {
                    startActivity(EditWeChatActivity.class);
                }
            }

        });

        eventClick(tv_birth_day).subscribe(o -> {
            //生日
            BirthdayPicker picker = new BirthdayPicker(this);
            // The wheel opens at 1991-11-11 each time, not at the stored birthday.
            picker.setDefaultValue(1991, 11, 11);
            picker.setOnDatePickedListener(new OnDatePickedListener() {
                @Override
                public void onDatePicked(int year, int month, int day) {
                    Log.e(TAG, "onDatePicked: 选择的结果为："+year+" "+month+" "+day);
                    // Parts are joined with hyphens and no zero padding, so 1995, 3, 7 gives
                    // "1995-3-7" while the default gives "1991-11-11".
                    birthDay = year+"-"+month+"-"+day;
                    tv_birth_day.setText(birthDay);
                }
            });
            picker.getWheelLayout().setResetWhenLinkage(false);
            picker.show();
        });

        eventClick(tv_height).subscribe(o -> {
            //身高选择
            NumberPicker picker = new NumberPicker(this);
            picker.setOnNumberPickedListener(new OnNumberPickedListener() {
                @Override
                public void onNumberPicked(int position, Number item) {
                    // The picked Number is unboxed to int and held in the pending field until
                    // save.
                    height = (int) item;
                    tv_height.setText(height+"cm");
                    Log.e(TAG, "onNumberPicked: 选择身高为："+height);
                }
            });
            picker.getWheelLayout().setOnNumberSelectedListener(new OnNumberSelectedListener() {
                @Override
                public void onNumberSelected(int position, Number item) {
                    // The title follows the wheel through the formatter set below. Scrolling to
                    // 172 shows "172 cm" in the title, while the row text set on pick reads
                    // "172cm".
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            picker.setFormatter(new WheelFormatter() {
                @Override
                public String formatItem(Object item) {
                    return item.toString() + " cm";
                }
            });
            // Heights run from 140 to 200 in steps of 1, and the wheel opens at 172 rather than at
            // the stored height.
            picker.setRange(140, 200, 1);
            picker.setDefaultValue(172);
            picker.setTitle("身高选择");
            picker.show();
        });

        eventClick(tv_weight).subscribe(o -> {
            //体重选择
            NumberPicker picker = new NumberPicker(this);
            picker.setOnNumberPickedListener(new OnNumberPickedListener() {
                @Override
                public void onNumberPicked(int position, Number item) {
                    // Same flow as height: the pending field is set on pick and shown with a "kg"
                    // suffix and no space.
                    weight = (int) item;
                    tv_weight.setText(weight+"kg");
                    Log.e(TAG, "onNumberPicked: 选择体重为："+weight);
                }
            });
            picker.getWheelLayout().setOnNumberSelectedListener(new OnNumberSelectedListener() {
                @Override
                public void onNumberSelected(int position, Number item) {
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            picker.setFormatter(new WheelFormatter() {
                @Override
                public String formatItem(Object item) {
                    return item.toString() + " kg";
                }
            });
            // Weights run from 40 to 120 kg, and the wheel opens at 60 each time.
            picker.setRange(40, 120, 1);
            picker.setDefaultValue(60);
            picker.setTitle("体重");
            picker.show();
        });

        eventClick(tv_address).subscribe(o -> {
            //所在地
            AddressPicker picker = new AddressPicker(this);
            // Loads the region tree from the asset city.json. Each level's id and label are read
            // from the keys code and name, and the child lists from city and area.
            picker.setAddressMode("city.json", 0, new AddressJsonParser.Builder()
                    .provinceCodeField("code")
                    .provinceNameField("name")
                    .provinceChildField("city")
                    .cityCodeField("code")
                    .cityNameField("name")
                    .cityChildField("area")
                    .countyCodeField("code")
                    .countyNameField("name")
                    .build());
            // Opens at this province, city and district every time, whatever is stored.
            picker.setDefaultValue("广东省", "深圳市", "南山区");
            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    // Stored as the three names joined by hyphens; accepting the default gives
                    // "广东省-深圳市-南山区".
                    address = province.getName()+"-"+city.getName()+"-"+county.getName();
                    Log.e(TAG, "onAddressPicked: 选择的地址1为："+province.getName()+"   "+city.getName()+"    "+county.getName());
                    tv_address.setText(address);
                }
            });
            picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
                @Override
                public void onLinkageSelected(Object first, Object second, Object third) {
                    // While the wheels scroll, the title shows the three names run together
                    // without separators.
                    picker.getTitleView().setText(String.format("%s%s%s",
                            picker.getFirstWheelView().formatItem(first),
                            picker.getSecondWheelView().formatItem(second),
                            picker.getThirdWheelView().formatItem(third)
                    ));
                }
            });
            picker.show();
        });

        eventClick(tv_zuji_address).subscribe(o -> {
            //家乡
            AddressPicker picker = new AddressPicker(this);
            // Hometown uses the same data and picker setup as the location row, but the result
            // goes to zujiAddress and its own view.
            picker.setAddressMode("city.json", 0, new AddressJsonParser.Builder()
                    .provinceCodeField("code")
                    .provinceNameField("name")
                    .provinceChildField("city")
                    .cityCodeField("code")
                    .cityNameField("name")
                    .cityChildField("area")
                    .countyCodeField("code")
                    .countyNameField("name")
                    .build());
            picker.setDefaultValue("广东省", "深圳市", "南山区");
            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    zujiAddress = province.getName()+"-"+city.getName()+"-"+county.getName();
                    Log.e(TAG, "onAddressPicked: 选择的地址2为："+province.getName()+"   "+city.getName()+"    "+county.getName());
                    tv_zuji_address.setText(zujiAddress);
                }
            });
            picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
                @Override
                public void onLinkageSelected(Object first, Object second, Object third) {
                    picker.getTitleView().setText(String.format("%s%s%s",
                            picker.getFirstWheelView().formatItem(first),
                            picker.getSecondWheelView().formatItem(second),
                            picker.getThirdWheelView().formatItem(third)
                    ));
                }
            });
            picker.show();
        });

        eventClick(tv_xueli).subscribe(o -> {
            //学历
            OptionPicker picker = new OptionPicker(this);
            // Six choices; position 3 is "大学本科", which is selected when the picker opens.
            picker.setData("中专", "高中及以下", "大专", "大学本科",  "硕士", "博士");
            picker.setDefaultPosition(3);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    Log.e(TAG, "onOptionPicked: 学历选择了："+item);
                    // The chosen label string itself is stored and saved, not its position.
                    xueli = (String) item;
                    tv_xueli.setText(""+xueli);
                }
            });
            picker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(int position, Object item) {
                    // Keeps the title in step with the option under the wheel while scrolling.
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            // Applies the WheelStyleDemo style resource to the option wheel.
            picker.getWheelView().setStyle(R.style.WheelStyleDemo);
            picker.show();
        });

        eventClick(tv_school).subscribe(o -> {
            // The school name returns through the editSchool event handler.
            startActivity(EditSchoolActivity.class);
        });

        eventClick(tv_work).subscribe(o -> {
            // The job name returns through the editJob event handler.
            startActivity(EditJobActivity.class);
        });
        eventClick(tv_income).subscribe(o -> {
            //年收入
            OptionPicker picker = new OptionPicker(this);
            // Fifteen labels; default position 2 selects "30万".
            picker.setData("10万", "20万", "30万", "40万", "50万", "60万", "70万", "80万", "90万", "100万", "150万", "200万", "250万", "300万及300万以上","保密");
            picker.setDefaultPosition(2);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    Log.e(TAG, "onOptionPicked: 年收入选择了："+item);
                    // As with education, the label text is what gets saved.
                    yearinCome = (String) item;
                    tv_income.setText(""+yearinCome);
                }
            });
            picker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(int position, Object item) {
                    picker.getTitleView().setText(picker.getWheelView().formatItem(position));
                }
            });
            picker.getWheelView().setStyle(R.style.WheelStyleDemo);
            picker.show();
        });
        eventClick(tv_to_save).subscribe(o -> {
            // With no bean there is no row to update, and save does nothing.
            if (userBasicInfoBean != null){
                updateUserBaseInfo();
            }
        });
    }

    /**
     * Copies each editable value from the bean into its pending field, then shows it. These copies
     * matter because updateUserBaseInfo writes every field back, so a value the user never touched
     * is saved unchanged.
     */
    private void setUi(){
        etNickNameContent = userBasicInfoBean.getNickName();
        etWeChatContent = userBasicInfoBean.getWechat();
        birthDay = userBasicInfoBean.getBirthday();
        height = userBasicInfoBean.getHeight();
        weight = userBasicInfoBean.getWeight();
        address = userBasicInfoBean.getAddress();
        zujiAddress = userBasicInfoBean.getZujiAddress();
        xueli = userBasicInfoBean.getXueli();
        etSchoolContent = userBasicInfoBean.getBiYeSchool();
        etJobContent = userBasicInfoBean.getWork();
        yearinCome = userBasicInfoBean.getYearInCome();

        tv_et_nick_name.setText(etNickNameContent);
        // An empty WeChat id shows a hint text instead. The pending field stays empty, so the hint
        // is never saved.
        tv_et_wx.setText(TextUtils.isEmpty(etWeChatContent)? "仅用于为你匹配推荐最合适的异性" : etWeChatContent);
        tv_birth_day.setText(birthDay);
        // Sex is read from the Share store, not the bean. It is display only: no click handler or
        // save step touches it.
        tv_sex.setText(Share.get().getSex());
        tv_height.setText(height+"cm");
        tv_weight.setText(weight+"kg");
        tv_address.setText(address);
        tv_zuji_address.setText(zujiAddress);
        tv_xueli.setText(xueli);
        tv_school.setText(etSchoolContent);
        tv_work.setText(etJobContent);
        tv_income.setText(yearinCome);

    }
    /**
     * 异步更新个人信息数据
     */
    private void updateUserBaseInfo() {
        // Every pending field goes back into the bean, including values loaded in setUi and never
        // edited.
        userBasicInfoBean.setNickName(etNickNameContent);
        userBasicInfoBean.setWechat(etWeChatContent);
        userBasicInfoBean.setBirthday(birthDay);
        userBasicInfoBean.setHeight(height);
        userBasicInfoBean.setWeight(weight);
        userBasicInfoBean.setAddress(address);
        userBasicInfoBean.setZujiAddress(zujiAddress);
        userBasicInfoBean.setXueli(xueli);
        userBasicInfoBean.setBiYeSchool(etSchoolContent);
        userBasicInfoBean.setWork(etJobContent);
        userBasicInfoBean.setYearInCome(yearinCome);
        // Asynchronous Bmob update keyed by the bean's object id; done runs later, with a null
        // exception on success.
        userBasicInfoBean.update(userBasicInfoBean.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null){
                    // Posts the updated bean for other subscribers, then mirrors the same values
                    // into the Share local store.
                    EventBus.getDefault().post(new Event.updateUserBaseInfo(userBasicInfoBean));
                    Share.get().setBirthDay(birthDay);
                    Share.get().setNickName(etNickNameContent);
                    Share.get().setBmobCurrentUserWechat(etWeChatContent);
                    Share.get().setHeight(height);
                    Share.get().setWeight(weight);
                    Share.get().setAddress(address);
                    Share.get().setZujiAddress(zujiAddress);
                    Share.get().setXueli(xueli);
                    Share.get().setBiyeSchool(etSchoolContent);
                    Share.get().setWork(etJobContent);
                    Share.get().setYearInCome(yearinCome);
                    // Sends the head picture and nickname to the chat SDK profile. It must follow
                    // setNickName above, since getNickName reads the value just stored.
                    TUIKitUtil.updateProfile(Share.get().getHeadPic(), Share.get().getNickName());
                    // Both buttons close the screen after a successful save.
                    showConfirmNoCancelDialog("保存信息", "用户信息更新成功", new DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            close();
                        }

                        @Override
                        public void onCancel() {
                            close();
                        }
                    });
                }else {
                    // On failure only a notice is shown. Pending fields are kept, so tapping save
                    // again retries with the same values.
                    Log.e(TAG, "用户信息更新失败："+e.getMessage());
                    showConfirmNoCancelDialog("保存信息", "用户信息更新失败，请稍后再试", new DialogClickListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view can be set directly. The new
     * nickname replaces the pending one and reaches the server only on save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editNickName(Event.editNickName editNickName){
        etNickNameContent = editNickName.editNickName;
        tv_et_nick_name.setText(etNickNameContent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editWeChat(Event.editWeChat editWeChat){
        // Unlike setUi, an empty id arriving here is shown as is, with no hint text.
        etWeChatContent = editWeChat.editWeChat;
        tv_et_wx.setText(etWeChatContent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSchool(Event.editSchool editSchool){
        // Replaces the pending school name; saved only when the save button is tapped.
        etSchoolContent = editSchool.editSchoolName;
        tv_school.setText(etSchoolContent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editJob(Event.editJob editJob){
        // Replaces the pending job name; saved only when the save button is tapped.
        etJobContent = editJob.editJobName;
        tv_work.setText(etJobContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this destroyed activity and delivering events
        // to its views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain every view id bound above for the bindings to resolve.
        return R.layout.activity_edit_base_info;
    }
}
