/*
 * Tests of main's mine tab (`fourFragment`) and the screens it opens: profile, account phone and
 * password changes, children, messages, identity switching, fans, following and agreement pages.
 * `mine` logs in through the inherited `loginAs`, selects the tab, waits for the user's name, and
 * clears the install intent that main also starts. `open` taps a view and builds the screen from
 * the intent it started. `waitForRows` forces a layout at a fixed size, because list rows only
 * exist after one. Replies come asynchronously, so checks either wait on a toast or poll with
 * `waitFor`.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obleno.zxzz.database.IdentityReporstory;
import com.obleno.zxzz.view.activity.AccountActivity;
import com.obleno.zxzz.view.activity.AttentionActivity;
import com.obleno.zxzz.view.activity.ChildrenActivity;
import com.obleno.zxzz.view.activity.FassActivity;
import com.obleno.zxzz.view.activity.ImprovePersonalInfomationActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.MessageDetialActivity;
import com.obleno.zxzz.view.activity.MessageListActivity;
import com.obleno.zxzz.view.activity.PasswordLoginActivity;
import com.obleno.zxzz.view.activity.ProtocolActivity;
import com.obleno.zxzz.view.activity.SelectShenFenActivity;
import com.obleno.zxzz.viewmodel.ChangeIdentityViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@Config(application = AppTest.AgreedApp.class)
public class MineTest extends AppTest {

    /** Logs in, opens main on its mine tab and waits for the user's name there. */
    private static MainActivity mine(String phone, String name) {
        // `loginAs` runs before main is built, so the tab loads this user.
        loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.fourFragment);
        // The label is null until the tab's fragment is inflated, so it is checked before its text
        // is read. For a user with no name the expected text is the phone itself.
        waitFor(() -> main.findViewById(R.id.textView25) != null && name.equals(text(main, R.id.textView25)));
        // main also downloads the newer APK and asks to install it: out of the way first
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
        // Without this clear, the next `getNextStartedActivity` in `open` would return the install
        // intent instead of the tapped view's screen.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the view and starts the screen it asks for. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        // Fails with a NullPointerException if the tap starts nothing, and with an assertion error
        // if it starts a different screen.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent it was started with, so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the screen's list to show the texts (rows are laid out as the screen draws). */
    private static void waitForRows(Activity activity, String... rows) {
        // Each poll measures the content exactly at 1080 by 1920 and lays it out, so rows that
        // arrived since the last poll become views.
        waitFor(() -> {
            View content = activity.findViewById(android.R.id.content);
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 1080, 1920);
            // Only containment is checked: row order and extra texts do not matter.
            return texts(content).containsAll(Arrays.asList(rows));
        });
    }

    @Test
    public void mineShowsTheUserAndOpensTheProfile() {
        // This user has a name and a class-teacher identity.
        MainActivity main = mine("13800000006", "李老师");
        assertEquals("已完成认证", text(main, R.id.textView26));
        assertEquals("当前身份：班主任", text(main, R.id.shenfen));
        // For this identity `linearLayout4` shows and `constraintLayout3` (the children entry
        // opened in `childrenOfTheParent`) is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout4).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.constraintLayout3).getVisibility());

        ImprovePersonalInfomationActivity profile = open(main, R.id.textView25, ImprovePersonalInfomationActivity.class);
        // The profile shows name and phone on two lines.
        assertEquals("李老师\n13800000006", text(profile, R.id.perfect_info));
    }

    @Test
    public void accountChangesThePhoneThatLogsIn() {
        MainActivity main = mine("13800000402", "13800000402");
        AccountActivity account = open(main, R.id.zhanghao, AccountActivity.class);
        assertEquals("当前手机号：13800000402", text(account, R.id.account_phone));
        // With no new phone typed, the change is refused with `phone_not_no`.
        account.findViewById(R.id.account_change_phone).performClick();
        waitForToast(account.getString(R.string.phone_not_no));

        type(account, R.id.account_new_phone, "13800000412");
        account.findViewById(R.id.account_get_code).performClick();
        waitForToast("验证码已发送");
        // A wrong code is refused by the server; the code it issued comes from
        // `server.captchaFor`.
        type(account, R.id.account_code, "x");
        account.findViewById(R.id.account_change_phone).performClick();
        waitForToast("验证码错误");
        type(account, R.id.account_code, server.captchaFor("13800000412"));
        account.findViewById(R.id.account_change_phone).performClick();
        waitForToast("手机号修改成功");
        // The same account screen updates its own label after success.
        assertEquals("当前手机号：13800000412", text(account, R.id.account_phone));

        // the mine tab reloads the user and hands the new phone to the account screen
        waitFor(() -> {
            // Each poll drops any intent left from the last try, taps the account entry again and
            // builds a fresh account screen from the new intent. It repeats until the mine tab has
            // reloaded the user and passes the new phone.
            shadowOf(main).getNextStartedActivity();
            main.findViewById(R.id.zhanghao).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            return "当前手机号：13800000412".equals(text(Robolectric.buildActivity(AccountActivity.class, intent).setup().get(), R.id.account_phone));
        });
        // Logging in with the new phone works and stores it as `USER_NAME`.
        loginAs("13800000412");
        assertEquals("13800000412", SPUtils.getInstance().getString("USER_NAME"));
    }

    @Test
    public void accountChangesThePassword() {
        loginAs("13800000403");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // An empty old password is refused before any other check.
        account.findViewById(R.id.account_change_pwd).performClick();
        waitForToast("原密码不能为空");
        type(account, R.id.account_old_pwd, "000000");
        type(account, R.id.account_new_pwd, "654321");
        account.findViewById(R.id.account_change_pwd).performClick();
        // A wrong old password is refused by the server.
        waitForToast("原密码错误");
        type(account, R.id.account_old_pwd, "123456");
        account.findViewById(R.id.account_change_pwd).performClick();
        waitForToast("密码修改成功");

        // After the change, the old password fails at login and the new one logs in, which shows
        // the change reached the server.
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.password_phone, "13800000403");
        type(login, R.id.password_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.password_agree)).setChecked(true);
        login.findViewById(R.id.password_login).performClick();
        waitForToast("密码错误");
        type(login, R.id.password_pwd, "654321");
        login.findViewById(R.id.password_login).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void childrenOfTheParent() {
        MainActivity main = mine("13800000008", "13800000008");
        assertEquals("当前身份：家长", text(main, R.id.shenfen));
        // For the parent identity the two entries swap: `linearLayout4` hides and
        // `constraintLayout3` opens the children screen.
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout4).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.constraintLayout3).getVisibility());
        ChildrenActivity children = open(main, R.id.constraintLayout3, ChildrenActivity.class);
        // Each child row shows the child's name, and at least one shows its school and class.
        waitForRows(children, "王小明", "郑州市第一小学 一年级1班", "王小红");
    }

    @Test
    public void messagesOpenTheirNotice() {
        MessageListActivity messages = open(mine("13800000008", "13800000008"), R.id.constraintLayout2, MessageListActivity.class);
        // The footer text shows that the list has no further page to load.
        waitForRows(messages, "关于国庆节放假的通知", "组织通知第2期", "没有更多了");

        RecyclerView list = messages.findViewById(R.id.recycler);
        // Child 0 is the first row laid out, and its extra `MESSAGE_ID` names the notice the
        // detail screen loads.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals("n701", intent.getStringExtra("MESSAGE_ID"));
        MessageDetialActivity detail = Robolectric.buildActivity(MessageDetialActivity.class, intent).setup().get();
        waitForRows(detail, "关于国庆节放假的通知", "放假安排.docx");
    }

    @Test
    public void switchingIdentityReachesTheServerAndBothTabs() {
        MainActivity main = mine("13800000401", "13800000401");
        assertEquals("当前身份：教师", text(main, R.id.shenfen));
        assertEquals(View.GONE, main.findViewById(R.id.linearLayout4).getVisibility());

        SelectShenFenActivity select = open(main, R.id.constraintLayout4, SelectShenFenActivity.class);
        waitForRows(select, "教师", "校长");
        RecyclerView list = select.findViewById(R.id.recycler);
        // The rows are CheckBoxes: tapping the second one checks it before it is confirmed.
        list.getChildAt(1).performClick();
        assertTrue(((CheckBox) list.getChildAt(1)).isChecked());
        select.findViewById(R.id.button).performClick();
        // Checked right after the tap: the view model reports loading while the switch request is
        // in flight.
        assertTrue(loading(select, ChangeIdentityViewModel.class));
        waitForToast("切换身份成功");
        assertTrue(select.isFinishing());
        assertEquals("7", SPUtils.getInstance().getString("CURRENT_IDENTITY"));
        assertEquals("校长", SPUtils.getInstance().getString("IDENTITY_NAME"));
        // The new identity is stored in preferences, and the second identity in the repository
        // becomes the checked one.
        assertTrue(IdentityReporstory.getRepository().getall().get(1).isChecked());

        // Main, which stayed open, shows the new identity without being rebuilt.
        assertEquals("当前身份：校长", text(main, R.id.shenfen));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout4).getVisibility());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.thirdFragment);
        // The feature tab now lists features for the principal identity.
        waitForRows(main, "照片采集");

        // All preferences are wiped before logging in again. Identity 7 comes back from login, so
        // the switch was stored on the server and not only on the device.
        SPUtils.getInstance().clear(true);
        loginAs("13800000401");
        assertEquals("7", SPUtils.getInstance().getString("CURRENT_IDENTITY"));
    }

    @Test
    public void fansListButNotForParents() {
        // A teacher's fans list opens and shows a fan's name and phone.
        FassActivity fans = open(mine("13800000005", "张老师"), R.id.linearLayout5, FassActivity.class);
        waitForRows(fans, "李老师", "13800000006");

        MainActivity parent = mine("13800000008", "13800000008");
        // A parent gets a toast instead, and no screen is started.
        parent.findViewById(R.id.linearLayout5).performClick();
        waitForToast("家长不具备该功能");
        assertNull(shadowOf(parent).getNextStartedActivity());
    }

    @Test
    public void followingList() {
        AttentionActivity following = open(mine("13800000005", "张老师"), R.id.linearLayout6, AttentionActivity.class);
        waitForRows(following, "王校长");
    }

    @Test
    public void agreementAndPrivacyOpenFromMine() {
        MainActivity main = mine("13800000007", "王校长");
        // Each tap starts `ProtocolActivity`, whose `textView6` shows the page's title.
        assertEquals("用户协议", text(open(main, R.id.textView14, ProtocolActivity.class), R.id.textView6));
        assertEquals("隐私政策", text(open(main, R.id.textView15, ProtocolActivity.class), R.id.textView6));
    }
}
