/*
 * Signs up a new phone through the registration screen, checks that logging in then opens the
 * profile-completion screen, uploads an avatar picked through the Boxing picker while recording
 * each progress text, and checks that once the profile is done the same login opens the main
 * screen.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obleno.zxzz.view.activity.ImprovePersonalInfomationActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@Config(application = AppTest.AgreedApp.class)
public class ProfileTest extends AppTest {

    /** The screen that logging in as the phone opens. */
    private static String openedByLogin(String phone) {
        // The class name of the first screen started by the activity that loginAs returns.
        return shadowOf(loginAs(phone)).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void avatarIsPickedAndUploadedAndCompletesTheProfile() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.register_phone)).setText("13912340001");
        register.findViewById(R.id.register_get_code).performClick();
        waitForToast("验证码已发送");
        ((EditText) register.findViewById(R.id.register_code)).setText(server.captchaFor("13912340001"));
        ((EditText) register.findViewById(R.id.register_pwd)).setText("123456");
        register.findViewById(R.id.register_submit).performClick();
        waitForToast("注册成功，请登录");
        assertEquals(ImprovePersonalInfomationActivity.class.getName(), openedByLogin("13912340001"));

        ImprovePersonalInfomationActivity profile = Robolectric.buildActivity(ImprovePersonalInfomationActivity.class).setup().get();
        TextView progress = profile.findViewById(R.id.perfect_progress);
        List<String> shown = new ArrayList<>();
        // Every text the progress view takes is recorded, because the percentage is replaced by
        // the final message before the test can read it.
        progress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });

        profile.findViewById(R.id.perfect_avatar).performClick();
        assertEquals(BoxingActivity.class.getName(), shadowOf(profile).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // Answers the pending picker request with 20000 blank bytes named me.png.
        pickPictures(profile, new byte[20000], "me.png");
        waitFor(() -> "头像上传成功".equals(progress.getText().toString()));
        assertTrue(shown.toString(), shown.contains("上传中 100%"));

        // Completing the profile changes where the next login for the same phone lands.
        profile.findViewById(R.id.perfect_done).performClick();
        assertEquals(MainActivity.class.getName(), openedByLogin("13912340001"));
    }
}
