// Stand-in for JCore's JCollectionAuth (SDK not served): there is no data collection to allow here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
