// Stand-in for the JPush SDK's JPushInterface (SDK not served): push can't be had here.
package cn.jpush.android.api;

public class JPushInterface {
    /** No SDK log to switch here. */
    public static void setDebugMode(boolean debugMode) {
    }
}
