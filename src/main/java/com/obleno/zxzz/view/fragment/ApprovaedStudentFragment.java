package com.obleno.zxzz.view.fragment;

import java.util.Arrays;
import java.util.List;

/**
 * The student leaves already approved or rejected, listed as the pending tab lists its own.
 */
public class ApprovaedStudentFragment extends PendingApprovalStudentFragment {

    /** The adapter's two params are empty; the tab is told by the class. */
    public static ApprovaedStudentFragment newInstance(String param1, String param2) {
        return new ApprovaedStudentFragment();
    }

    @Override
    List<Integer> states() {
        return Arrays.asList(1, 2);
    }
}
