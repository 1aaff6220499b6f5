/*
 * Tests of the bureau and organisation notice lists and the notice detail screen. They reach
 * screens through `PatrolTest` helpers: `openFeature` yields the intent for a feature picked by
 * its menu title, `rows` counts list rows, `frame` advances one frame, `nextScreen` checks and
 * returns the next started intent, and `find` locates a view by id and text. The organisation list
 * loads pages of 10 rows, loads more when scrolled to its footer, and shows a final footer text
 * when there is nothing more. Other tests cover pull-to-refresh, recreation, a missing login and a
 * missing notice.
 */
package com.obleno.zxzz;

import static com.obleno.zxzz.PatrolTest.frame;
import static com.obleno.zxzz.PatrolTest.nextScreen;
import static com.obleno.zxzz.PatrolTest.openFeature;
import static com.obleno.zxzz.PatrolTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.view.activity.KeJiaoJuTongzhiActivity;
import com.obleno.zxzz.view.activity.MessageDetialActivity;
import com.obleno.zxzz.view.activity.ZuZhiTongzhiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

@Config(application = AppTest.AgreedApp.class)
public class NoticeTest extends AppTest {

    /** Scrolls up to the list's footer and lets the scroll settle. */
    private static List<String> scrollToEnd(RecyclerView recycler) {
        // Aims at the last adapter position, where the footer row sits.
        recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        // Sixty frames give the smooth scroll time to finish before the visible texts are read.
        for (int i = 0; i < 60; i++) {
            frame();
        }
        return texts(recycler);
    }

    @Test
    public void bureauNoticesAreListed() {
        loginAs("13800000009");
        Intent open = openFeature("科教局通知", KeJiaoJuTongzhiActivity.class);
        KeJiaoJuTongzhiActivity notices = Robolectric.buildActivity(KeJiaoJuTongzhiActivity.class, open).setup().get();
        // Rows are counted as soon as data arrives, but their texts are read only after one more
        // frame has laid them out.
        waitFor(() -> rows(notices) > 0);
        frame();
        List<String> shown = texts(notices.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("关于开展秋季开学安全检查的通知", "郑州市科教局", "2020-09-19 09:00")));
    }

    @Test
    public void organisationNoticesPageAndOpenTheirDetail() {
        loginAs("13800000005");
        Intent open = openFeature("组织通知", ZuZhiTongzhiActivity.class);
        ZuZhiTongzhiActivity notices = Robolectric.buildActivity(ZuZhiTongzhiActivity.class, open).setup().get();
        RecyclerView recycler = notices.findViewById(R.id.recycler);
        // Exactly 10 rows is the first page.
        waitFor(() -> rows(notices) == 10);
        scrollToEnd(recycler);
        // Reaching the footer loads the second page, so the count grows past 10.
        waitFor(() -> rows(notices) > 10);
        // Scrolls again on each poll until the footer says nothing more will load.
        waitFor(() -> scrollToEnd(recycler).contains("没有更多了"));

        recycler.scrollToPosition(0);
        frame();
        ((View) PatrolTest.find(recycler, R.id.notice_name, "关于国庆节放假的通知").getParent()).performClick();
        Intent detail = nextScreen(notices, MessageDetialActivity.class);
        assertEquals("n701", detail.getStringExtra("MESSAGE_ID"));
        MessageDetialActivity message = Robolectric.buildActivity(MessageDetialActivity.class, detail).setup().get();
        waitFor(() -> texts(message.getWindow().getDecorView()).contains("关于国庆节放假的通知"));
        frame();
        List<String> shown = texts(message.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("消息详情", "第一中学办公室", "2020-09-28 08:00", "放假安排.docx")));
        // the notice's HTML with its charset, so its Chinese text reads as it is
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) message.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        // The HTML is loaded with an explicit UTF-8 encoding, so its Chinese text shows as stored.
        assertEquals("UTF-8", page.encoding);
        assertTrue(page.data.contains("10月1日至8日放假"));
    }

    /**
     * Touched while the refresh is on its way, the list has let go of the old rows: nothing stale is
     * scrolled to. Turned, the screen shows its first page once.
     */
    @Test
    public void aListPulledOrTurnedShowsItsFirstPageOnce() throws Exception {
        loginAs("13800000005");
        ActivityController<ZuZhiTongzhiActivity> controller = Robolectric.buildActivity(ZuZhiTongzhiActivity.class).setup();
        ZuZhiTongzhiActivity notices = controller.get();
        RecyclerView recycler = notices.findViewById(R.id.recycler);
        waitFor(() -> rows(notices) == 10);
        frame();
        // `pullToRefresh` is inherited from `AppTest`, and the scroll is made at once, before the
        // refresh answers.
        pullToRefresh(notices.findViewById(R.id.swipRefresh));
        recycler.scrollBy(0, 3000);
        // The footer is the only text left, which shows the old rows were dropped as the refresh
        // began and the scroll had nothing stale to reach.
        assertEquals(Arrays.asList("上拉加载更多"), texts(recycler));
        // The refresh ends with exactly one page, not old and new rows together.
        waitFor(() -> rows(notices) == 10);

        controller.recreate();
        // The loading dialog closing marks the recreated screen's first answer.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the new screen's first page has come
        // Ten rows after recreation: the first page was added once, not once for the old screen
        // and once for the new.
        assertEquals(10, rows(controller.get()));
    }

    @Test
    public void noticesNeedALogin() {
        ZuZhiTongzhiActivity notices = Robolectric.buildActivity(ZuZhiTongzhiActivity.class).setup().get();
        // With no login, the server's reply turns into a toast, and the empty view stays INVISIBLE
        // rather than showing.
        waitForToast("请重新登录");
        assertEquals(View.INVISIBLE, notices.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void aNoticeThatIsGoneSaysSo() {
        loginAs("13800000005");
        Robolectric.buildActivity(MessageDetialActivity.class,
                new Intent().putExtra("MESSAGE_ID", "missing")).setup();
        waitForToast("数据不存在");
    }
}
