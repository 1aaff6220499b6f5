/*
 * Lists the followed users in a RowAdapter titled 我的关注. Each response is turned into rows by
 * FassActivity.rows, and the list is requested once, on creation.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.adapter.recycler.RowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.viewmodel.GuanZhuListViewModel;

import java.util.ArrayList;

/**
 * The users the logged-in user follows.
 */
public class AttentionActivity extends BaseActivity {
    private GuanZhuListViewModel guanZhuListViewModel;
    private RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RowAdapter(this, "我的关注");
        guanZhuListViewModel.getLiveData().observe(this, rsp -> adapter.add(FassActivity.rows(rsp.getData())));
        guanZhuListViewModel.getGuanzhuList(this);
    }

    /**
     * When the base reports nothing to show, the adapter is given an empty row list. This is the
     * same kind of update it would get from an empty response.
     */
    @Override
    public void showEmpty() {
        adapter.add(new ArrayList<>());
    }

    @Override
    protected ViewModel initViewModel() {
        guanZhuListViewModel = ViewModelProviders.of(this).get(GuanZhuListViewModel.class);
        return guanZhuListViewModel;
    }
}
