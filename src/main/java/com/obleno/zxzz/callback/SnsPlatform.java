package com.obleno.zxzz.callback;

/**
 * One share target on the share board: its platform name, and its label and icon as resource names.
 */
public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
}
