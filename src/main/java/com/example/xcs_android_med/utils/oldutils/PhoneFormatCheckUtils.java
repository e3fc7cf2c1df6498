/*
 * True only for exactly eleven digits that start with 1 and have a second digit from 3 to 9; null
 * gives false.
 */
package com.example.xcs_android_med.utils.oldutils;

import java.util.regex.Pattern;

public class PhoneFormatCheckUtils {
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }
}
