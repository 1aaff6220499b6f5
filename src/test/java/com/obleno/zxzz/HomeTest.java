/*
 * Robolectric tests drive the home tab and the notice, news, activity, search and area-picker
 * screens it starts, logging in through inherited helpers and then waiting on the main looper
 * until the stub server's answers show. A tap does not really start the next screen: it only
 * records an Intent on the tapping activity, and the test builds the target activity from that
 * intent. So the recorded starts must be taken in order, one screen at a time. home() and main()
 * prepare the main screen, row(), click() and openRow() bring a row into view before reading or
 * tapping it, page() finds a tab's list by fragment tag, and share() and utf8Page() check detail
 * screens.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.view.activity.ActivListActivity;
import com.obleno.zxzz.view.activity.ActiveInfoActivity;
import com.obleno.zxzz.view.activity.GongGaoDetialActivity;
import com.obleno.zxzz.view.activity.GongGaoListActivity;
import com.obleno.zxzz.view.activity.GongGaoSearchActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.NewsInfomationActivity;
import com.obleno.zxzz.view.activity.SearchActivity;
import com.obleno.zxzz.view.activity.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab and the screens it opens, against the stub server's seed: the seed accounts' area
 * is 410100 (郑州市), with two linked schools; 410102 (中原区) has a school of its own, 410105 (金水区)
 * nothing.
 */
@Config(application = AppTest.AgreedApp.class)
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheLatestNoticesAndNewsAndScrollingLoadsTheNextPage() {
        // Location is denied before the screen starts, so the home tab takes its no-permission
        // path and shows the dialog asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = home();
        RecyclerView news = main.findViewById(R.id.RecyclerView);
        // location is not granted: the tab asks for it to be turned on
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).contains("请在设置中打开定位")));
        assertEquals("郑州市", text(main, R.id.address_text));
        assertEquals("关于国庆节放假的通知", text(main, R.id.gonggao_1));
        assertEquals("实验小学中秋放假安排", text(main, R.id.gonggao_2));
        assertEquals(11, news.getAdapter().getItemCount()); // a page of 10 and the footer
        assertTrue(texts(news).contains("我校举行秋季运动会"));

        swipeUp(news);
        // 13 is twelve rows and the footer: the ten of page one plus the two of page two.
        waitFor(() -> news.getAdapter().getItemCount() == 13);
        // Position 11 is the last row of page two, the one just before the footer.
        assertTrue(row(news, 11).contains("期中考试质量分析会召开"));

        // Only the intent is recorded here, so the news detail screen itself is never created in
        // this test.
        Intent open = openRow(main, news, 0);
        assertEquals(NewsInfomationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("n1", open.getStringExtra("news_id"));
    }

    @Test
    public void backToTheHomeTabShowsItsFirstPageOnceAndPagesOn() {
        MainActivity main = home();
        RecyclerView before = main.findViewById(R.id.RecyclerView);
        swipeUp(before);
        waitFor(() -> before.getAdapter().getItemCount() == 13);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.secondFragment);
        // Idling lets the fragment transaction of the tab switch run before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onBackPressed(); // back from the exchange tab: the same home tab, with a new view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView news = main.findViewById(R.id.RecyclerView);
        // The count is back to 11, not the 13 held before leaving, so the second page loaded
        // earlier is dropped with the old view.
        waitFor(() -> news.getAdapter().getItemCount() == 11);
        row(news, 0); // it comes back at the end it showed
        swipeUp(news);
        // Paging goes on from page one's end and reaches 13 just as it did the first time.
        waitFor(() -> news.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aRefreshThatBringsNothingLeavesNoOldRowsToScrollOrTap() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.gonggao_list).performClick();
        // The click only records the start, so the list screen is built from the intent the home
        // tab recorded.
        GongGaoListActivity notices = Robolectric.buildActivity(GongGaoListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView page = page(notices, 0);
        waitFor(() -> page.getAdapter().getItemCount() > 1);
        // The first text of the first row is kept to prove it is gone after the failed refresh.
        String notice = row(page, 0).get(0);
        SPUtils.getInstance().remove("Token"); // the login runs out meanwhile
        // The SwipeRefreshLayout is the list's grandparent in the page layout.
        pullToRefresh((SwipeRefreshLayout) page.getParent().getParent());
        waitForToast("请重新登录");
        assertFalse(texts(page).contains(notice));

        // ShadowToast.reset clears the toasts shown so far, so the notice screen's toast is not
        // counted again for the home tab.
        ShadowToast.reset();
        RecyclerView news = main.findViewById(R.id.RecyclerView);
        pullToRefresh(main.findViewById(R.id.swipRefresh));
        waitForToast("请重新登录");
        // A swipe after the failed refresh must not bring back a row from before it.
        swipeUp(news);
        assertFalse(texts(news).contains("我校举行秋季运动会"));
    }

    @Test
    public void newsDetailShowsTheNewsAndItsShareCompletes() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsInfomationActivity.class)
                .putExtra("news_id", "n1").putExtra("imgUrl", "");
        NewsInfomationActivity detail = Robolectric.buildActivity(NewsInfomationActivity.class, intent).setup().get();
        // The title is filled only once the detail answer arrives, so the test waits on it before
        // any assertion.
        waitFor(() -> text(detail, R.id.textView17).length() > 0);
        assertEquals("学校快讯", text(detail, R.id.textView6));
        assertEquals("我校举行秋季运动会", text(detail, R.id.textView17));
        assertEquals("郑州市第一中学", text(detail, R.id.textView34));
        // Only the shape is fixed: the pattern accepts any day from 20 to 29 of September 2020 and
        // any hh:mm time.
        assertTrue(text(detail, R.id.textView35).matches("2020-09-2\\d \\d\\d:\\d\\d"));
        // The body is read from the web view's last loadDataWithBaseURL call, not from the views.
        assertTrue(utf8Page(detail).contains("我校举行秋季运动会"));
        assertTrue(row(detail.findViewById(R.id.fileRecycler), 0).contains("运动会秩序册.pdf"));
        share(detail, "微信");
    }

    @Test
    public void noticesShowATabPerLinkedSchoolAndARowOpensTheNoticeWhichShares() {
        MainActivity main = home();
        main.findViewById(R.id.gonggao_list).performClick();
        GongGaoListActivity notices = Robolectric.buildActivity(GongGaoListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = notices.findViewById(R.id.tabLayout2);
        waitFor(() -> tabs.getTabCount() > 0);
        List<String> schools = tabTexts(tabs);
        assertTrue(schools.contains("郑州市第一中学") && schools.contains("郑州市实验小学"));
        // That school belongs to 410102, not to the logged-in area, so it gets no tab.
        assertFalse(schools.contains("中原区第一小学"));

        // The same index selects the tab and looks up the pager page, so tab order and page
        // position must agree.
        tabs.getTabAt(schools.indexOf("郑州市实验小学")).select();
        RecyclerView page = page(notices, schools.indexOf("郑州市实验小学"));
        waitFor(() -> page.getAdapter().getItemCount() > 1);
        assertEquals(3, page.getAdapter().getItemCount());
        assertTrue(row(page, 1).contains("一年级新生入学须知"));

        // openRow returns the intent the notice list recorded, and the detail screen is built from
        // it.
        GongGaoDetialActivity detail = Robolectric.buildActivity(GongGaoDetialActivity.class,
                openRow(notices, page, 1)).setup().get();
        assertEquals("一年级新生入学须知", text(detail, R.id.title));
        assertEquals("2020-09-01 09:00:00", text(detail, R.id.time));
        assertTrue(utf8Page(detail).contains("一年级新生入学须知"));
        share(detail, "QQ");
    }

    @Test
    public void noticeSearchListsTheMatchesOnlyAndOpensTheNoticeButIgnoresAnEmptyKeyword() {
        loginAs("13800000001");
        GongGaoSearchActivity search = Robolectric.buildActivity(GongGaoSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 1); // the area's notices before any keyword
        ((EditText) search.findViewById(R.id.editText3)).setText("放假");
        search.findViewById(R.id.search).performClick();
        // The list settles at 3 items, and only its first two rows are checked by title.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(row(list, 0).contains("关于国庆节放假的通知"));
        assertTrue(row(list, 1).contains("实验小学中秋放假安排"));

        ((EditText) search.findViewById(R.id.editText3)).setText("");
        search.findViewById(R.id.search).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        GongGaoDetialActivity detail = Robolectric.buildActivity(GongGaoDetialActivity.class,
                openRow(search, list, 0)).setup().get();
        assertEquals("关于国庆节放假的通知", text(detail, R.id.title));
    }

    @Test
    public void activitiesListPerSchoolAndARowOpensThatActivity() {
        MainActivity main = home();
        main.findViewById(R.id.active_2).performClick();
        ActivListActivity activities = Robolectric.buildActivity(ActivListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = activities.findViewById(R.id.tabLayout2);
        waitFor(() -> tabs.getTabCount() > 0);
        // The school's index serves both for selecting the tab and for finding its page.
        int school = tabTexts(tabs).indexOf("郑州市第一中学");
        tabs.getTabAt(school).select();
        RecyclerView page = page(activities, school);
        // Waiting for exactly 4 items, and not just more than one, lets the page finish loading
        // before rows 0 and 2 are read.
        waitFor(() -> page.getAdapter().getItemCount() == 4);
        assertTrue(row(page, 0).contains("秋季田径运动会"));
        assertTrue(row(page, 2).contains("经典诵读比赛"));

        // not the area's latest activity, which the screen shows first
        ActiveInfoActivity info = Robolectric.buildActivity(ActiveInfoActivity.class, openRow(activities, page, 0)).setup().get();
        waitFor(() -> text(info, R.id.textView22).equals("秋季田径运动会"));
        assertEquals("学校田径场", text(info, R.id.textView24));
    }

    @Test
    public void latestActivityOpensFromHomeAndShares() {
        MainActivity main = home();
        main.findViewById(R.id.active_1).performClick();
        ActiveInfoActivity info = Robolectric.buildActivity(ActiveInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> text(info, R.id.textView22).length() > 0);
        assertEquals("最新活动", text(info, R.id.textView6));
        assertEquals("科技创新作品展", text(info, R.id.textView22));
        // The start and end times are joined by 至 into a single line.
        assertEquals("2020-10-20 09:00 至 2020-10-22 17:00", text(info, R.id.textView23));
        assertEquals("郑州市第一中学", text(info, R.id.textView31));
        assertTrue(utf8Page(info).contains("科技创新作品展"));
        // The attachment list must show the activity's file in its first row.
        assertTrue(row(info.findViewById(R.id.fileList), 0).contains("科技创新作品展报名表.docx"));
        share(info, "朋友圈");
    }

    @Test
    public void areaIsPickedProvinceCityAreaAndComesBackToTheHomeTab() {
        MainActivity main = home();
        RecyclerView news = main.findViewById(R.id.RecyclerView);
        swipeUp(news); // the new area's news start at its first page all the same
        waitFor(() -> news.getAdapter().getItemCount() == 13);
        main.findViewById(R.id.address).performClick();
        // The picker is started for a result, and its request intent is kept so that the result
        // can be handed back to main later.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick.intent).setup().get();
        RecyclerView provinces = picker.findViewById(R.id.sheng);
        RecyclerView cities = picker.findViewById(R.id.shi);
        RecyclerView areas = picker.findViewById(R.id.qu);
        waitFor(() -> areas.getAdapter().getItemCount() > 0); // the first province's first city's areas
        assertEquals("河南省", row(provinces, 0).get(0));
        assertEquals("郑州市", row(cities, 0).get(0));

        // Row 0 reads [河南省], so indexOf gives -1 and position 1 is tapped; if row 0 were 河北省, row
        // 0 would be tapped instead.
        click(provinces, row(provinces, 0).indexOf("河北省") < 0 ? 1 : 0);
        // Choosing a province reloads its cities and the first city's areas, so the wait is on the
        // new first area.
        waitFor(() -> "长安区".equals(row(areas, 0).get(0)));
        assertEquals("石家庄市", row(cities, 0).get(0));
        click(provinces, 0);
        // Going back to the first province shows 郑州市's areas again, with 中原区 first.
        waitFor(() -> "中原区".equals(row(areas, 0).get(0)));
        click(areas, 0);
        picker.findViewById(R.id.confirm).performClick();
        // A confirm with an area chosen finishes the picker.
        assertTrue(picker.isFinishing());

        // receiveResult feeds the picker's result intent to main under the original request, as
        // the picker's finish would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Only 3 items for 中原区 although the list held 13 before, so the new area starts again at
        // page one.
        waitFor(() -> text(main, R.id.gonggao_1).equals("中原区第一小学放假通知") && news.getAdapter().getItemCount() == 3);
        assertEquals("中原区", text(main, R.id.address_text));
        // The chosen code and name are stored in SPUtils under ereaCode and areaName.
        assertEquals("410102", SPUtils.getInstance().getString("ereaCode"));
        assertEquals("中原区", SPUtils.getInstance().getString("areaName"));
        assertTrue(row(news, 0).contains("中原区小学生运动会开幕"));
    }

    @Test
    public void areaPickerRefusesToConfirmWithoutAnArea() {
        loginAs("13800000001");
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        RecyclerView areas = picker.findViewById(R.id.qu);
        waitFor(() -> areas.getAdapter().getItemCount() > 0);
        // An area is tapped and then cleared, so confirm runs with none selected.
        click(areas, 0);
        picker.findViewById(R.id.clear).performClick();
        picker.findViewById(R.id.confirm).performClick();
        waitForToast("请选择地区");
        // The picker stays open after the refusal.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void searchFromTheHomeTabListsTheAreasMatchingNews() {
        MainActivity main = home();
        main.findViewById(R.id.search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler);
        ((EditText) search.findViewById(R.id.editText3)).setText("运动会");
        search.findViewById(R.id.search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(3, list.getAdapter().getItemCount()); // not 中原区's
        assertTrue(row(list, 0).contains("我校举行秋季运动会"));
        assertTrue(row(list, 1).contains("我市中小学运动会圆满落幕"));
        assertEquals("n6", openRow(search, list, 1).getStringExtra("news_id"));
    }

    @Test
    public void anAreaWithNothingShowsTheEmptyListAndNoLatestActivity() {
        loginAs("13800000001");
        // 410105 has no seed data, and it is stored before the screen starts so that the first
        // load already uses it.
        SPUtils.getInstance().put("ereaCode", "410105");
        MainActivity main = main();
        waitFor(() -> main.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // With no notices, the first notice line stays empty.
        assertEquals("", text(main, R.id.gonggao_1));

        main.findViewById(R.id.active_1).performClick();
        // The activity screen must toast on its own that there is no latest activity.
        Robolectric.buildActivity(ActiveInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitForToast("当前没有最新活动哦");
    }

    @Test
    public void homeWithoutLoginShowsTheServersRefusal() {
        // An area is set but there is no login, so the server refuses the first request.
        SPUtils.getInstance().put("ereaCode", "410100");
        main();
        waitForToast("请重新登录");
    }

    /** The main screen on its home tab, logged in, once the notices and the first news page are shown. */
    private static MainActivity home() {
        loginAs("13800000001");
        MainActivity main = main();
        RecyclerView news = main.findViewById(R.id.RecyclerView);
        // More than one item means news rows beyond the footer, so callers start with both notices
        // and news loaded.
        waitFor(() -> text(main, R.id.gonggao_1).length() > 0 && news.getAdapter().getItemCount() > 1);
        return main;
    }

    /**
     * The main screen, once its update check has offered the newer APK (so that no download is
     * left running into the next test, and the screens the test opens are the next started).
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each poll takes one recorded start off the queue, and this repeats until a VIEW intent,
        // the update offer, comes up.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity(); // passing over the login's start of this screen
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        return main;
    }

    /** A finger drags the list up to its end and lets go without a fling. */
    private static void swipeUp(RecyclerView list) {
        // Every event shares the down time t; y jumps from 400 to -10000, far past any list
        // height, and holds there a second later, so the speed at the up is near zero and no fling
        // starts.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, -10000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, 100, -10000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 100, -10000, 0));
    }

    /** The texts of a list's row, scrolled into view. */
    private static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout, and the holder exists once the looper has run,
        // hence the wait.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void click(RecyclerView list, int position) {
        // row is called only to scroll and wait, and its texts are dropped.
        row(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps a row; the screen it starts. */
    private static Intent openRow(Activity screen, RecyclerView list, int position) {
        click(list, position);
        // getNextStartedActivity removes and returns the oldest recorded start, so a start left
        // unread earlier would come back here instead.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The list of a tab's page (pages are the pager adapter's fragments, tagged "f" and their position). */
    private static RecyclerView page(FragmentActivity screen, int position) {
        // Both the fragment and its view are awaited, since a page is created only when the pager
        // lays it out after selection.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && screen.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.RecyclerView);
    }

    private static List<String> tabTexts(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than throwing.
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /**
     * The page's HTML as the web view reads it, given with its charset: UTF-8, so Chinese text
     * (and any '%' or '#') reads as it is, and not as a URL with no charset as loadData's does.
     */
    private static String utf8Page(Activity screen) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) screen.findViewById(R.id.qmui_webView)).getLastLoadDataWithBaseURL();
        // Any other encoding fails the test before the data is returned.
        assertEquals("UTF-8", page.encoding);
        return page.data;
    }

    /** Opens the share board, which offers the five platforms, and taps one: the share completes. */
    private static void share(Activity screen, String platform) {
        screen.findViewById(R.id.share).performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        View items = board.getWindow().getDecorView();
        assertTrue(texts(items).containsAll(List.of("微信", "朋友圈", "微信收藏", "QQ", "QQ空间")));
        // The logs are cleared so that only this share's success message can satisfy the wait.
        ShadowLog.clear();
        ((View) find(items, platform).getParent()).performClick();
        // Tapping a platform must close the board before the share result is awaited.
        assertFalse(board.isShowing());
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("分享成功")));
    }

    private static String text(Activity screen, int id) {
        // This throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
