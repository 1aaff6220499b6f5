package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obleno.zxzz.view.activity.ImprovePersonalInfomationActivity;
import com.obleno.zxzz.view.activity.PasswordLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@Config(application = AppTest.AgreedApp.class)
public class ProfileTest extends AppTest {

    @Test
    public void firstLoginLeadsToProfileWhereTheAvatarIsUploaded() throws Exception {
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.password_phone)).setText("13800000010");
        ((EditText) login.findViewById(R.id.password_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.password_agree)).setChecked(true);
        login.findViewById(R.id.password_login).performClick();
        waitFor(login::isFinishing);
        Intent profileIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ImprovePersonalInfomationActivity.class.getName(), profileIntent.getComponent().getClassName());

        ImprovePersonalInfomationActivity profile = Robolectric.buildActivity(ImprovePersonalInfomationActivity.class, profileIntent).setup().get();
        TextView progress = profile.findViewById(R.id.perfect_progress);
        List<String> shown = new ArrayList<>();
        progress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(new byte[20000]);
        }
        profile.findViewById(R.id.perfect_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(BoxingActivity.class.getName(), pick.intent.getComponent().getClassName());

        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((android.view.ViewGroup) list.getParent()).getChildAt(2).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> "头像上传成功".equals(progress.getText().toString()));
        assertTrue(shown.toString(), shown.contains("上传中 100%"));
    }
}
