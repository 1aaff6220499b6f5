package com.obleno.zxzz.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time helpers for the training courses.
 */
public class TimeUtils {

    /**
     * Where now stands against the span from start to end, both read with pattern: 0 before it, 1
     * within it, 2 after it; -1 when either time does not read.
     */
    public static int isBelong(Date now, String pattern, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            if (now.before(format.parse(start))) {
                return 0;
            }
            return now.after(format.parse(end)) ? 2 : 1;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
