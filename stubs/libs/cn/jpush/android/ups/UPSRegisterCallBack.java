// Stand-in for the JPush SDK's UPSRegisterCallBack (SDK not served): answer of registerToken.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
