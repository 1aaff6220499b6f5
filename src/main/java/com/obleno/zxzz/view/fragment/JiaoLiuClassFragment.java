/*
 * Feeds PostListFragment from JiaoLiuViewModel. load(page) requests a page of 10 for
 * displayType(), and observe() hands each response's page, total page count and rows to show(). A
 * subclass changes only displayType(); GuanZhuFragment returns 3 for the following feed.
 */
package com.obleno.zxzz.view.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.bean.request.JiaoLiuHomeRequest;
import com.obleno.zxzz.viewmodel.JiaoLiuViewModel;

/**
 * The exchange tab's class feed: posts sent to the reader's classes.
 */
public class JiaoLiuClassFragment extends PostListFragment {
    /**
     * Set in initViewModel, before observe() and load() read it.
     */
    private JiaoLiuViewModel viewModel;

    public static JiaoLiuClassFragment newInstance(String param1, String param2) {
        return new JiaoLiuClassFragment();
    }

    /** The feed's exchangeDisplayType. */
    protected int displayType() {
        // Read on each load, so an override changes every request the feed makes.
        return 2;
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(JiaoLiuViewModel.class);
        return viewModel;
    }

    @Override
    protected void observe() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(),
                rsp -> show(rsp.getPage(), rsp.getTotalPage(), rsp.getList()));
    }

    @Override
    protected void load(int page) {
        viewModel.getJiaoLiu(this, new JiaoLiuHomeRequest(displayType(), page, 10));
    }
}
