/*
 * Maps a month and day to a zodiac sign name using a cutoff day for each month.
 */
package com.garsaro.luo.util;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final String[] XINGZUO = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // 每月中进入下一个星座的日子（1月20日起为水瓶座……）
    private static final int[] XINGZUO_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * 由月、日（可不补零，如 "3"、"7"）算出星座；不是合法的月日时返回空串
     */
    public static String calculateXingzuo(String month, String day) {
        int m;
        int d;
        try {
            m = Integer.parseInt(month.trim());
            d = Integer.parseInt(day.trim());
        } catch (Exception e) {
            return "";
        }
        if (m < 1 || m > 12 || d < 1 || d > 31) {
            return "";
        }
        // Before the cutoff, the sign is that month's entry; otherwise it is the next entry. "3"
        // and "7" give index 2, 双鱼座, and December from the 22nd reaches the thirteenth entry, 摩羯座
        // again.
        return d < XINGZUO_START_DAY[m - 1] ? XINGZUO[m - 1] : XINGZUO[m];
    }
}
