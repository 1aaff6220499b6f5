package com.obleno.zxzz.utils;

import com.blankj.utilcode.util.BusUtils;

import java.lang.reflect.Method;

/**
 * The registrations that utilcode's Gradle plugin writes into BusUtils at build time, one line a
 * bus method; there is no Gradle here, so the app makes them at start. Without them BusUtils
 * delivers no event.
 */
public class BusRegistry {
    private static boolean registered;

    /** Once a process, as the plugin's registration runs once. */
    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        bus("GONG_GAO_DATA", "com.obleno.zxzz.view.activity.GongGaoDetialActivity", "ReciveData",
                "com.obleno.zxzz.bean.response.GongGaoListResponse$ListBean", "data", true);
        bus("REVIEW_CLASS", "com.obleno.zxzz.view.fragment.ReViewItemFragment", "onRecive",
                "java.lang.String", "viewType", false);
        bus("Change_Shen_Fen", "com.obleno.zxzz.view.fragment.FourFragment", "ChangeSF", "", "", true);
        bus("REFRESH_USER_INFO", "com.obleno.zxzz.view.fragment.FourFragment", "onRefresh", "", "", false);
        bus("PHONE", "com.obleno.zxzz.view.activity.AccountActivity", "onPhone", "java.lang.String", "userPhone", true);
    }

    /**
     * One bus method: the tag it hears, its class, name and parameter (type and name), and whether
     * it also takes the last sticky event. It runs on the posting thread, at priority 0.
     */
    private static void bus(String tag, String className, String funName, String paramType, String paramName, boolean sticky) {
        try {
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            registerBus.invoke(null, tag, className, funName, paramType, paramName, sticky, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
