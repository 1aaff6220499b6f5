/*
 * Publisher page's homework tab: a PublishAllFragment with publish type 1, keeping the publisher
 * id that withId stores.
 */
package com.obleno.zxzz.view.fragment;

/**
 * The publisher page's homework tab.
 */
public class HomeWorkFragment extends PublishAllFragment {

    public static HomeWorkFragment newInstance(String id, String param2) {
        return withId(new HomeWorkFragment(), id);
    }

    @Override
    protected int publishType() {
        return 1;
    }
}
