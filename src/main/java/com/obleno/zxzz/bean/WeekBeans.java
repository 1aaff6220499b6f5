package com.obleno.zxzz.bean;

/**
 * One week of the term in the week strip: its label, whether it is the chosen week, and the
 * current week's number (1-based).
 */
public class WeekBeans {
    private String text;
    private boolean selected;
    private int nowWeek;

    public WeekBeans(String text, boolean selected, int nowWeek) {
        this.text = text;
        this.selected = selected;
        this.nowWeek = nowWeek;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getNowWeek() {
        return nowWeek;
    }
}
