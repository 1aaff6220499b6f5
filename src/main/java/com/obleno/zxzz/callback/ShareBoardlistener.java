package com.obleno.zxzz.callback;

/**
 * Hears which platform of the share board was tapped.
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform_name);
}
