/*
 * Lists one publisher's posts page by page. load sends the publisher id from the arguments, this
 * tab's kind and a page size of 10. Each reply's page, total page count and rows go to show.
 */
package com.obleno.zxzz.view.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.bean.request.PublishDetialRequest;
import com.obleno.zxzz.viewmodel.PublisherDetialViewModel;

/**
 * The publisher page's first tab: all posts of the publisher whose user id is the "id" argument.
 */
public class PublishAllFragment extends PostListFragment {
    /**
     * Set in initViewModel. observe and load both use it, so they must run after initViewModel.
     */
    private PublisherDetialViewModel viewModel;

    public static PublishAllFragment newInstance(String id, String param2) {
        return withId(new PublishAllFragment(), id);
    }

    /** The posts' kind: 0 all, 1 homework, 2 comments. */
    protected int publishType() {
        return 0;
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PublisherDetialViewModel.class);
        return viewModel;
    }

    @Override
    protected void observe() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(),
                rsp -> show(rsp.getData().getPage(), rsp.getData().getTotalPage(), rsp.getData().getList()));
    }

    @Override
    protected void load(int page) {
        // Because publishType is protected, a subclass that overrides it changes only the kind
        // sent in this request.
        viewModel.publishDetial(new PublishDetialRequest(page, publishType(), requireArguments().getString("id"), 10));
    }
}
