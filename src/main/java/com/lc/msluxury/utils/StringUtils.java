/*
 * Two string helpers: an 11-digit phone number check and formatting of a timestamp given in
 * seconds.
 */
package com.lc.msluxury.utils;

import java.text.SimpleDateFormat;

public class StringUtils {
    // 判断手机号码是否正确
    public static boolean isPhoneNum(String phoneNum) {
        String telRegex = "[1][34578]\\d{9}";// "[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是9位数字
        return phoneNum.length() == 11 && phoneNum.matches(telRegex);
    }

    /**
     * 日期转换：秒级时间戳按 type 格式化
     */
    public static String dateFormat(String date, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        // Converts seconds to milliseconds, so "1500000000" becomes 1500000000000. Non-numeric
        // input throws NumberFormatException.
        long timestamp = Long.parseLong(date) * 1000;
        return sdf.format(timestamp);
    }
}
