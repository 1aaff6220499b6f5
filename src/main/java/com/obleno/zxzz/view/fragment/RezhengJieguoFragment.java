package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.response.ReviewParentRsp;
import com.obleno.zxzz.viewmodel.EmptyViewModel;
import com.obleno.zxzz.viewmodel.ReviewParentViewModel;

/**
 * A parent certification's result and, when it failed, the reason; from the detail the hosting
 * ReViewResultActivity loads.
 */
public class RezhengJieguoFragment extends BaseFragment {
    static final String[] RESULTS = {"待审核", "通过审核", "未通过审核"};
    @BindView(R.id.jieguo)
    TextView jieguo;
    @BindView(R.id.yuanyin)
    TextView yuanyin;
    private ReviewParentViewModel viewModel;

    /** The activity's view model holds the detail, so the id (param1) is not read again here. */
    public static RezhengJieguoFragment newInstance(String param1, String param2) {
        return new RezhengJieguoFragment();
    }

    @Override
    protected ViewModel initViewModel() {
        // The hosting activity owns this view model and already shows its loading and toasts.
        viewModel = ViewModelProviders.of(requireActivity()).get(ReviewParentViewModel.class);
        return ViewModelProviders.of(this).get(EmptyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rezheng_jieguo, container, false);
        ButterKnife.bind(this, view);
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), rsp -> {
            ReviewParentRsp.DataBean parent = rsp.getData();
            jieguo.setText(RESULTS[parent.getState()]);
            yuanyin.setText(TextUtils.isEmpty(parent.getReason()) ? "" : "原因：" + parent.getReason());
        });
        return view;
    }
}
