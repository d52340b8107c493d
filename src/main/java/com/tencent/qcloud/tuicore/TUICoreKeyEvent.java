/*
 * String constants naming events and the keys for their payload values, grouped by feature: calls,
 * sending a message, gifts, top-up, contacts, starting or stopping a call, and forced hang-up.
 * Each group pairs an event name with keys for data such as a user id, a call type or message
 * content. The values are plain strings, so a changed value must be matched by every sender and
 * receiver of that event.
 */
package com.tencent.qcloud.tuicore;

public class TUICoreKeyEvent {

    /**
     * 通话申请-通过事件
     */
    public static final String CLICK_AUDIO_OR_VIDEO = "click_audio_or_video";
    /**
     * Keys for the user id and the call type that go with CLICK_AUDIO_OR_VIDEO.
     */
    public static final String CLICK_AUDIO_OR_VIDEO_USERID = "click_audio_or_video_userid";
    public static final String CLICK_AUDIO_OR_VIDEO_TYPE = "click_audio_or_video_type";


    /**
     * 发送IM-创建会话事件
     */
    public static final String SEND_IM_MESSAGE = "click_send_im_message";
    /**
     * Target user id and content keys for SEND_IM_MESSAGE; the key strings keep the
     * click_send_im_message prefix.
     */
    public static final String SEND_IM_MESSAGE_TARGET_USER_ID = "click_send_im_message_target_user_id";
    public static final String SEND_IM_MESSAGE_CONTENT = "click_send_im_message_content";
    /**
     * A request key and its matching result key, used as they are named.
     */
    public static final String SEND_IM_MESSAGE_HEYAN = "send_im_message_heyan";
    public static final String SEND_IM_MESSAGE_HEYAN_RESULT = "send_im_message_heyan_result";


    /**
     * 赠送礼物事件
     */
    public static final String CLICK_GIFT = "click_gift";
    /**
     * Unlike the other values this one is camelCase, so it must be matched exactly as written.
     */
    public static final String GIFT_LIST_BEAN = "giftListBean";

    /**
     * NoGoldDialog-充值
     */

    public static final String NoGoldDialog_CKCK_CHONGZHI = "click_chongzhi";

    /**
     * 添加通讯录
     */
    public static final String CLICK_FRIEND_CONTACTS = "click_friend_contacts";

    /**
     * 开始IM通话-暂停通话
     */

    public static final String START_IM_CALLING = "start_im_calling";
    /**
     * START_IM_CALLING_USERIDS is plural, so its value may name more than one user; TYPE carries
     * the call kind.
     */
    public static final String START_IM_CALLING_USERIDS = "start_im_calling_userids";
    public static final String START_IM_CALLING_TYPE = "start_im_calling_type";
    /**
     * Its value shares the start_im_calling prefix but is a separate string, so it never equals
     * START_IM_CALLING.
     */
    public static final String STOP_IM_CALLING = "start_im_calling_stop";


    /**
     * Event name plus a key for the kind of forced hang-up.
     */
    public static final String FORCE_HANG_UP_CALLING = "force_hang_up_calling";
    public static final String FORCE_HANG_UP_CALLING_TYPE = "force_hang_up_calling_type";
}
