// Stand-in for Umeng analytics' MobclickAgent: keeps the setting, reports nothing.
package com.umeng.analytics;

public class MobclickAgent {
    private static boolean catchUncaughtExceptions = true;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }
}
