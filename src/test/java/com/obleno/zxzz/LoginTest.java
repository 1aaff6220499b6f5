/*
 * Robolectric tests that drive the password login, captcha login and register screens against the
 * test `server` inherited from `AppTest`, and check what each flow leaves behind: entries in
 * `SPUtils` preferences, identities in `IdentityReporstory`, the next started activity, or a
 * toast. Every test builds its screen, fills fields through `type`, clicks, then blocks in the
 * inherited `waitFor` or `waitForToast`, because the screens answer asynchronously. One test
 * exercises `RxTimer` directly, since the captcha countdown depends on it.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.database.Identity;
import com.obleno.zxzz.database.IdentityReporstory;
import com.obleno.zxzz.utils.RxTimer;
import com.obleno.zxzz.view.activity.ImprovePersonalInfomationActivity;
import com.obleno.zxzz.view.activity.LoginActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.PasswordLoginActivity;
import com.obleno.zxzz.view.activity.ProtocolActivity;
import com.obleno.zxzz.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every test in this class runs with `AppTest.AgreedApp` as the application class.
 */
@Config(application = AppTest.AgreedApp.class)
public class LoginTest extends AppTest {

    /**
     * Throws ClassCastException when the id names a view that is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so each call reports the next screen
     * in start order and returns null once the queue is empty.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void passwordLoginKeepsTheSessionAndOpensMain() {
        // A seeded phone with its seeded password and the agreement box ticked, so login is
        // expected to succeed.
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(activity, R.id.password_phone, "13800000005");
        type(activity, R.id.password_pwd, "123456");
        ((CheckBox) activity.findViewById(R.id.password_agree)).setChecked(true);
        activity.findViewById(R.id.password_login).performClick();
        // Finishing is the sign that the login response was handled, so none of the asserts below
        // may run before it.
        waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(SPUtils.getInstance().getString("Token").startsWith("Bearer "));
        assertEquals("5", SPUtils.getInstance().getString("CURRENT_IDENTITY"));
        assertEquals("410100", SPUtils.getInstance().getString("ereaCode"));
        // The phone has two identities, and only the first is stored as checked, matching
        // `CURRENT_IDENTITY` 5 above.
        List<Identity> identities = IdentityReporstory.getRepository().getall();
        assertEquals(2, identities.size());
        assertTrue(identities.get(0).isChecked());
        assertFalse(identities.get(1).isChecked());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        PasswordLoginActivity activity = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(activity, R.id.password_phone, "13800000005");
        // The right phone with a different password: the toast text comes from the server, and the
        // screen stays open.
        type(activity, R.id.password_pwd, "654321");
        ((CheckBox) activity.findViewById(R.id.password_agree)).setChecked(true);
        activity.findViewById(R.id.password_login).performClick();
        waitForToast("密码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void captchaLoginCountsDownThenLogsInToTheProfile() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = activity.findViewById(R.id.textView4);
        // Ten digits, one short of a valid number, is refused before any code is sent.
        type(activity, R.id.editTextPhone, "1380000001");
        getCode.performClick();
        waitForToast(activity.getString(R.string.phone_error));

        type(activity, R.id.editTextPhone, "13800000010");
        getCode.performClick();
        // The exact text is the first second after a fresh start, and the label stays unclickable
        // while it counts down.
        waitFor(() -> getCode.getText().toString().equals("119s后可重新获取验证码"));
        assertFalse(getCode.isClickable());

        type(activity, R.id.editTextTextPersonName, server.captchaFor("13800000010"));
        activity.findViewById(R.id.button).performClick();
        // The code is correct, but without the agreement box ticked login is refused and no screen
        // is started.
        waitForToast("请先勾选同意隐私政策和用户协议");
        assertNull(started(activity));

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.button).performClick();
        // `isLogin` is set once login has completed; this phone then lands on the profile screen
        // with identity 8 and its phone as user name.
        waitFor(() -> SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals(ImprovePersonalInfomationActivity.class.getName(), started(activity));
        assertEquals("8", SPUtils.getInstance().getString("CURRENT_IDENTITY"));
        assertEquals("13800000010", SPUtils.getInstance().getString("USER_NAME"));
    }

    @Test
    public void theCountdownTimerStartedAgainStopsTheOneBefore() {
        // A one-shot `timer` of 60 and two `interval`s of 20 started one after another on the same
        // `RxTimer`.
        RxTimer timer = new RxTimer();
        List<String> fired = new ArrayList<>();
        timer.timer(60, n -> fired.add("timer"));
        timer.interval(20, n -> fired.add("first"));
        timer.interval(20, n -> fired.add("second"));
        waitFor(() -> fired.size() >= 6);
        timer.cancel();
        // Compared against a list of "second" as long as `fired` itself, so one call from the
        // pending timer or the first interval fails the test: each new start must dispose of the
        // one before.
        assertEquals(Collections.nCopies(fired.size(), "second"), fired);
    }

    @Test
    public void loginScreenOpensAgreementPagesAndRegister() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click is checked right after it, because `getNextStartedActivity` consumes one
        // intent per call.
        activity.findViewById(R.id.textView14).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        activity.findViewById(R.id.textView15).performClick();
        assertEquals("隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        activity.findViewById(R.id.textView3).performClick();
        assertEquals(RegisterActivity.class.getName(), started(activity));
    }

    @Test
    public void registerWithTheSentCode() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.register_phone, "13912340000");
        activity.findViewById(R.id.register_get_code).performClick();
        waitForToast("验证码已发送");
        type(activity, R.id.register_code, server.captchaFor("13912340000"));
        // A code the server accepts but a three-character password: the six-character rule refuses
        // it.
        type(activity, R.id.register_pwd, "abc");
        activity.findViewById(R.id.register_submit).performClick();
        waitForToast("密码至少6位");

        type(activity, R.id.register_pwd, "abcdef");
        activity.findViewById(R.id.register_submit).performClick();
        // The register screen closes on success and stores the phone as `USER_NAME`.
        waitForToast("注册成功，请登录");
        assertTrue(activity.isFinishing());
        assertEquals("13912340000", SPUtils.getInstance().getString("USER_NAME"));
    }
}
