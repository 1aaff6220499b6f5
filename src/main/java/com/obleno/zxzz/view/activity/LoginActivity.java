/*
 * Runs phone-and-code sign-in. It checks the phone number and asks LoginViewModel for a code, then
 * counts down 120 seconds before another code can be requested. On login it registers with JPush
 * and sends the login request with the returned push token. Two LiveData observers set up in
 * setListener drive the flow: the code result starts the RxTimer countdown, whose ticks land in
 * action. The login result writes the token, user id, roles and area into SPUtils and the Identity
 * table, then opens the next screen. loginViewModel must be set by initViewModel before
 * setListener or login run, since both dereference it.
 */
package com.obleno.zxzz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.zxzz.R;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.request.LoginRequest;
import com.obleno.zxzz.bean.request.RequestYZM;
import com.obleno.zxzz.bean.response.GetYanzhengma;
import com.obleno.zxzz.bean.response.LoginResponse;
import com.obleno.zxzz.database.Identity;
import com.obleno.zxzz.database.IdentityReporstory;
import com.obleno.zxzz.http.BaseViewModel;
import com.obleno.zxzz.http.HttpClient;
import com.obleno.zxzz.utils.AnimatorUtils;
import com.obleno.zxzz.utils.RxTimer;
import com.obleno.zxzz.viewmodel.LoginViewModel;

import java.util.List;

/**
 * One instance is both the click listener for all seven clickable views and the receiver of
 * RxTimer ticks, so button handling and the countdown share the same fields.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, RxTimer.RxAction {
    /**
     * Created on the first code result and reused for later countdowns; cancelled when the
     * countdown ends and in onDestroy.
     */
    private RxTimer rxTimer;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.editTextTextPersonName)
    EditText editTextTextPersonName;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.button)
    Button button;
    private LoginViewModel loginViewModel;
    private BaseViewModel baseViewModel;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    /**
     * Seconds left on the resend countdown; reset to 120 on each code result and lowered by one
     * per tick in action.
     */
    private int duration = 120;

    private String TAG = LoginActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setListener();
        new AnimatorUtils().translat(view2);
    }


    @Override
    protected ViewModel initViewModel() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        return loginViewModel;
    }

    /**
     * Prefills the phone field with the number saved under USER_NAME by the last successful login,
     * then wires clicks, text watchers and the two observers. The observers are tied to this
     * activity's lifecycle, so they deliver only while it is started and are removed when it is
     * destroyed.
     */
    private void setListener() {
        String userName = SPUtils.getInstance().getString("USER_NAME");
        if (!TextUtils.isEmpty(userName)) {
            editTextPhone.setText(userName);
        }
        textView4.setOnClickListener(this);
        textView14.setOnClickListener(this);
        textView5.setOnClickListener(this);
        textView3.setOnClickListener(this);
        button.setOnClickListener(this);
        imageView.setOnClickListener(this);
        textView15.setOnClickListener(this);
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the phone field has text; tapping it empties the
                // field, which hides the icon again.
                if (!TextUtils.isEmpty(s)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        });
        editTextTextPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button looks selected only at exactly six characters, e.g. "12345" leaves it
                // unselected and "123456" selects it; selection changes only its look, as onClick
                // calls login either way.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);

                }
            }
        });

        loginViewModel.getYzmLiveData().observe(this, new Observer<GetYanzhengma>() {
            @Override
            public void onChanged(GetYanzhengma getYanzhengma) {
                // Making the resend view unclickable before the timer starts stops repeat requests
                // while the countdown runs; action makes it clickable again at the end.
                textView4.setClickable(false);
                textView4.setTextColor(getResources().getColor(R.color.s99));
                if (rxTimer == null) {
                    rxTimer = new RxTimer();
                }
                // Resetting here makes each new code result restart the full 120 seconds instead
                // of continuing the old count.
                duration = 120;
                rxTimer.interval(1000, LoginActivity.this);
            }
        });
        loginViewModel.getLoginLiveData().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                // The stored Token is the head and the token joined with nothing between, e.g.
                // head "H " and token "t1" give "H t1".
                SPUtils.getInstance().put("Token", loginResponse.getData().getTokenHead() + loginResponse.getData().getToken());
                SPUtils.getInstance().put("isLogin", true);
                SPUtils.getInstance().put("Teacher_ID", loginResponse.getData().getUserId());
                //存入身份
                List<LoginResponse.DataBean.PowersBean> powers = loginResponse.getData().getPowers();
                // The table is emptied before inserting, so it holds only this login's roles, and
                // with null powers it stays empty. If more than one power is checked, the last
                // checked one in list order sets CURRENT_IDENTITY and IDENTITY_NAME.
                IdentityReporstory.getRepository().deleteAll();
                if (powers != null) {
                    for (LoginResponse.DataBean.PowersBean powersBean : powers) {
                        IdentityReporstory.getRepository().insert(new Identity(powersBean.getRoleType(), powersBean.getRoleId(), powersBean.getRoleTypeName(), powersBean.isChecked()));
                        if (powersBean.isChecked()) {
                            SPUtils.getInstance().put("CURRENT_IDENTITY", powersBean.getRoleType());
                            SPUtils.getInstance().put("IDENTITY_NAME", powersBean.getRoleTypeName());
                        }
                    }

                }
                // State 0 opens ImprovePersonalInfomationActivity and state 1 opens MainActivity;
                // any other value starts no screen, though the steps below still run.
                if (loginResponse.getData().getState() == 0) {
                    startActivity(ImprovePersonalInfomationActivity.class);
                } else if (loginResponse.getData().getState() == 1) {
                    startActivity(new Intent(getContext(), MainActivity.class));
                }
                // Runs only after the new Token has been stored above.
                HttpClient.ReSetHttpClent();
                // Saved here so setListener prefills this number on the next visit.
                SPUtils.getInstance().put("USER_NAME", editTextPhone.getText().toString().trim());
                // Closes the activities stacked above PasswordLoginActivity, and that one as well
                // because the flag is true.
                ActivityUtils.finishToActivity(PasswordLoginActivity.class, true);
                // Area values are written only when an area with a non-empty code comes back;
                // otherwise earlier saved values stay. The key is spelled ereaCode, and
                // MainActivity reads the same spelling.
                if (loginResponse.getData().getArea()!=null &&!TextUtils.isEmpty(loginResponse.getData().getArea().getAreaCode())) {
                        SPUtils.getInstance().put("ereaCode", loginResponse.getData().getArea().getAreaCode());
                        SPUtils.getInstance().put("areaName", loginResponse.getData().getArea().getAreaName());
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView5:
                finish();
                break;
            case R.id.textView4:
                getYanzhengma();
                break;
            case R.id.imageView:
                editTextPhone.setText("");
                break;
            case R.id.button:
                login();
                break;
            case R.id.textView3:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.textView14:
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("title", getResources().getString(R.string.yonghuxieyi));
                startActivity(intent);
                break;
            case R.id.textView15:
                Intent policyIntent = new Intent(this, ProtocolActivity.class);
                policyIntent.putExtra("title", getResources().getString(R.string.yonghuzhengce));
                startActivity(policyIntent);
                break;

        }
    }

    /**
     * Uses the same phone rule as login: 11 characters starting with 1. For example, "13800000000"
     * passes, while "1380000000" (10 characters) and "23800000000" fail. The countdown does not
     * start here; it starts only when the view model posts to getYzmLiveData.
     */
    public void getYanzhengma() {
        String phone = editTextPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.phone_not_no);
            return;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showShort(R.string.phone_error);
            return;
        }

        loginViewModel.getYanZhengMa(this, new RequestYZM(phone, "1"));
    }

    /**
     * Checks run in a fixed order: empty phone, phone format, empty code, then the agreement
     * checkbox. The first failure shows a message and stops.
     */
    private void login() {
        String phone = editTextPhone.getText().toString().trim();
        String yzm = editTextTextPersonName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtils.showShort("手机号格式错误");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        if (!checkBox.isChecked()) {
            Toast.makeText(this, "请先勾选同意隐私政策和用户协议", Toast.LENGTH_LONG).show();
            return;
        }
        /**
         * 用户点击登录需要调用一次 registerToken 的接口, 取回 token
         */
        JPushInterface.setDebugMode(false);
        // The login request is sent from inside this callback, so nothing goes to the server until
        // JPush answers.
        JPushUPSManager.registerToken(this, "YOUR_JPUSH_APP_KEY", null, "", new UPSRegisterCallBack() {
            @Override
            public void onResult(TokenResult tokenResult) {
                // A failed push registration (non-zero code) still logs in, with no registration id.
                loginViewModel.requestLogin(LoginActivity.this, new LoginRequest(yzm, phone, "", 1, phone, tokenResult.getReturnCode() == 0 ? tokenResult.getToken() : ""));
            }
        });


    }

    /**
     * Ignores the tick count and uses duration instead. Starting from 120, the first 120 calls
     * show 119s down to 0s. The 121st call finds duration at 0, restores the orange prompt, makes
     * the view clickable and cancels the timer.
     */
    @Override
    public void action(long number) {
        if (duration > 0) {
            duration--;
            textView4.setText(duration + "s后可重新获取验证码");
        } else {
            textView4.setTextColor(getResources().getColor(R.color.oriange));
            textView4.setText("重新获取验证码");
            textView4.setClickable(true);
            rxTimer.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep firing into this finished screen.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }
}
