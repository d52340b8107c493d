/*
 * Gathers string keys and two integer mode values as public static constants, so every class that
 * reads or writes one of these keys shares a single spelling of it.
 */
package com.garsaro.luo.garsaro.constants;

public class Constants {

    public static final String POSITION = "position";

    public static final String USER_NAME = "userName";
    public static final String UID = "uId";

    public static final String OBJECT_ID = "objectId";

    public static final String PID = "pId";

    public static final String USER_INFO = "userInfo";

    public static final String USER_BASE_INFO = "userBaseInfo";

    public static final String USER_ABOUT_ME = "aboutMe";

    public static final String EDIT_DATA_CARD_TYPE = "editDataCardType";

    public static final String EDIT_DATA_CARD_PIC = "editDataCardPic";

    public static final String FOLLOW_TYPE = "followType";

    public static final String FROM = "from";

    public static final String FROM_SUPER = "mySuper";

    public static final String FROM_JUNIOR = "myJunior";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * MODE_REFRESH is 1 and MODE_LOAD_MORE is 2; the two values differ, so a single int can tell
     * which of the two modes is meant.
     */
    public static final int MODE_REFRESH = 0x01;

    public static final int MODE_LOAD_MORE = 0x02;


    public static final String BUNDLE = "bundle";

}
