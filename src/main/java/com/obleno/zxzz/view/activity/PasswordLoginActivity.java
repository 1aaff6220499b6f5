/*
 * Checks the phone, password and agreement box, registers with the push service, and sends the
 * login with the token the push service returns. On a login answer it stores the session and the
 * user's identities, then opens the profile or main screen and closes itself. The other buttons
 * open the captcha login, register and agreement screens.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.LoginRequest;
import com.obleno.zxzz.bean.response.LoginResponse;
import com.obleno.zxzz.database.Identity;
import com.obleno.zxzz.database.IdentityReporstory;
import com.obleno.zxzz.http.HttpClient;
import com.obleno.zxzz.viewmodel.LoginViewModel;

/**
 * Login with phone and password; it also leads to the captcha login, register and the agreement
 * pages.
 */
public class PasswordLoginActivity extends BaseActivity {
    private LoginViewModel loginViewModel;
    private EditText phone;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        phone = findViewById(R.id.password_phone);
        password = findViewById(R.id.password_pwd);
        // Prefills the phone saved by the last successful login.
        phone.setText(SPUtils.getInstance().getString("USER_NAME"));
        CheckBox agree = findViewById(R.id.password_agree);
        findViewById(R.id.password_to_captcha).setOnClickListener(v -> startActivity(LoginActivity.class));
        findViewById(R.id.password_register).setOnClickListener(v -> startActivity(RegisterActivity.class));
        findViewById(R.id.password_protocol).setOnClickListener(v -> openProtocol(R.string.yonghuxieyi));
        findViewById(R.id.password_privacy).setOnClickListener(v -> openProtocol(R.string.yonghuzhengce));
        findViewById(R.id.password_login).setOnClickListener(v -> login(agree.isChecked()));
        loginViewModel.getLoginLiveData().observe(this, this::onLogin);
    }

    @Override
    protected ViewModel initViewModel() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        return loginViewModel;
    }

    /**
     * Passes the resolved string resource as the title extra.
     */
    private void openProtocol(int title) {
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("title", getString(title));
        startActivity(intent);
    }

    private void login(boolean agreed) {
        String userPhone = phone.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        // Only input of exactly 11 characters starting with "1" passes; a 10-digit number, or one
        // starting with "2", is rejected.
        if (userPhone.length() != 11 || !userPhone.startsWith("1")) {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }
        // Checked after the trim, so a password made only of spaces counts as empty.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        if (!agreed) {
            ToastUtils.showShort("请先勾选同意隐私政策和用户协议");
            return;
        }
        JPushInterface.setDebugMode(false);
        // The login request is sent only from this callback, after token registration answers.
        JPushUPSManager.registerToken(this, "YOUR_JPUSH_APP_KEY", null, "", tokenResult -> {
            // A failed push registration (non-zero code) still logs in, with no registration id.
            loginViewModel.requestLogin(this, new LoginRequest("", userPhone, pwd, 2, userPhone, tokenResult.getReturnCode() == 0 ? tokenResult.getToken() : ""));
        });
    }

    /**
     * Keeps the session as the captcha login does, then opens main (state 1) or the profile (0).
     */
    private void onLogin(LoginResponse response) {
        LoginResponse.DataBean data = response.getData();
        // Stored as head and token joined with nothing between them.
        SPUtils.getInstance().put("Token", data.getTokenHead() + data.getToken());
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("Teacher_ID", data.getUserId());
        // Taken from the field rather than the response, so the next screen start can prefill it.
        SPUtils.getInstance().put("USER_NAME", phone.getText().toString().trim());
        // Clears the stored identities so only this login's powers remain.
        IdentityReporstory.getRepository().deleteAll();
        if (data.getPowers() != null) {
            for (LoginResponse.DataBean.PowersBean power : data.getPowers()) {
                IdentityReporstory.getRepository().insert(new Identity(power.getRoleType(), power.getRoleId(), power.getRoleTypeName(), power.isChecked()));
                // When several powers are checked, the last checked one in the list becomes
                // current.
                if (power.isChecked()) {
                    SPUtils.getInstance().put("CURRENT_IDENTITY", power.getRoleType());
                    SPUtils.getInstance().put("IDENTITY_NAME", power.getRoleTypeName());
                }
            }
        }
        // The area keys are written only when the area code is non-empty; otherwise the values
        // from an earlier login stay.
        if (data.getArea() != null && !TextUtils.isEmpty(data.getArea().getAreaCode())) {
            SPUtils.getInstance().put("ereaCode", data.getArea().getAreaCode());
            SPUtils.getInstance().put("areaName", data.getArea().getAreaName());
        }
        // Runs after the new token is stored.
        HttpClient.ReSetHttpClent();
        // Any state other than 0 opens main.
        startActivity(data.getState() == 0 ? ImprovePersonalInfomationActivity.class : MainActivity.class);
        finish();
    }
}
