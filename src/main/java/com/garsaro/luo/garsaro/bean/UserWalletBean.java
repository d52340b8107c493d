/*
 * Keeps a per-user wallet row (VIP flag, gold balance, points balance) in a Bmob table and mirrors
 * it into the local Share store. queryUserWallet looks up the row by the logged-in username,
 * caches its objectId and balances, and creates a new wallet with 100 gold if none exists.
 * updateUserGoldBalance writes a new gold total under that cached objectId and then passes the
 * gold spent to the overload of updateChatTargetUserIdIntegralBalance that takes the gold amount.
 * Each points method reads another user's wallet, adds an amount derived from Share prices and
 * rates, and writes the total back. Every server call is asynchronous, and failures are only
 * logged.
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
import com.garsaro.luo.util.Arith;

import java.util.List;

/**
 * Used both as the row mapping and as a partial-update carrier: the update methods build a fresh
 * instance, set one balance and send it, so fields left null are not sent.
 */
public class UserWalletBean extends BmobObject {
    private static final String TAG = "UserWalletBean";
    private String username;
    private Boolean isVip;//会员用户（包装类型：部分更新时不设置就不会被写回）
    /**
     * Balances are stored as decimal strings and parsed with Double.parseDouble when read, so a
     * value written from a double looks like "70.0".
     */
    private String goldBalance;//金币余额
    private String integralBalance;//积分余额

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A row with no stored flag leaves the wrapper null, which reads as not VIP.
     */
    public boolean isVip() {
        return isVip != null && isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Null or empty maps to "0" so callers that parse the balance always get a number; a stored
     * "abc" is still returned as is.
     */
    public String getGoldBalance() {

        if (TextUtils.isEmpty(goldBalance)){
            return "0";
        }else {
            return goldBalance;
        }
    }

    public void setGoldBalance(String goldBalance) {
        this.goldBalance = goldBalance;
    }

    /**
     * Same rule as the gold getter: a missing points balance reads as "0", which the points
     * methods rely on before adding to it.
     */
    public String getIntegralBalance() {
        if (TextUtils.isEmpty(integralBalance)){
            return "0";
        }else {
            return integralBalance;
        }
    }

    public void setIntegralBalance(String integralBalance) {
        this.integralBalance = integralBalance;
    }

    /**
     * Must run before updateUserGoldBalance, because it fills the objectId that the update
     * targets.
     */
    public static void queryUserWallet() {
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    // Only the first matching row is used; any other wallets with the same
                    // username are ignored.
                    if (!list.isEmpty()) {
                        UserWalletBean walletBean=list.get(0);
                        // The objectId and balances are copied into Share so later calls can run
                        // without querying again.
                        Share.get().setUser_wallet_bean_object_id(walletBean.getObjectId());
                        Share.get().setIsVip(walletBean.isVip());
                        Share.get().setGoldBalance(walletBean.getGoldBalance());
                        Share.get().setIntegralBalance(walletBean.getIntegralBalance());
                    } else {
                        // An empty result means this user has no wallet yet, so one is created,
                        // seeded with the 100 gold below.
                        createUserWallet();
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    //创建表没有数据  新给用户创建一个钱包
    public static void createUserWallet() {

        // Explicit "0" and false values are written here, so the new row starts with every field
        // set.
        final UserWalletBean userWallet = new UserWalletBean();
        userWallet.setUsername(Share.get().getUserName());
        userWallet.setVip(false);
        userWallet.setGoldBalance("100");
        userWallet.setIntegralBalance("0");
        userWallet.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "给用户创建一个钱包 数据成功，返回objectId为：" + objectId);
                    // Without this cached id, updateUserGoldBalance has no row to target.
                    Share.get().setUser_wallet_bean_object_id(objectId);
                    //为新用户赠送一定的金币---------必须赠送
                    Share.get().setGoldBalance("100");
                } else {
                    Log.e(TAG, "给用户创建一个钱包 创建数据失败：" + e.getMessage());
                }
            }
        });

    }

    //更新用户金币余额,beClalledUserID 被拨打对象的id，只有一个，所以取数组的第0个元素
    public static void updateUserGoldBalance(final double goldBalance, final String[] beCalledUserIDs) {

        // Only goldBalance is set, so the update leaves isVip and integralBalance on the server as
        // they are.
        final UserWalletBean userWalletBean = new UserWalletBean();
        userWalletBean.setGoldBalance(goldBalance + "");
        // The target row is the one cached by queryUserWallet or createUserWallet; if neither has
        // finished yet, the id in Share is whatever it held before.
        userWalletBean.update(Share.get().getUser_wallet_bean_object_id(), new UpdateListener() {

            @Override
            public void done(BmobException e) {
                if (e == null) {
                    Log.e(TAG, "更新用户金币余额成功:" + userWalletBean.getUpdatedAt());
                    //costGold是这次拨打，总账消费的金币
                    double costGold = Double.parseDouble(Share.get().getGoldBalance()) - goldBalance;
                    // The cache is overwritten only after costGold has been computed from the old
                    // value; swapping these lines would make costGold 0.
                    Share.get().setGoldBalance(goldBalance + "");
                    // Only the first callee id is rewarded; a null or empty array skips the reward
                    // but keeps the balance update.
                    if (beCalledUserIDs != null && beCalledUserIDs.length > 0) {
                        updateChatTargetUserIdIntegralBalance(beCalledUserIDs[0], costGold);
                    }
                } else {
                    Log.e(TAG, "更新用户金币余额成失败：" + e.getMessage());
                }
            }
        });


    }

    //更新积分余额
    public static void updateUserIntegralBalance() {
        // With no inviter username stored there is nobody to credit, so nothing is queried.
        if (TextUtils.isEmpty(Share.get().getMyInviteUserName())) {
            return;
        }
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getMyInviteUserName());
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        UserWalletBean walletBean=list.get(0);
                        // The read and the write are separate calls; the written total is the
                        // value read here plus 4.
                        double currentIntegralBalance = Double.parseDouble(walletBean.getIntegralBalance());
                        Log.e(TAG, "查询成功 当前用户的objectId>>>>>：" + walletBean.getObjectId());
                        final UserWalletBean userWalletBean = new UserWalletBean();
                        //邀请码的规则，那个输入我的邀请码，就给我加4积分
                        double inviteIntegral = 4.0;
                        // Example: stored "2" becomes "6.0".
                        userWalletBean.setIntegralBalance((currentIntegralBalance + inviteIntegral) + "");//新增的积分,邀请人的
                        userWalletBean.update(walletBean.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    Log.e(TAG, "done: 更新邀请人积分成功：" + userWalletBean.getUpdatedAt());
                                } else {
                                    Log.e(TAG, "done: 更新邀请人积分失败：" + e.getMessage());
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "done: 查找邀请自己的那个人的钱包数据 为空");
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    //代理人拨打返回积分
    public static void updateChatTargetUserIdIntegralBalance(final String chatTargetUserId) {
        //      代理人还需要返积分   给当前这个被拨打的用户的邀请人积分  需要判断当前拨打对象的身份
        if (!Share.get().getIsAgent()) {
            return;
        }
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        // The target id is matched against the username column, so callers must pass a username.
        query.addWhereEqualTo("username", chatTargetUserId);
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        UserWalletBean walletBean=list.get(0);
                        double currentIntegralBalance = Double.parseDouble(walletBean.getIntegralBalance());
                        Log.e(TAG, "查询成功 当前用户的objectId>>>>>：" + walletBean.getObjectId());
                        final UserWalletBean userWalletBean = new UserWalletBean();
                        //被拨打对象邀请人的积分
                        double profitIntegralUnit;
                        // An empty rate in Share falls back to 0.5 per unit.
                        if (!TextUtils.isEmpty(Share.get().getProfitIntegralUnit())) {
                            profitIntegralUnit = Double.parseDouble(Share.get().getProfitIntegralUnit());
                        } else {
                            profitIntegralUnit = 0.5;
                        }
                        //默认10积分，每次被拨打，奖励给代理人
                        double integral = 10;
                        // The message price, when present, replaces the default of 10 as the base
                        // amount.
                        if (!TextUtils.isEmpty(Share.get().getMessagePrice())) {
                            integral = Double.parseDouble(Share.get().getMessagePrice());
                        }
                        // Example with both defaults: 10 × 0.5 = 5, so stored "3" becomes 8.0.
                        double beInviteIntegral = Arith.mul(integral, profitIntegralUnit);
                        // Arith.add combines the current balance and the reward; its string form
                        // is what gets stored.
                        userWalletBean.setIntegralBalance(Arith.add(currentIntegralBalance, beInviteIntegral) + "");//新增的积分,邀请人的
                        userWalletBean.update(walletBean.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    Log.e(TAG, "done: 更新邀请人积分成功：" + userWalletBean.getUpdatedAt());
                                } else {
                                    Log.e(TAG, "done: 更新邀请人积分失败：" + e.getMessage());
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "done: 查找邀请自己的那个人的钱包数据 为空");
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    //有价值的消耗金币发起音视频   需要返积分
    public static void updateChatTargetUserIdIntegralBalance(final String chatTargetUserId, final double consumeGoldNum) {
        //      代理人还需要返积分   给当前这个被拨打的用户的邀请人积分  需要判断当前拨打对象的身份
        if (!Share.get().getIsAgent()) {
            // Same agent gate as the other overload; updateUserGoldBalance relies on it, so
            // without the flag a paid call credits no points.
            return;
        }
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", chatTargetUserId);
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        UserWalletBean walletBean=list.get(0);
                        double currentIntegralBalance = Double.parseDouble(walletBean.getIntegralBalance());
                        Log.e(TAG, "查询成功 当前用户的objectId>>>>>：" + walletBean.getObjectId());
                        final UserWalletBean userWalletBean = new UserWalletBean();
                        //被拨打对象邀请人的积分
                        double profitIntegralUnit;
                        if (!TextUtils.isEmpty(Share.get().getProfitIntegralUnit())) {
                            profitIntegralUnit = Double.parseDouble(Share.get().getProfitIntegralUnit());
                        } else {
                            profitIntegralUnit = 0.5;
                        }
                        // The base here is the gold actually spent instead of a price, e.g. 30
                        // gold at rate 0.5 adds 15 points.
                        double beInviteIntegral = Arith.mul(consumeGoldNum, profitIntegralUnit);
                        userWalletBean.setIntegralBalance(Arith.add(currentIntegralBalance, beInviteIntegral) + "");//新增的积分,邀请人的
                        userWalletBean.update(walletBean.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    Log.e(TAG, "done: 更新音视频通话代理人积分成功：" + userWalletBean.getUpdatedAt());
                                } else {
                                    Log.e(TAG, "done: 更新音视频通话代理人积分失败：" + e.getMessage());
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "done: 查找邀请自己的那个人的钱包数据 为空");
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    //解锁微信 返积分
    public static void updateUnlockWechatTargetIdIntegralBalance(UserBasicInfoBean userBasicInfoBean) {
        //      代理人还需要返积分   给当前这个被操作的用户的邀请人积分  需要判断当前被操作对象的身份
        if (!Share.get().getIsAgent()) {
            return;
        }
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        // The wallet looked up is the one whose username matches the given UserBasicInfoBean.
        query.addWhereEqualTo("username",userBasicInfoBean.getUsername());
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        UserWalletBean walletBean=list.get(0);
                        double currentIntegralBalance = Double.parseDouble(walletBean.getIntegralBalance());
                        Log.e(TAG, "查询成功 当前用户的objectId>>>>>：" + walletBean.getObjectId());
                        final UserWalletBean userWalletBean = new UserWalletBean();
                        //解锁微信的用户，邀请人的积分
                        double unLockWechatPrice = Double.parseDouble(Share.get().getUnLockWechatPrice());
                        double profitIntegralUnit = Double.parseDouble(Share.get().getProfitIntegralUnit());
                        // Example: price 20 at rate 0.5 credits 10 points to the matched wallet.
                        double beInviteIntegral = Arith.mul(unLockWechatPrice, profitIntegralUnit);
                        userWalletBean.setIntegralBalance(Arith.add(currentIntegralBalance, beInviteIntegral) + "");//新增的积分,邀请人的
                        userWalletBean.update(walletBean.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    Log.e(TAG, "done: 更新微信解锁人积分成功：" + userWalletBean.getUpdatedAt());
                                } else {
                                    Log.e(TAG, "done: 更新微信解锁人积分失败：" + e.getMessage());
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "done: 查找微信解锁自己的那个人的数据 为空");
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }
}
