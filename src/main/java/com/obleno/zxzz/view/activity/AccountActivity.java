/*
 * Binds the form views and wires three buttons to validation methods that call the view models. It
 * reacts to their LiveData with toasts and field updates. A successful phone change also updates
 * the shown phone, stores it under USER_NAME and posts REFRESH_USER_INFO. The activity registers
 * with BusUtils last in onCreate and unregisters in onDestroy.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.ChangePasswordRequest;
import com.obleno.zxzz.bean.request.ChangeRequest;
import com.obleno.zxzz.bean.request.RequestYZM;
import com.obleno.zxzz.viewmodel.ChangePhoneViewModel;
import com.obleno.zxzz.viewmodel.LoginViewModel;
import com.obleno.zxzz.viewmodel.ModifyViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Account and security: the login phone (heard as the sticky "PHONE" event the mine tab posts),
 * changing it with a captcha sent to the new phone, and changing the password.
 */
public class AccountActivity extends BaseActivity {
    private ChangePhoneViewModel changePhoneViewModel;
    private ModifyViewModel modifyViewModel;
    private LoginViewModel loginViewModel;
    private TextView phone;
    private EditText newPhone;
    private EditText code;
    private EditText oldPwd;
    private EditText newPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ((TextView) findViewById(R.id.textView6)).setText("账号与安全");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        phone = findViewById(R.id.account_phone);
        newPhone = findViewById(R.id.account_new_phone);
        code = findViewById(R.id.account_code);
        oldPwd = findViewById(R.id.account_old_pwd);
        newPwd = findViewById(R.id.account_new_pwd);
        findViewById(R.id.account_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.account_change_phone).setOnClickListener(v -> changePhone());
        findViewById(R.id.account_change_pwd).setOnClickListener(v -> changePwd());
        // The three view models are set only in initViewModelList and initViewModel, so these
        // observers need those to have run before this point.
        loginViewModel.getYzmLiveData().observe(this, yzm -> ToastUtils.showShort("验证码已发送"));
        changePhoneViewModel.getLiveData().observe(this, response -> {
            // Reads the field when the answer arrives, not when the request was sent.
            String userPhone = newPhone.getText().toString().trim();
            ToastUtils.showShort("手机号修改成功");
            onPhone(userPhone);
            SPUtils.getInstance().put("USER_NAME", userPhone);
            // Per BusRegistry, FourFragment's onRefresh hears this tag, so the mine tab reloads
            // the user info.
            BusUtils.post("REFRESH_USER_INFO");
        });
        modifyViewModel.getLiveData().observe(this, response -> {
            ToastUtils.showShort("密码修改成功");
            // Both password fields are emptied once the server confirms the change.
            oldPwd.setText("");
            newPwd.setText("");
        });
        // Registered last because the sticky PHONE event is delivered at registration and calls
        // onPhone, which needs phone already bound.
        BusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches this activity once its views
        // are torn down.
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Bus method for "PHONE" (sticky): shows the login phone.
     */
    public void onPhone(String userPhone) {
        phone.setText("当前手机号：" + userPhone);
    }

    /** The new phone if it is one, else null after telling the user. */
    private String checkedPhone() {
        String userPhone = newPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.showShort(R.string.phone_not_no);
            return null;
        }
        // Only the length and the leading 1 are tested: 13800000000 passes, while 23800000000 and
        // 1380000 are refused with phone_error.
        if (userPhone.length() != 11 || !userPhone.startsWith("1")) {
            ToastUtils.showShort(R.string.phone_error);
            return null;
        }
        return userPhone;
    }

    private void getCode() {
        String userPhone = checkedPhone();
        if (userPhone != null) {
            // type "2": the phone must not belong to an account yet
            loginViewModel.getYanZhengMa(this, new RequestYZM(userPhone, "2"));
        }
    }

    private void changePhone() {
        String userPhone = checkedPhone();
        if (userPhone == null) {
            return;
        }
        // Only emptiness is checked here; ChangeRequest carries the captcha together with the
        // phone.
        String captcha = code.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        changePhoneViewModel.changePhone(new ChangeRequest(userPhone, captcha));
    }

    private void changePwd() {
        // Both passwords are trimmed, so surrounding spaces are never sent; only emptiness is
        // checked before the request.
        String old = oldPwd.getText().toString().trim();
        String pwd = newPwd.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.showShort("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("新密码不能为空");
            return;
        }
        modifyViewModel.changePwd(new ChangePasswordRequest(old, pwd));
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        // ViewModelProviders.of(this) scopes each view model to this activity, so the same
        // instance comes back after a configuration change.
        modifyViewModel = ViewModelProviders.of(this).get(ModifyViewModel.class);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        return Arrays.asList(modifyViewModel, loginViewModel);
    }

    @Override
    protected ViewModel initViewModel() {
        // changePhoneViewModel comes back through initViewModel, and the other two through
        // initViewModelList.
        changePhoneViewModel = ViewModelProviders.of(this).get(ChangePhoneViewModel.class);
        return changePhoneViewModel;
    }
}
