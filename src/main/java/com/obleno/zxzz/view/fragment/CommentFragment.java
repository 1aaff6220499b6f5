package com.obleno.zxzz.view.fragment;

/**
 * The publisher page's comments tab: their posts of the comment kind.
 */
public class CommentFragment extends PublishAllFragment {

    public static CommentFragment newInstance(String id, String param2) {
        return withId(new CommentFragment(), id);
    }

    @Override
    protected int publishType() {
        return 2;
    }
}
