/*
 * Writes long error messages to Logcat as several Log.e entries of at most 3072 characters (3 *
 * 1024) each.
 */
package com.example.xcs_android_med.net;

import android.util.Log;

public class LogUtil {
    /**
     * 每条log显示最大字符长度
     */
    private final static long maxStrLength = 3 * 1024;

    /**
     * 代替Log.e, 全的显示出来
     */
    public void loge(String tag, String logInfo) {
        // Empty or null tags and messages are dropped without logging anything.
        if (tag == null || tag.length() == 0
                || logInfo == null || logInfo.length() == 0) {
            return;
        }
        if (logInfo.length() <= maxStrLength) {
            Log.e(tag, logInfo);
            return;
        }
        // Example: a 7000-character message prints two 3072-character chunks prefixed with dashes,
        // then the remaining 856 characters.
        while (logInfo.length() > maxStrLength) {
            String logContent = logInfo.substring(0, (int) maxStrLength);
            logInfo = logInfo.replace(logContent, "");

            Log.e(tag, "-------------------" + logContent);
        }
        Log.e(tag, "-------------------" + logInfo);
    }
}
