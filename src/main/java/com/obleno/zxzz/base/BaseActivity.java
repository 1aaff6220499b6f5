package com.obleno.zxzz.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.http.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen's base: it gets the screen's view models before the screen builds its views, and
 * shows their loading, toast and empty signals.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ViewModel> viewModels = new ArrayList<>(initViewModelList());
        viewModels.add(initViewModel());
        for (ViewModel viewModel : viewModels) {
            if (viewModel instanceof BaseViewModel) {
                observe(this, (BaseViewModel) viewModel, this::showEmpty);
            }
        }
    }

    /**
     * Shows a view model's signals on this screen for as long as owner (this screen or one of its
     * fragments) lives.
     */
    void observe(LifecycleOwner owner, BaseViewModel viewModel, Runnable onEmpty) {
        viewModel.getUiState().observe(owner, state -> {
            if (state == BaseViewModel.LOADING) {
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(this);
                    loadingDialog.setMessage("加载中...");
                }
                loadingDialog.show();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (state == BaseViewModel.EMPTY) {
                    onEmpty.run();
                }
            }
        });
        viewModel.getToast().observe(owner, msg -> {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        });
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

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
