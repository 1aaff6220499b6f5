/*
 * Robolectric tests cover the first launch: the splash screen's agreement dialog and its two
 * links, the decline path, the later start that routes by the stored login flag, and the guide's
 * last page. Most tests run on the default application, where the agreement dialog appears; the
 * routing test runs on AgreedApp. Each test reads or sets its flags through SPUtils.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.obleno.zxzz.view.activity.GuideActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.PasswordLoginActivity;
import com.obleno.zxzz.view.activity.ProtocolActivity;
import com.obleno.zxzz.view.activity.SplashActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class LaunchTest extends AppTest {

    private AlertDialog dialog() {
        // The splash's agreement dialog must be an AlertDialog, or the cast throws.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void firstStartShowsAgreementAndAgreeInitsThenOpensGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tong_yi).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("tongyi_xieyi"));
        assertFalse(dialog.isShowing());
        // Nothing has started at 1400 ms but the guide has by 1600 ms, which pins the splash delay
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first start's path leaves isFirstInstall set to true.
        assertTrue(SPUtils.getInstance().getBoolean("isFirstInstall"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        QMUIQQFaceView face = dialog().findViewById(R.id.qqfaceView);
        Spanned text = (Spanned) face.getText();
        QMUITouchableSpan[] spans = text.getSpans(0, text.length(), QMUITouchableSpan.class);
        // The agreement text must carry exactly two touchable link spans.
        assertEquals(2, spans.length);
        Intent privacy = null;
        for (QMUITouchableSpan span : spans) {
            String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            // Each span is clicked through its own handler rather than by a touch on the text.
            span.onSpanClick(face);
            Intent opened = shadowOf(splash).getNextStartedActivity();
            assertEquals(ProtocolActivity.class.getName(), opened.getComponent().getClassName());
            // The link text is the opened title in 《》 brackets, for example 《隐私政策》 for the title
            // 隐私政策.
            assertEquals(link, "《" + opened.getStringExtra("title") + "》");
            privacy = opened;
        }
        // The intent kept is the last span's, so the privacy link must come second.
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, privacy).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("隐私政策"));
    }

    @Test
    public void declineEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog().findViewById(R.id.exit).performClick();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash without storing the agreement flag.
        assertFalse(SPUtils.getInstance().getBoolean("tongyi_xieyi"));
    }

    @Test
    @Config(application = AgreedApp.class)
    public void laterStartRoutesByLogin() {
        // With isFirstInstall true the start skips the guide, and with no isLogin it goes to
        // password login.
        SPUtils.getInstance().put("isFirstInstall", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1500 ms is past the splash delay that the first test pins between 1400 and 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The same start with isLogin set must open the main screen instead.
        SPUtils.getInstance().put("isLogin", true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastGuidePageOpensPasswordLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.viewPager2);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Jumping without a smooth scroll and then idling lays out page 2 at once.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's only child is its inner RecyclerView, which holds the page views.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        page.performClick();
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Opening login from the last page also finishes the guide.
        assertTrue(guide.isFinishing());
        assertNotNull(page);
    }
}
