package com.obleno.zxzz.utils;

/**
 * Text helpers for values the server sends.
 */
public class TextUtils {

    /**
     * A number's text without trailing zeros after the point, nor the point then left over: Gson
     * reads an untyped 2 as 2.0, and this gives "2" again.
     */
    public static String subZeroAndDot(String number) {
        if (number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}
