package com.obleno.zxzz.view.fragment;

import java.util.Arrays;
import java.util.List;

/**
 * The decided tab of 请假审批: the approved and rejected leaves, listed as the pending tab lists.
 */
public class ApprovaedTeacherFragment extends ApprovalTeacherPendingFragment {

    /** The adapter passes no arguments the tab needs. */
    public static ApprovaedTeacherFragment newInstance(String param1, String param2) {
        return new ApprovaedTeacherFragment();
    }

    @Override
    protected List<Integer> states() {
        return Arrays.asList(1, 2);
    }
}
