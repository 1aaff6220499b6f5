package com.obleno.zxzz.bean;

/**
 * One week of the term in the week strip: its label, whether it is the chosen week, and the
 * current week's number (1-based).
 */
public class WeekBeans {
    private String text;
    private boolean index;
    private int nowWeek;

    public WeekBeans(String text, boolean index, int nowWeek) {
        this.text = text;
        this.index = index;
        this.nowWeek = nowWeek;
    }

    public String getText() {
        return text;
    }

    public boolean isIndex() {
        return index;
    }

    public int getNowWeek() {
        return nowWeek;
    }
}
