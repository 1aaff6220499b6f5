// Stand-in for the JShare SDK's ShareParams (SDK not served): what a share carries.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * Nothing in this stub reads the stored values back, and its share ignores them, whereas the
 * JShare SDK reads them to build what it shares.
 */
public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
