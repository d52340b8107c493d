/*
 * Bmob row with one user's basic profile, plus static helpers that keep it in step with the local
 * copy in Share. createUserDetailInfoBean looks up the row for Share's username and either copies
 * it into Share or, if none exists, saves a new row seeded from Share's avatar and sex.
 * isCompleteBasicInfo and isCompleteMyBasicInfo apply the same completeness rule, the first to a
 * fetched row and the second to Share. saveUserHeadPic writes a picked avatar to Share at once,
 * then updates the row through updateHeadPic, which on success also passes the avatar and nickname
 * to TUIKitUtil.
 */
package com.garsaro.luo.garsaro.bean;

import android.text.TextUtils;
import android.util.Log;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.util.TUIKitUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户基本信息，每个用户一条
 */
public class UserBasicInfoBean extends BmobObject {
    private static final String TAG = "UserBasicInfoBean";
    private String username;
    private String nickName;
    private String wechat;
    private String headPic;//头像地址
    private String birthday;//yyyy-M-d
    private String sex;//男/女
    private String address;//现居
    private String zujiAddress;//祖籍
    private String xueli;//学历
    private String work;//工作
    private String biYeSchool;//毕业学校
    private String yearInCome;//年收入
    /**
     * 0 means not filled in; both completeness checks require a height above 0.
     */
    private int height;//cm
    private int weight;//kg
    private boolean heYanWeChat;//微信号是否已核验
    private boolean isUpWall;//是否上墙
    private List<String> userTopPic;//详情页顶部精美图片
    private transient int layoutType;//首页列表布局类型：0 用户，1 广场入口，2 上墙入口（只用于界面，不存到后台）

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZujiAddress() {
        return zujiAddress;
    }

    public void setZujiAddress(String zujiAddress) {
        this.zujiAddress = zujiAddress;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getBiYeSchool() {
        return biYeSchool;
    }

    public void setBiYeSchool(String biYeSchool) {
        this.biYeSchool = biYeSchool;
    }

    public String getYearInCome() {
        return yearInCome;
    }

    public void setYearInCome(String yearInCome) {
        this.yearInCome = yearInCome;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isHeYanWeChat() {
        return heYanWeChat;
    }

    public void setHeYanWeChat(boolean heYanWeChat) {
        this.heYanWeChat = heYanWeChat;
    }

    public boolean isUpWall() {
        return isUpWall;
    }

    public void setUpWall(boolean isUpWall) {
        this.isUpWall = isUpWall;
    }

    public List<String> getUserTopPic() {
        return userTopPic;
    }

    public void setUserTopPic(List<String> userTopPic) {
        this.userTopPic = userTopPic;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    //查询当前用户的基本信息，没有数据就给用户创建一条
    public static void createUserDetailInfoBean() {
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        // The result arrives in a callback, so Share is not yet updated when this method returns.
        query.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        // If several rows share the username, only the first is copied into Share.
                        updateLocalSpUserBasicInfo(list.get(0));
                    } else {
                        // Fields are set to empty strings and 0 instead of being left null, so a
                        // new row never passes the completeness check until the user fills it in.
                        UserBasicInfoBean userBasic = new UserBasicInfoBean();
                        userBasic.setUsername(Share.get().getUserName());
                        userBasic.setNickName("");
                        userBasic.setWechat("");
                        userBasic.setHeadPic(Share.get().getHeadPic());
                        userBasic.setBirthday("");
                        userBasic.setSex(Share.get().getSex());
                        userBasic.setAddress("");
                        userBasic.setZujiAddress("");
                        userBasic.setXueli("");
                        userBasic.setWork("");
                        userBasic.setHeight(0);
                        userBasic.setWeight(0);
                        userBasic.setBiYeSchool("");
                        userBasic.setYearInCome("");
                        userBasic.setHeYanWeChat(false);
                        userBasic.setUserTopPic(new ArrayList<>());
                        // Share is not updated on this path; the new row's objectId is only
                        // logged.
                        userBasic.save(new SaveListener<String>() {
                            @Override
                            public void done(String objectId, BmobException e) {
                                if (e == null) {
                                    Log.e(TAG, "给用户创建基本信息 数据成功，返回objectId为：" + objectId);
                                } else {
                                    Log.e(TAG, "给用户创建基本信息 创建数据失败：" + e.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    //基本信息是否完整：昵称、头像、生日、现居、身高都填了
    public static boolean isCompleteBasicInfo(UserBasicInfoBean bean) {
        // Example: nickname, avatar, birthday and address all set but height 0 gives false. A null
        // bean gives false, and weight, sex and WeChat are not checked.
        return bean != null && !TextUtils.isEmpty(bean.getNickName()) && !TextUtils.isEmpty(bean.getHeadPic())
                && !TextUtils.isEmpty(bean.getBirthday()) && !TextUtils.isEmpty(bean.getAddress()) && bean.getHeight() > 0;
    }

    //自己的基本信息是否完整（本地保存的），规则同上
    public static boolean isCompleteMyBasicInfo() {
        // Reads Share each time, so it matches the server row only after
        // updateLocalSpUserBasicInfo has run.
        return !TextUtils.isEmpty(Share.get().getNickName()) && !TextUtils.isEmpty(Share.get().getHeadPic())
                && !TextUtils.isEmpty(Share.get().getBirthDay()) && !TextUtils.isEmpty(Share.get().getAddress())
                && Share.get().getHeight() > 0;
    }

    //把自己的基本信息同步到本地
    public static void updateLocalSpUserBasicInfo(UserBasicInfoBean bean) {
        // bean must not be null. It copies twelve fields, with the WeChat ID going to
        // setBmobCurrentUserWechat; sex, heYanWeChat, isUpWall and userTopPic are not copied.
        Share.get().setNickName(bean.getNickName());
        Share.get().setHeadPic(bean.getHeadPic());
        Share.get().setBmobCurrentUserWechat(bean.getWechat());
        Share.get().setBirthDay(bean.getBirthday());
        Share.get().setHeight(bean.getHeight());
        Share.get().setWeight(bean.getWeight());
        Share.get().setAddress(bean.getAddress());
        Share.get().setZujiAddress(bean.getZujiAddress());
        Share.get().setXueli(bean.getXueli());
        Share.get().setBiyeSchool(bean.getBiYeSchool());
        Share.get().setWork(bean.getWork());
        Share.get().setYearInCome(bean.getYearInCome());
    }

    //保存用户选择的头像（只取第一张），userBasicInfoBean 为空时先查询自己的基本信息
    public static void saveUserHeadPic(ArrayList<LocalMedia> result, UserBasicInfoBean userBasicInfoBean) {
        // With no selection nothing is written, neither to Share nor to Bmob.
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        // Uses the real file path and falls back to getAvailablePath when the real path is empty.
        final String headPic = TextUtils.isEmpty(media.getRealPath()) ? media.getAvailablePath() : media.getRealPath();
        Share.get().setHeadPic(headPic); //Mine 回到前台时（onResume 读 Share）即显示所选头像
        // When a bean is passed in, its objectId is used directly and the bean is updated in
        // memory so the caller sees the new avatar; otherwise the row is first looked up by
        // username.
        if (userBasicInfoBean != null) {
            userBasicInfoBean.setHeadPic(headPic);
            updateHeadPic(userBasicInfoBean.getObjectId(), headPic);
            return;
        }
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        query.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        // If no row exists, the new avatar stays only in Share.
                        updateHeadPic(list.get(0).getObjectId(), headPic);
                    } else {
                        Log.e(TAG, "done: 查找UserBasicInfoBean表里面username为自己的数据 为空");
                    }
                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    private static void updateHeadPic(String objectId, final String headPic) {
        // The update uses a fresh bean with only headPic set, rather than the caller's full
        // object, for the row with the given objectId.
        final UserBasicInfoBean bean = new UserBasicInfoBean();
        bean.setHeadPic(headPic);
        bean.update(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    Log.e(TAG, "更新用户头像成功:" + bean.getUpdatedAt());
                    // TUIKitUtil is called only after the server accepts the change, using Share's
                    // current nickname; on failure it is skipped, although Share already holds the
                    // new path.
                    TUIKitUtil.updateProfile(headPic, Share.get().getNickName());
                } else {
                    Log.e(TAG, "更新用户头像失败：" + e.getMessage());
                }
            }
        });
    }
}
