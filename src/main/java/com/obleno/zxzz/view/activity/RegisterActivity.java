/*
 * Sends a captcha request for a valid-looking phone number. On submit it passes the phone, captcha
 * and password to the view model's register call. A successful register stores the phone under
 * USER_NAME with SPUtils, toasts, and closes the screen.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.RequestYZM;
import com.obleno.zxzz.viewmodel.RegisterViewModel;

/**
 * A new account: phone, the captcha sent to it, and a password.
 */
public class RegisterActivity extends BaseActivity {
    private RegisterViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((TextView) findViewById(R.id.textView6)).setText("注册");
        findViewById(R.id.imageView2).setOnClickListener(v -> finish());
        EditText phone = findViewById(R.id.register_phone);
        EditText code = findViewById(R.id.register_code);
        EditText password = findViewById(R.id.register_pwd);
        findViewById(R.id.register_get_code).setOnClickListener(v -> {
            String number = phone.getText().toString().trim();
            // A number passes only with 11 characters and a leading 1. A 10-digit number, or 11
            // digits starting with 2, toasts phone_error and nothing is sent.
            if (number.length() != 11 || !number.startsWith("1")) {
                ToastUtils.showShort(R.string.phone_error);
                return;
            }
            viewModel.getYanZhengMa(this, new RequestYZM(number, "2"));
        });
        // Submit does no local checks: the trimmed values go straight to register, and only the
        // success LiveData acts on the answer.
        findViewById(R.id.register_submit).setOnClickListener(v -> viewModel.register(this,
                phone.getText().toString().trim(), code.getText().toString().trim(), password.getText().toString().trim()));
        viewModel.getYzmLiveData().observe(this, rsp -> ToastUtils.showShort("验证码已发送"));
        viewModel.getRegisterLiveData().observe(this, rsp -> {
            // The phone is read from the box again at success time, so whatever it holds then is
            // what gets saved.
            SPUtils.getInstance().put("USER_NAME", phone.getText().toString().trim());
            ToastUtils.showShort("注册成功，请登录");
            finish();
        });
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        return viewModel;
    }
}
