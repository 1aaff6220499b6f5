/*
 * Robolectric tests drive the training screens (the project list, a project's detail, course
 * sign-in and the user's own sign-ins), each test logged in as the number whose data its
 * assertions expect. The helpers find views by the text they show: waitForTexts polls until texts
 * appear, tap climbs from a text to the nearest view with a click listener, and opened polls the
 * launching activity's shadow for the next started screen and builds it from that intent. showPage
 * and pageView turn a ViewPager2 and reach the fragment behind a page, which only exists once that
 * page has been shown.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.ProjectCommentActivity;
import com.obleno.zxzz.view.activity.ProjectGoToSignInActivity;
import com.obleno.zxzz.view.activity.ProjectSignInActivity;
import com.obleno.zxzz.view.activity.ProjectSignInDetailActivity;
import com.obleno.zxzz.view.activity.TrainingProgramActivity;
import com.obleno.zxzz.view.activity.TrainingProgramDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

// a phone's height, so a screen's rows all show
@Config(application = AppTest.AgreedApp.class, qualifiers = "h800dp")
public class TrainingTest extends AppTest {

    /** Waits until the screen shows all the texts. */
    static void waitForTexts(Activity activity, String... wanted) {
        // When the wait fails, the error is rethrown carrying the texts then on screen, so the
        // message shows what appeared instead.
        try {
            // containsAll ignores order and any extra texts, so the screen may show more than is
            // asked for; with no wanted texts it passes at once.
            waitFor(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** Taps the row that shows the text, as a user taps it: the nearest view holding it that takes taps. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the view showing the text up to the first ancestor with a click listener, so
        // tapping a label reaches the handler of the row that holds it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The next screen the activity opened (passing over others, such as an installer), as the app's intent started it. */
    static <A extends Activity> A opened(Activity from, Class<A> screen) {
        // A one-element array lets the polling lambda hand the intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            // Each call takes the next intent off the queue, so intents for other classes are
            // dropped while polling; that is how other screens are passed over.
            intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null && intent[0].getComponent() != null
                    && intent[0].getComponent().getClassName().equals(screen.getName());
        });
        // Building the screen from the app's own intent gives it the extras the app put in.
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /**
     * Passing false switches the page at once, without a scroll animation.
     */
    static void showPage(Activity activity, int page) {
        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(page, false);
    }

    /** The view of the pager's page at the position (FragmentStateAdapter tags it "f" and its id). */
    static View pageView(FragmentActivity activity, int page) {
        // The page must already have been shown; otherwise no fragment carries the tag and getView
        // is called on null.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
    }

    /**
     * Starts a screen directly with one string extra, used here for an "id", without going through
     * the screen that would open it.
     */
    static <A extends Activity> A start(Class<A> screen, String key, String value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
    }

    @Test
    public void featureMenuOpensTheTrainingScreens() {
        loginAs("13800000002");
        MainActivity main = featureTab();
        waitForTexts(main, "培训项目", "我的签到", "我的评论");
        tap(main, "培训项目");
        assertEquals("培训项目", ((TextView) opened(main, TrainingProgramActivity.class).findViewById(R.id.textView6)).getText().toString());
        tap(main, "我的签到");
        assertEquals("我的签到", ((TextView) opened(main, ProjectSignInActivity.class).findViewById(R.id.textView6)).getText().toString());
        tap(main, "我的评论");
        // The menu entry reads 我的评论 but the screen it opens is titled 我的评价; the assertion pins
        // that difference.
        assertEquals("我的评价", ((TextView) opened(main, ProjectCommentActivity.class).findViewById(R.id.textView6)).getText().toString());
    }

    @Test
    public void trainingProjectsByStateOpenTheirDetail() {
        loginAs("13800000003");
        TrainingProgramActivity list = Robolectric.buildActivity(TrainingProgramActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.tabLayout2);
        // Index 2 is the third tab, the ended projects.
        assertEquals("已结束", tabs.getTabAt(2).getText().toString());
        waitForTexts(list, "心理健康教育培训", "2099-03-01 09:00");
        showPage(list, 1);
        waitForTexts(list, "班主任能力提升培训", "信息技术应用能力培训", "赵主任");
        // After turning to page 1, the first page's project must no longer be among the shown
        // texts.
        assertFalse(texts(list.getWindow().getDecorView()).contains("心理健康教育培训"));

        tap(list, "信息技术应用能力培训");
        TrainingProgramDetailActivity detail = opened(list, TrainingProgramDetailActivity.class);
        // Page 0 of the detail gives the project's name, state, teacher, level, place and aim.
        waitForTexts(detail, "信息技术应用能力培训", "进行中", "陈老师", "省培", "学校多媒体教室", "掌握信息化教学工具");
        showPage(detail, 1);
        // each course with its sign-in state and whether it has begun
        waitForTexts(detail, "多媒体课件制作", "已签到 >", "已结束", "课堂教学案例分析", "未签到", "在线教学平台应用", "待签到 >", "未开始");
        showPage(detail, 2);
        // Page 2 holds the comments, and this project has none.
        waitForTexts(detail, "暂无数据");

        // The list activity is still alive, so its pager can be turned to the ended tab.
        showPage(list, 2);
        waitForTexts(list, "学科教学研讨");
        tap(list, "学科教学研讨");
        TrainingProgramDetailActivity ended = opened(list, TrainingProgramDetailActivity.class);
        waitForTexts(ended, "已结束", "国培", "重新评价");
        showPage(ended, 2);
        // The comments page of an ended project shows a comment that was made and then failed
        // review.
        waitForTexts(ended, "已评价 >", "审核不通过");
    }

    @Test
    public void signingInToACourseStoresItAndShowsItsTime() {
        loginAs("13800000004");
        // The controller is kept so the detail can be paused and resumed after the sign-in.
        ActivityController<TrainingProgramDetailActivity> controller = Robolectric.buildActivity(TrainingProgramDetailActivity.class,
                new Intent().putExtra("id", "t1")).setup();
        TrainingProgramDetailActivity detail = controller.get();
        waitForTexts(detail, "班主任能力提升培训", "去签到");
        showPage(detail, 1);
        waitForTexts(detail, "待签到 >");
        tap(detail, "待签到 >");
        ProjectGoToSignInActivity signIn = opened(detail, ProjectGoToSignInActivity.class);
        waitForTexts(signIn, "班主任能力提升培训");
        ((EditText) signIn.findViewById(R.id.sign_in_location)).setText("市教育局三楼会议室");
        signIn.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> signIn.findViewById(R.id.sign_in_success).isShown());
        String time = ((TextView) signIn.findViewById(R.id.tv_time)).getText().toString();
        // The time must read yyyy-MM-dd HH:mm:ss after the prefix; the time itself is the
        // assertion message, so a failure shows it.
        assertTrue(time, time.matches("签到时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(signIn.findViewById(R.id.sign_in_form).isShown());
        // back on the detail, which reloads: signed in, it no longer offers to sign in
        controller.pause().resume();
        // This is a wait, not an assertion, because the reload after resume answers
        // asynchronously.
        waitFor(() -> detail.findViewById(R.id.right_text).getVisibility() == View.GONE);

        ProjectSignInDetailActivity shown = start(ProjectSignInDetailActivity.class, "id", "s9");
        // The stored sign-in must show the same place and the same time as the success screen,
        // with the 签到时间： prefix cut off.
        waitForTexts(shown, "班主任能力提升培训", "已签到", "市教育局三楼会议室", time.substring("签到时间：".length()));
    }

    @Test
    public void signInWithoutALocationIsRefused() {
        loginAs("13800000004");
        ProjectGoToSignInActivity signIn = start(ProjectGoToSignInActivity.class, "id", "s9");
        signIn.findViewById(R.id.sign_in_button).performClick();
        // The refusal comes as a toast, and the success view stays hidden.
        waitForToast("请填写签到地点");
        assertFalse(signIn.findViewById(R.id.sign_in_success).isShown());
    }

    @Test
    public void mySignInsListTheThreeStatesAndOpenTheirScreens() {
        loginAs("13800000003");
        ProjectSignInActivity signIns = Robolectric.buildActivity(ProjectSignInActivity.class).setup().get();
        waitForTexts(signIns, "信息技术应用能力培训", "在线教学平台应用", "去签到");
        tap(signIns, "在线教学平台应用");
        ProjectGoToSignInActivity signIn = opened(signIns, ProjectGoToSignInActivity.class);
        // The tapped row passes its sign-in id on as the "id" extra.
        assertEquals("s3", signIn.getIntent().getStringExtra("id"));
        waitForTexts(signIn, "信息技术应用能力培训", "在线教学平台应用");

        showPage(signIns, 1);
        waitForTexts(signIns, "多媒体课件制作", "学校多媒体教室", "2020-09-02 09:05:00");
        tap(signIns, "多媒体课件制作");
        waitForTexts(opened(signIns, ProjectSignInDetailActivity.class), "多媒体课件制作", "已签到", "2020-09-02 09:05:00");

        showPage(signIns, 2);
        waitForTexts(signIns, "课堂教学案例分析");
        // a course not signed in shows how far its training has gone (信息技术应用能力培训 is under way)
        View row = find(signIns.getWindow().getDecorView(), "课堂教学案例分析");
        // Climbs to the direct child of the RecyclerView, the row's item view, so the lookup below
        // searches only that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("进行中", ((TextView) row.findViewById(R.id.tv_train_item_state)).getText().toString());
        tap(signIns, "课堂教学案例分析");
        // Tapping a course that was not signed in opens its project's detail, not a sign-in
        // screen.
        waitForTexts(opened(signIns, TrainingProgramDetailActivity.class), "信息技术应用能力培训", "赵主任");
    }

    /** A list emptied for a reload can be scrolled before the answer comes, and then shows the rows once. */
    @Test
    @Config(qualifiers = "h300dp") // lower than the rows, so a scroll binds rows not yet shown
    public void listsReloadingCanBeScrolledBeforeTheAnswer() {
        loginAs("13800000003");
        TrainingProgramActivity list = Robolectric.buildActivity(TrainingProgramActivity.class).setup().get();
        showPage(list, 2);
        waitForTexts(list, "新教师岗前培训");
        // The page's fragment exists here because its texts were already waited for.
        RecyclerView ended = pageView(list, 2).findViewById(R.id.RecyclerView);
        // The pull empties the list for a reload, and the scroll comes before the answer arrives.
        pullToRefresh(pageView(list, 2).findViewById(R.id.swipRefresh));
        ended.scrollBy(0, 2000);
        // A count above 4 would mean the rows were added twice.
        waitFor(() -> ended.getAdapter().getItemCount() == 4); // 3 items and the footer

        ActivityController<ProjectSignInActivity> controller = Robolectric.buildActivity(ProjectSignInActivity.class).setup();
        showPage(controller.get(), 1);
        waitForTexts(controller.get(), "多媒体课件制作");
        RecyclerView signedIn = pageView(controller.get(), 1).findViewById(R.id.RecyclerView);
        // The pause and resume reload the tab while the old rows are still bound.
        controller.pause().resume(); // coming back reloads the tab
        signedIn.scrollBy(0, 2000);
        // Four sign-ins plus the footer; any more would mean duplicated rows.
        waitFor(() -> signedIn.getAdapter().getItemCount() == 5); // 4 sign-ins and the footer
    }

    @Test
    public void signedOutListsShowTheServersRefusal() {
        // No loginAs here, so the server refuses the lists.
        Robolectric.buildActivity(ProjectSignInActivity.class).setup();
        waitForToast("请重新登录");
        // The reset clears the first toast, so the second wait can only pass on the training
        // list's own toast.
        ShadowToast.reset();
        Robolectric.buildActivity(TrainingProgramActivity.class).setup();
        waitForToast("请重新登录");
    }
}
