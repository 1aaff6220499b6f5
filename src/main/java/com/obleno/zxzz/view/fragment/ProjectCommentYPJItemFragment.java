package com.obleno.zxzz.view.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.bean.response.ProjectCommentListRsp;
import com.obleno.zxzz.view.activity.ProjectCommentDetailActivity;
import com.obleno.zxzz.viewmodel.ProjectCommentItemViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * 已评价: the user's comments in the states the screen's filter picked (all at first); a row opens
 * the comment's detail.
 */
public class ProjectCommentYPJItemFragment extends ProjectCommentListFragment {
    private List<Integer> states = Arrays.asList(0, 1, 2);

    public static ProjectCommentYPJItemFragment newInstance(String type) {
        return withType(new ProjectCommentYPJItemFragment(), type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen publishes the filter through its own view model as it comes back from the
        // filter screen; the reload on resume then asks for the new states.
        ViewModelProviders.of(requireActivity()).get(ProjectCommentItemViewModel.class).getRefresh().observe(this, list -> states = list);
    }

    @Override
    List<Integer> states() {
        return states;
    }

    @Override
    void open(ProjectCommentListRsp.DataBean.ListBean bean) {
        startActivity(new Intent(getContext(), ProjectCommentDetailActivity.class).putExtra("id", bean.getTrainItemId()));
    }
}
