// Stand-in for the JPush SDK's TokenResult (SDK not served): the registered token and its return code.
package cn.jpush.android.ups;

public class TokenResult {
    private final String token;
    private final int returnCode;

    public TokenResult(String token, int returnCode) {
        this.token = token;
        this.returnCode = returnCode;
    }

    public String getToken() {
        return token;
    }

    /** 0 is success. */
    public int getReturnCode() {
        return returnCode;
    }
}
