/*
 * Shows the stored login identities and switches the current one. The list comes from the identity
 * repository and is also handed to the adapter. The button sends the role id of each checked entry
 * to the ViewModel. When the ViewModel delivers a result, the checked entries are written back
 * through the repository, the role type and name are saved to preferences, a sticky bus event is
 * posted and the screen closes.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.adapter.recycler.ChangeShenFenAdapter;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.IdentityRsp;
import com.obleno.zxzz.database.Identity;
import com.obleno.zxzz.database.IdentityReporstory;
import com.obleno.zxzz.viewmodel.ChangeIdentityViewModel;

import java.util.List;

public class SelectShenFenActivity extends BaseActivity {

    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ChangeShenFenAdapter changeShenFenAdapter;
    private List<Identity> list;
    private ChangeIdentityViewModel changeIdentityViewModel;
    /**
     * The entry that was checked when the screen opened. If several are checked, the last in list
     * order wins; it is null if none is checked.
     */
    private Identity defaultChecked;
    private IdentityReporstory identityReporstory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shen_fen);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected ViewModel initViewModel() {
        changeIdentityViewModel = ViewModelProviders.of(this).get(ChangeIdentityViewModel.class);
        return changeIdentityViewModel;
    }

    private void init() {
        textView6.setText("登录身份");
        identityReporstory = IdentityReporstory.getRepository();
        // The same list serves for display and for finding checked entries, both at open and after
        // the switch request returns.
        list = identityReporstory.getall();
        for (Identity bean : list) {
            if (bean.isChecked()) {
                defaultChecked = bean;
            }
        }
        changeIdentityViewModel.getLiveData().observe(this, new Observer<IdentityRsp>() {
            @Override
            public void onChanged(IdentityRsp rsp) {
                // For each checked entry, both the entry checked at open and the one checked now
                // are passed to update, so the repository receives the state of each.
                for (Identity identity : list) {
                    if (identity.isChecked()) {
                        identityReporstory.update(defaultChecked);
                        identityReporstory.update(identity);
                        // Saves the new role type and name under these preference keys. Posting
                        // the event sticky lets receivers that register later still get it.
                        SPUtils.getInstance().put("CURRENT_IDENTITY", identity.getRoleType());
                        SPUtils.getInstance().put("IDENTITY_NAME", identity.getRoleTypeName());
                        ToastUtils.showShort("切换身份成功");
                        BusUtils.postSticky("Change_Shen_Fen");
                        finish();
                    }
                }
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        changeShenFenAdapter = new ChangeShenFenAdapter(this, list);
        recycler.setAdapter(changeShenFenAdapter);


    }

    @OnClick({R.id.imageView2, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView2:
                finish();
                break;
            case R.id.button:
                // Without a list there is nothing to send, so the tap does nothing.
                if (list == null) {
                    return;
                }
                // Every checked entry triggers its own request by role id.
                for (Identity identity : list) {
                    if (identity.isChecked()) {
                        changeIdentityViewModel.ChangIdentity(SelectShenFenActivity.this, identity.getRoleId());
                    }
                }
                break;
        }
    }
}
