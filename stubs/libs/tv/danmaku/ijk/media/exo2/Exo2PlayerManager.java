// Stand-in for GSYVideoPlayer's Exo2PlayerManager (library not served): names the Exo2 player choice.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
