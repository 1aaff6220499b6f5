package com.obleno.zxzz.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseFragment;
import com.obleno.zxzz.bean.response.ReviewParentRsp;
import com.obleno.zxzz.viewmodel.EmptyViewModel;
import com.obleno.zxzz.viewmodel.ReviewParentViewModel;

/**
 * The parent asking for certification and the student they name; from the detail the hosting
 * ReViewResultActivity loads.
 */
public class ParentInfoFragment extends BaseFragment {
    private ReviewParentViewModel viewModel;

    /** The activity's view model holds the detail, so the id (param1) is not read again here. */
    public static ParentInfoFragment newInstance(String param1, String param2) {
        return new ParentInfoFragment();
    }

    @Override
    protected ViewModel initViewModel() {
        // The hosting activity owns this view model and already shows its loading and toasts.
        viewModel = ViewModelProviders.of(requireActivity()).get(ReviewParentViewModel.class);
        return ViewModelProviders.of(this).get(EmptyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_text, container, false);
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), rsp -> {
            ReviewParentRsp.DataBean parent = rsp.getData();
            view.setText("家长：" + parent.getParentName() + "\n关系：" + parent.getRelation()
                    + "\n电话：" + parent.getParentPhone() + "\n学生：" + parent.getStudentName());
        });
        return view;
    }
}
