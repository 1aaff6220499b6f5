/*
 * Requests the follower list once on creation and passes it to a RowAdapter as name-and-phone
 * rows; showEmpty gives the adapter an empty list instead.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.obleno.zxzz.adapter.recycler.RowAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.FansRsp;
import com.obleno.zxzz.viewmodel.FansViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who follow the logged-in user.
 */
public class FassActivity extends BaseActivity {
    private FansViewModel fansViewModel;
    private RowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RowAdapter(this, "我的粉丝");
        // Each answer's users go through rows before they reach the adapter.
        fansViewModel.getLiveData().observe(this, rsp -> adapter.add(rows(rsp.getData())));
        fansViewModel.getFansList(this);
    }

    /** A user's row: name and phone. */
    static List<String[]> rows(List<FansRsp.UserBean> users) {
        // One two-item array per user, in the users' order; an empty users list gives an empty
        // result.
        List<String[]> rows = new ArrayList<>();
        for (FansRsp.UserBean user : users) {
            rows.add(new String[]{user.getUserName(), user.getUserPhone()});
        }
        return rows;
    }

    @Override
    public void showEmpty() {
        // Passes an empty list rather than skipping the adapter.
        adapter.add(new ArrayList<>());
    }

    @Override
    protected ViewModel initViewModel() {
        fansViewModel = ViewModelProviders.of(this).get(FansViewModel.class);
        return fansViewModel;
    }
}
