// Stand-in for the JPush SDK's JPushUPSManager (SDK not served): registers with no network.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushUPSManager {
    /**
     * Answers on the main thread with return code 0 and this install's token: a random id made
     * once and kept in the app's SharedPreferences.
     */
    public static void registerToken(Context context, String appKey, String appSecret, String token,
                                     UPSRegisterCallBack callBack) {
        SharedPreferences preferences = context.getSharedPreferences("jpush_ups", Context.MODE_PRIVATE);
        String registered = preferences.getString("token", null);
        if (registered == null) {
            registered = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", registered).apply();
        }
        TokenResult result = new TokenResult(registered, 0);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
    }
}
