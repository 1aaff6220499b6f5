// Stand-in for GSYVideoPlayer's PlayerFactory (library not served): keeps the player manager class chosen.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
