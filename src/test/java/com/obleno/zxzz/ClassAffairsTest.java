/*
 * Drives the class-affairs screens end to end under Robolectric. Each test logs in, opens a
 * feature from the main screen's menu by its label, checks the list texts built from the server's
 * answers, then follows a tapped row into its detail screen. The helpers chain together: feature
 * taps the menu item and hands back the launched intent, open checks that intent's target and
 * builds that screen through its full lifecycle, and click climbs from a text to the view that
 * takes the click. Every check waits with waitFor first, because the lists fill only once the
 * asynchronous answers arrive.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.obleno.zxzz.view.activity.ClassCourseActivity;
import com.obleno.zxzz.view.activity.ClassCourseDetialActivity;
import com.obleno.zxzz.view.activity.ExamScheduleActivity;
import com.obleno.zxzz.view.activity.ExamScheduleDetailActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.TiaoKeTongZhiActivity;
import com.obleno.zxzz.view.activity.TiaoKeTongZhiDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** 班级课程管理, 调课通知 and 考试管理, opened from the feature menu. */
@Config(application = AppTest.AgreedApp.class, qualifiers = "h2000dp")
public class ClassAffairsTest extends AppTest {

    @Test
    public void classWeeksScheduleCourseDetailAndOrder() {
        // This account acts as a teacher. The tab checks below depend on the classes it teaches:
        // two are offered and a third is not.
        loginAs("13800000005");
        Activity courses = open(feature("班级课程管理"), ClassCourseActivity.class);
        TabLayout tabs = courses.findViewById(R.id.class_tabs);
        RecyclerView weeks = courses.findViewById(R.id.weeks);
        View days = courses.findViewById(R.id.list);
        // the current week (as the seed's term counts it) is chosen and marked 本周
        LocalDate start = LocalDate.of(2026, 8, 31);
        // The current week is the number of whole weeks since the term start plus one, clamped to
        // 1..20 to match the 20 week cards. For example, 10 days after the start is 1 whole week,
        // so week 2. Any day before the start gives 0 or less, which is clamped to week 1.
        int now = (int) Math.max(1, Math.min(20, ChronoUnit.WEEKS.between(start, LocalDate.now()) + 1));
        // Waits for both the chosen week's day list and the week strip, since the screen fills
        // them separately and the checks below read both.
        waitFor(() -> texts(days).contains("周一  " + start.plusWeeks(now - 1)) && weeks.getChildCount() > 0);
        assertEquals("一年级1班", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(tab(tabs, "一年级2班") != null && tab(tabs, "二年级1班") == null);
        assertEquals(20, weeks.getAdapter().getItemCount());
        // When the screen opens, the current week is both the chosen card and the one showing the
        // 本周 marker.
        assertWeek(weeks, now, true, true);

        // Scrolls first because, with 20 cards, the first one may not be bound, and
        // findViewHolderForAdapterPosition would then return null.
        weeks.scrollToPosition(0);
        waitFor(() -> weeks.findViewHolderForAdapterPosition(0) != null);
        weeks.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> texts(days).contains("周一  2026-08-31"));
        assertTrue(texts(days).contains("周五  2026-09-04"));
        // After tapping week 1, that card is chosen and shows the marker only if week 1 is also
        // the current week. The next check shows the current card keeps its marker but loses its
        // chosen state, unless it is the same card.
        assertWeek(weeks, 1, true, now == 1);
        weeks.scrollToPosition(now - 1);
        assertWeek(weeks, now, now == 1, true);

        // Tapping a lesson row starts the detail screen. Its intent is taken from the course
        // screen's started activities and built by open, because Robolectric does not launch it.
        click(days, "第2节  音乐");
        Activity detail = open(shadowOf(courses).getNextStartedActivity(), ClassCourseDetialActivity.class);
        TextView headView = detail.findViewById(R.id.list_head);
        // The detail screen fills its header and its day list separately, so both must be present
        // before either is read.
        waitFor(() -> texts(detail.findViewById(R.id.list)).contains("第1节  语文") && headView.length() > 0);
        String head = headView.getText().toString();
        // startsWith allows further header lines after the lesson time.
        assertTrue(head, head.startsWith("音乐\n班级：一年级1班\n授课教师：赵老师\n上课时间：2026-09-02 第2节 08:55-09:40"));
        // The list alternates a lesson line with its time-and-teacher line, so two lessons give
        // exactly four texts.
        assertEquals(List.of("第1节  语文", "08:00-08:45  张老师", "第2节  音乐", "08:55-09:40  赵老师"),
                texts(detail.findViewById(R.id.list)));
    }

    @Test
    public void courseChangeNoticesOfTheTeachersClassesAndADetail() {
        // Same teacher account: the notice list is limited to notices of the classes it teaches.
        loginAs("13800000005");
        Activity notices = open(feature("调课通知"), TiaoKeTongZhiActivity.class);
        View list = notices.findViewById(R.id.list);
        // The end-of-list marker means paging has finished, so the absence check below cannot pass
        // just because rows are still loading.
        waitFor(() -> texts(list).contains("没有更多了"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("周三语文课调至周四", "一年级1班  2026-12-14 09:00:00", "周五体育课改上自习")));
        assertTrue(shown.toString(), !shown.contains("周二语文课调整")); // 二年级1班 is not this teacher's

        click(list, "周三语文课调至周四");
        Activity detail = open(shadowOf(notices).getNextStartedActivity(), TiaoKeTongZhiDetialActivity.class);
        TextView head = detail.findViewById(R.id.list_head);
        waitFor(() -> head.getText().length() > 0);
        // The header joins title, class, teacher and time, then a blank line, then the notice
        // body.
        assertEquals("周三语文课调至周四\n一年级1班  张老师  2026-12-14 09:00:00\n\n"
                + "因教研活动，本周三第1节语文课调至周四第1节，周四第1节英语课调至周三第1节。", head.getText().toString());
    }

    @Test
    public void teacherSeesAClassesExamsAndAnExamsMarks() {
        loginAs("13800000005");
        Activity exams = open(feature("考试管理"), ExamScheduleActivity.class);
        TabLayout tabs = exams.findViewById(R.id.class_tabs);
        View list = exams.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("十二月月考"));
        assertEquals("一年级1班", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Each exam shows its name and a time line, and the list ends with the end-of-list marker.
        assertTrue(texts(list).containsAll(List.of("期中考试", "考试时间：2026-11-10", "没有更多了")));

        click(list, "期中考试");
        Activity marks = open(shadowOf(exams).getNextStartedActivity(), ExamScheduleDetailActivity.class);
        View rows = marks.findViewById(R.id.list);
        waitFor(() -> texts(rows).contains("没有更多了"));
        assertEquals("期中考试", ((TextView) marks.findViewById(R.id.list_head)).getText().toString());
        // Each mark row pairs a student with a subject and is followed by its score line.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(List.of("王小明  语文", "成绩：92", "李华  数学", "成绩：90")));

        tab(tabs, "一年级2班").select(); // it has no exams
        // Waiting for the old class's exam to disappear shows the list was replaced for the new
        // tab, not appended to.
        waitFor(() -> !texts(list).contains("期中考试"));
    }

    @Test
    public void parentPicksAChildAndSeesTheirExamsAndMarks() {
        // A parent account: its tabs name children instead of classes, and the first child's tab
        // is preselected.
        loginAs("13800000008");
        Activity exams = open(feature("考试管理"), ExamScheduleActivity.class);
        TabLayout tabs = exams.findViewById(R.id.class_tabs);
        View list = exams.findViewById(R.id.list);
        // Waits for both the second child's tab and the first child's exams, since the tabs and
        // the list load separately.
        waitFor(() -> tab(tabs, "王小红") != null && texts(list).contains("十二月月考"));
        assertEquals("王小明", tabs.getTabAt(0).getText().toString());

        tab(tabs, "王小红").select();
        waitFor(() -> texts(list).contains("考试时间：2026-11-11"));
        // An exam of the first child is absent, so selecting the tab replaced the list.
        assertTrue(!texts(list).contains("十二月月考"));
        click(list, "期中考试");
        Activity marks = open(shadowOf(exams).getNextStartedActivity(), ExamScheduleDetailActivity.class);
        View rows = marks.findViewById(R.id.list);
        // A parent's mark rows carry no student name, so two subjects give exactly four texts.
        waitFor(() -> texts(rows).size() == 4);
        assertEquals(List.of("语文", "成绩：80", "数学", "成绩：86"), texts(rows));
    }

    @Test
    public void anExpiredLoginIsToldOnTheExamScreen() {
        // An invalid bearer token and an identity are written straight into preferences instead of
        // logging in, so the exam screen's first request is refused.
        SPUtils.getInstance().put("Token", "Bearer expired");
        SPUtils.getInstance().put("CURRENT_IDENTITY", "5");
        ExamScheduleActivity exams = Robolectric.buildActivity(ExamScheduleActivity.class).setup().get();
        waitForToast("请重新登录");
        // Tabs come only from a successful answer, so after the refusal there are none.
        assertEquals(0, ((TabLayout) exams.findViewById(R.id.class_tabs)).getTabCount());
    }

    /**
     * Returns the first tab whose label equals the name, or null if none does. String.valueOf
     * turns a null label into "null" instead of throwing.
     */
    private static TabLayout.Tab tab(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /** Week n's card: whether it is the chosen one and whether it shows 本周. */
    private static void assertWeek(RecyclerView weeks, int n, boolean chosen, boolean current) {
        // Card n sits at adapter position n - 1 and has a holder only once it is bound.
        waitFor(() -> weeks.findViewHolderForAdapterPosition(n - 1) != null);
        View card = weeks.findViewHolderForAdapterPosition(n - 1).itemView;
        assertEquals("第" + n + "周", ((TextView) card.findViewById(R.id.week_text)).getText().toString());
        // The label's selected state marks the chosen week.
        assertEquals(chosen, card.findViewById(R.id.week_text).isSelected());
        assertEquals(current, card.findViewById(R.id.benzhou).getVisibility() == View.VISIBLE);
    }

    /**
     * Shows the main screen's feature tab, waits for the menu to list the label, and taps it.
     */
    private static Intent feature(String name) {
        MainActivity main = featureTab();
        View menu = main.findViewById(R.id.recycler);
        waitFor(() -> texts(menu).contains(name));
        click(menu, name);
        // Drains the started intents until one names an explicit component, skipping those that do
        // not. It returns null when none is left, which makes open fail on its first line.
        while (true) {
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent == null || intent.getComponent() != null) {
                return intent;
            }
        }
    }

    /**
     * Fails unless the intent targets the expected screen, then creates, starts and resumes that
     * screen with the intent so its extras reach it.
     */
    private static Activity open(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the row (the clickable view) that shows the text. */
    private static void click(View root, String text) {
        // Climbs from the view showing the text through its parents until one has a click
        // listener, because a row usually listens on its container, not on its text view.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
