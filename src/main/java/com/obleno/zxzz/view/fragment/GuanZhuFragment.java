package com.obleno.zxzz.view.fragment;

/**
 * The exchange tab's following feed: posts of the publishers the reader follows.
 */
public class GuanZhuFragment extends JiaoLiuClassFragment {

    public static GuanZhuFragment newInstance(String param1, String param2) {
        return new GuanZhuFragment();
    }

    @Override
    protected int displayType() {
        return 3;
    }
}
