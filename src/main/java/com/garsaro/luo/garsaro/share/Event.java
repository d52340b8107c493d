/*
 * Groups the payload types posted over EventBus. Each nested class is one event type, and
 * subscribers choose events by class, so the class itself is the key and not its field names.
 * Every field is public and set once in the constructor.
 */
package com.garsaro.luo.garsaro.share;

import com.garsaro.luo.garsaro.bean.DisCoverBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;

import java.util.List;

/**
 * EventBus 事件
 */
public class Event {

    public static class editNickName {
        public String editNickName;

        public editNickName(String editNickName) {
            this.editNickName = editNickName;
        }
    }

    public static class editWeChat {
        public String editWeChat;

        public editWeChat(String editWeChat) {
            this.editWeChat = editWeChat;
        }
    }

    public static class editSchool {
        public String editSchoolName;

        public editSchool(String editSchoolName) {
            this.editSchoolName = editSchoolName;
        }
    }

    public static class editJob {
        public String editJobName;

        public editJob(String editJobName) {
            this.editJobName = editJobName;
        }
    }

    public static class updateUserBaseInfo {
        public UserBasicInfoBean result;

        public updateUserBaseInfo(UserBasicInfoBean result) {
            this.result = result;
        }
    }

    /**
     * The list is stored by reference, so changes the sender makes after posting are seen by
     * receivers.
     */
    public static class updataUserTopPic {
        public List<String> picUrl;

        public updataUserTopPic(List<String> picUrl) {
            this.picUrl = picUrl;
        }
    }

    public static class updataUserInfoDetail {
        public int updataCardType;
        public String updataCardText;
        public List<String> updataCardPic;

        public updataUserInfoDetail(int updataCardType, String updataCardText, List<String> updataCardPic) {
            this.updataCardType = updataCardType;
            this.updataCardText = updataCardText;
            this.updataCardPic = updataCardPic;
        }
    }

    /**
     * Has no fields: posting an instance is the whole signal.
     */
    public static class clickWebViewBack {
    }

    /**
     * position travels with the item, so the receiver can address the same row without searching
     * the list for disCoverBean.
     */
    public static class clickDongTaiMore {
        public int position;
        public DisCoverBean disCoverBean;

        public clickDongTaiMore(int position, DisCoverBean disCoverBean) {
            this.position = position;
            this.disCoverBean = disCoverBean;
        }
    }
}
