// Stand-in for GSYVideoPlayer's OrientationUtils (library not served): only named by a field the app never sets.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
