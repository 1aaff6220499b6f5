package com.obleno.zxzz.view.fragment;

import android.content.Intent;

import com.obleno.zxzz.bean.response.ProjectCommentListRsp;
import com.obleno.zxzz.view.activity.ProjectGoToCommentActivity;

import java.util.List;

/**
 * 待评价: the finished training items the user took part in and has not commented on; a row opens
 * the comment form.
 */
public class ProjectCommentDPJItemFragment extends ProjectCommentListFragment {

    public static ProjectCommentDPJItemFragment newInstance(String type) {
        return withType(new ProjectCommentDPJItemFragment(), type);
    }

    @Override
    List<Integer> states() {
        return null;
    }

    @Override
    void open(ProjectCommentListRsp.DataBean.ListBean bean) {
        startActivity(new Intent(getContext(), ProjectGoToCommentActivity.class).putExtra("trainItemId", bean.getTrainItemId()));
    }
}
