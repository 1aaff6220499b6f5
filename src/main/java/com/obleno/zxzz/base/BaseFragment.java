package com.obleno.zxzz.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.obleno.zxzz.http.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tab and page fragments: it gets their view models on creation and lets the hosting
 * BaseActivity show their loading, toast and empty signals.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ViewModel> viewModels = new ArrayList<>(initViewModelList());
        viewModels.add(initViewModel());
        for (ViewModel viewModel : viewModels) {
            // A view model shared with the activity (or a sibling) already reaches the screen.
            if (viewModel instanceof BaseViewModel && !((BaseViewModel) viewModel).getToast().hasObservers()) {
                ((BaseActivity) requireActivity()).observe(this, (BaseViewModel) viewModel, this::showEmpty);
            }
        }
    }

    protected abstract ViewModel initViewModel();

    protected List<ViewModel> initViewModelList() {
        return new ArrayList<>();
    }

    /**
     * Called when a view model reports that a request brought no data.
     */
    public void showEmpty() {
    }
}
