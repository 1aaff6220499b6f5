/*
 * Tests the principal's student management screens: attendance, photo collection, student leave
 * approval and leave on a student's behalf, parent certification, class-change approval and
 * student comments. Most tests open their screen through openFeature, which logs in and clicks the
 * matching menu item, then wait on loaded text before acting, because replies from the test server
 * arrive asynchronously. Helpers find rows by the texts they contain, read numbers out of labels,
 * pick dates and dialog items, and reach pager pages by the fragment tags their adapters use. A
 * decision made on a detail screen is checked on the list after a pause and resume makes the list
 * reload.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.obleno.zxzz.view.activity.ApprovalDetialActivity;
import com.obleno.zxzz.view.activity.ApprovalReturnShiftActivity;
import com.obleno.zxzz.view.activity.ApprovalReturnShiftDetailActivity;
import com.obleno.zxzz.view.activity.ApprovalStudentLeaveActivity;
import com.obleno.zxzz.view.activity.CaijiActivity;
import com.obleno.zxzz.view.activity.CommentStudentActivity;
import com.obleno.zxzz.view.activity.DaiQingjiaActivity;
import com.obleno.zxzz.view.activity.MainActivity;
import com.obleno.zxzz.view.activity.ReViewActivity;
import com.obleno.zxzz.view.activity.ReViewResultActivity;
import com.obleno.zxzz.view.activity.StudentKaoQingActivity;
import com.obleno.zxzz.view.activity.ToCaijiActivity;
import com.obleno.zxzz.viewmodel.CaijiViewModel;
import com.obleno.zxzz.viewmodel.DaiqingjiaStudentListViewModel;
import com.obleno.zxzz.viewmodel.StudentKQViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The staff's student management screens, opened from the feature menu as a principal (identity 7). */
@Config(application = AppTest.AgreedApp.class)
public class StudentManagementTest extends AppTest {

    /** Logs in as the principal, taps the menu item and starts the screen it asked for. */
    private static <T extends Activity> ActivityController<T> openFeature(String name, Class<T> screen) {
        loginAs("13800000007");
        MainActivity main = featureTab();
        RecyclerView sections = main.findViewById(R.id.recycler);
        // Each section is bound into a fresh view holder straight from the adapter rather than the
        // laid-out RecyclerView, so sections and items beyond the visible area are reached without
        // scrolling; view type 0 is used for every position.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder section = sections.getAdapter().createViewHolder(sections, 0);
            sections.getAdapter().bindViewHolder(section, i);
            RecyclerView items = section.itemView.findViewById(R.id.feature_items);
            for (int j = 0; j < items.getAdapter().getItemCount(); j++) {
                RecyclerView.ViewHolder item = items.getAdapter().createViewHolder(items, 0);
                items.getAdapter().bindViewHolder(item, j);
                // The first item whose texts include the name is clicked, and started then returns
                // the screen it launched.
                if (texts(item.itemView).contains(name)) {
                    item.itemView.performClick();
                    return started(main, screen);
                }
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int number(String text) {
        // Drops every non-digit and parses the rest: "已评论 1 人" gives 1, but "2020-09-01" would
        // give 20200901, so a label must hold a single number, and a label with no digits does not
        // parse.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    private static void pickDate(int year, int month, int day) {
        // The latest dialog must be a DatePickerDialog; its months count from 0, so month 9 is
        // passed as 8.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the dialog's item with the given text. */
    private static void pickItem(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Items are matched on their shown text; an item that is not there gives index -1.
        List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(items.indexOf(item));
    }

    /** The row of a list whose text holds all the parts. */
    private static View row(View list, String... parts) {
        // Matches the first text view, depth-first, whose text contains every part, and returns
        // that text view rather than the row around it. With no parts, allMatch is true, so the
        // first text view found matches.
        if (list instanceof TextView && Arrays.stream(parts).allMatch(((TextView) list).getText().toString()::contains)) {
            return list;
        }
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View found = row(((ViewGroup) list).getChildAt(i), parts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void attendanceShowsCountsChartAndRecordsAndEditingARecordChangesTheCounts() {
        StudentKaoQingActivity screen = openFeature("学生考勤", StudentKaoQingActivity.class).get();
        // today's counts and records come before the date changes, so they can't land after that date's
        waitFor(() -> !text(screen, R.id.renshu).isEmpty()
                && ViewModelProviders.of(screen).get(StudentKQViewModel.class).getSuccessLiveData().getValue() != null);
        assertEquals("一年级1班", text(screen, R.id.class_name));
        screen.findViewById(R.id.select_date).performClick();
        pickDate(2020, 9, 1);
        View records = screen.findViewById(R.id.kq_records);
        // The absent count has to be above zero, since one absent student is marked present below.
        waitFor(() -> row(records, "王小刚", "未到校") != null && number(text(screen, R.id.renshu3)) > 0);

        int arrived = number(text(screen, R.id.renshu)), normal = number(text(screen, R.id.renshu1)),
                late = number(text(screen, R.id.renshu2)), absent = number(text(screen, R.id.renshu3));
        assertEquals(normal + late, arrived);
        PieChart chart = screen.findViewById(R.id.chart1);
        // The chart has five entries, and the third one carries the absent count.
        assertEquals(5, chart.getData().getDataSet().getEntryCount());
        assertEquals(absent, chart.getData().getDataSet().getEntryForIndex(2).getValue(), 0);

        // Tapping the absent group filters the records to absent students, so a student who
        // arrived drops out of the list.
        screen.findViewById(R.id.weidaoxiao_group).performClick();
        waitFor(() -> row(records, "张小明") == null);
        row(records, "王小刚", "未到校").performClick();
        pickItem("正常");
        // Each count moves by one: for example, absent 3, normal 10 and arrived 12 (10 normal plus
        // 2 late) become 2, 11 and 13.
        waitFor(() -> number(text(screen, R.id.renshu3)) == absent - 1);
        assertEquals(normal + 1, number(text(screen, R.id.renshu1)));
        assertEquals(arrived + 1, number(text(screen, R.id.renshu)));
        // With the absent filter still on, the changed record leaves the list.
        waitFor(() -> row(records, "王小刚") == null);
    }

    @Test
    public void photoCollectionListsAClassAndSubmitsAStudentsThreePhotos() throws Exception {
        ActivityController<CaijiActivity> controller = openFeature("照片采集", CaijiActivity.class);
        CaijiActivity list = controller.get();
        View students = list.findViewById(R.id.list_recycler);
        waitFor(() -> row(students, "张小丽", "未采集") != null);
        row(students, "张小丽").performClick();
        ToCaijiActivity caiji = started(list, ToCaijiActivity.class).get();
        assertEquals("张小丽", text(caiji, R.id.textView6));

        caiji.findViewById(R.id.submit).performClick();
        // Submitting before three photos are taken is refused with a toast.
        waitForToast("请拍摄三张照片");
        for (int id : new int[]{R.id.zhengmian_img, R.id.zhengmian_img_1, R.id.zhengmian_img_2}) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
            caiji.findViewById(id).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(caiji).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writes 1000 blank bytes to the file in the external cache dir named by the output
            // URI's last path segment, doing the camera's part.
            try (FileOutputStream photo = new FileOutputStream(new File(caiji.getExternalCacheDir(), output.getLastPathSegment()))) {
                photo.write(new byte[1000]);
            }
            // The result carries no data, since the picture is already in the output file.
            shadowOf(caiji).receiveResult(camera.intent, Activity.RESULT_OK, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        caiji.findViewById(R.id.submit).performClick();
        waitFor(caiji::isFinishing);

        // A full stop and restart makes the list reload: loading is true just after resume and
        // false once the student shows as collected.
        controller.pause().stop().restart().start().resume();
        assertTrue(loading(list, CaijiViewModel.class));
        waitFor(() -> row(students, "张小丽", "已采集") != null);
        assertFalse(loading(list, CaijiViewModel.class));
    }

    /** The leave approval screen showing the tab at position; the tab's page once it has rows or text. */
    private static View tab(ApprovalStudentLeaveActivity screen, int position, String... parts) {
        ((ViewPager2) screen.findViewById(R.id.pager)).setCurrentItem(position, false);
        // FragmentStateAdapter tags each page "f" plus its item id, which is the position unless
        // overridden, so "f2" is the third tab. The wait needs the page, its view and a matching
        // text, since the page is created and filled asynchronously.
        waitFor(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null && row(page.getView(), parts) != null;
        });
        return screen.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    @Test
    public void leaveApprovalListsPendingApprovedAndStatisticsAndApprovingMovesALeave() {
        ActivityController<ApprovalStudentLeaveActivity> controller = openFeature("学生请假审批", ApprovalStudentLeaveActivity.class);
        ApprovalStudentLeaveActivity screen = controller.get();
        // The statistics tab's first text is read by lines; the second and third lines hold the
        // counts compared in this test.
        String statistics = texts(tab(screen, 2, "待审批：")).get(0);
        assertEquals(1, number(statistics.split("\n")[2])); // 赵小军's; 陈小乐's class is not the principal's
        View pending = tab(screen, 0, "张小明", "待审批", "2020-09-02 08:00 至 2020-09-02 17:00");
        row(pending, "张小明", "待审批").performClick();

        ApprovalDetialActivity detail = started(screen, ApprovalDetialActivity.class).get();
        waitFor(() -> text(detail, R.id.detail_text).contains("请假原因：感冒发烧"));
        ((EditText) detail.findViewById(R.id.detail_remark)).setText("注意休息");
        detail.findViewById(R.id.detail_pass).performClick();
        waitForToast("审批成功");
        // Approving with a remark finishes the detail screen.
        assertTrue(detail.isFinishing());

        controller.pause().resume();
        // After the reload the leave has left the pending tab.
        waitFor(() -> row(tab(screen, 0), "张小明") == null);
        row(tab(screen, 1, "张小明", "已同意"), "张小明", "已同意").performClick();
        // The approved tab lists only leaves of the principal's classes.
        assertTrue(row(tab(screen, 1), "陈小乐") == null);
        ApprovalDetialActivity approved = started(screen, ApprovalDetialActivity.class).get();
        waitFor(() -> text(approved, R.id.detail_text).contains("审批意见：注意休息"));
        assertEquals(View.GONE, approved.findViewById(R.id.detail_actions).getVisibility());
        // Waits until the second-line count has dropped by one from its value before approving,
        // then checks that the third-line count has risen by one; for example, 2 and 1 become 1
        // and 2.
        waitFor(() -> number(texts(tab(screen, 2, "待审批：")).get(0).split("\n")[1]) == number(statistics.split("\n")[1]) - 1);
        String after = texts(tab(screen, 2, "待审批：")).get(0);
        assertEquals(number(statistics.split("\n")[2]) + 1, number(after.split("\n")[2]));
    }

    @Test
    public void leaveOnAStudentsBehalfIsStoredAndListedAsPending() {
        ActivityController<ApprovalStudentLeaveActivity> controller = openFeature("学生请假审批", ApprovalStudentLeaveActivity.class);
        ApprovalStudentLeaveActivity screen = controller.get();
        screen.findViewById(R.id.right_text).performClick();
        DaiQingjiaActivity form = started(screen, DaiQingjiaActivity.class).get();
        // The student list has to be loaded before the student dialog is opened.
        waitFor(() -> ViewModelProviders.of(form).get(DaiqingjiaStudentListViewModel.class).getLiveData().getValue() != null);
        form.findViewById(R.id.daiqingjia_student).performClick();
        assertFalse(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("陈小乐")); // not of the principal's classes
        pickItem("王小刚");
        ((EditText) form.findViewById(R.id.daiqingjia_start)).setText("2020-10-09 08:00");
        ((EditText) form.findViewById(R.id.daiqingjia_end)).setText("2020-10-09 17:00");
        form.findViewById(R.id.daiqingjia_submit).performClick();
        // Submitting without a reason is refused with a toast.
        waitForToast("请填写完整信息");

        ((EditText) form.findViewById(R.id.daiqingjia_reason)).setText("看牙医");
        form.findViewById(R.id.daiqingjia_submit).performClick();
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        controller.pause().resume();
        // The new leave shows in the pending tab with its dates and state.
        tab(screen, 0, "王小刚", "待审批", "2020-10-09 08:00 至 2020-10-09 17:00");
    }

    /** A tab of the parent certification screen once it has the rows or text. */
    private static View reviewTab(ReViewActivity screen, int position, String... parts) {
        ((ViewPager) screen.findViewById(R.id.review_pager)).setCurrentItem(position, false);
        // FragmentPagerAdapter tags pages "android:switcher:" plus the pager's view id and the
        // item id, which is the position unless overridden.
        String tag = "android:switcher:" + R.id.review_pager + ":" + position;
        waitFor(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && row(page.getView(), parts) != null;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void parentCertificationListsEachStateAndPassingMovesAParent() {
        ActivityController<ReViewActivity> controller = openFeature("家长身份认证", ReViewActivity.class);
        ReViewActivity screen = controller.get();
        waitFor(() -> text(screen, R.id.review_class).equals("一年级1班"));
        // The passed and failed tabs are checked for their seeded parents before the pending one
        // is used.
        reviewTab(screen, 1, "李红（母亲）");
        reviewTab(screen, 2, "王刚（父亲）");
        row(reviewTab(screen, 0, "张大明（父亲）13900000001", "学生：张小明"), "张大明").performClick();

        ReViewResultActivity result = started(screen, ReViewResultActivity.class).get();
        waitFor(() -> text(result, R.id.jieguo).equals("待审核"));
        ((ViewPager2) result.findViewById(R.id.pager)).setCurrentItem(1, false);
        // Page 1 of the result pager holds the parent's details as a single text.
        waitFor(() -> texts(result.findViewById(R.id.pager)).contains("家长：张大明\n关系：父亲\n电话：13900000001\n学生：张小明"));
        result.findViewById(R.id.review_pass).performClick();
        ((ViewPager2) result.findViewById(R.id.pager)).setCurrentItem(0, false);
        // Back on page 0 the state reads as passed, and the actions are hidden.
        waitFor(() -> text(result, R.id.jieguo).equals("通过审核"));
        assertEquals(View.GONE, result.findViewById(R.id.review_actions).getVisibility());

        controller.pause().resume();
        // After the reload the parent is on the passed tab and gone from the pending one.
        reviewTab(screen, 1, "张大明");
        waitFor(() -> row(reviewTab(screen, 0), "张大明") == null);
    }

    @Test
    public void failingAParentOfAnotherClassNeedsAReasonAndMovesThem() {
        ActivityController<ReViewActivity> controller = openFeature("家长身份认证", ReViewActivity.class);
        ReViewActivity screen = controller.get();
        waitFor(() -> text(screen, R.id.review_class).equals("一年级1班"));
        // Choosing another class from the dialog makes the tabs show that class's parents.
        screen.findViewById(R.id.review_class).performClick();
        pickItem("一年级2班");
        View pending = reviewTab(screen, 0, "赵军");
        row(pending, "赵军").performClick();

        ReViewResultActivity result = started(screen, ReViewResultActivity.class).get();
        waitFor(() -> text(result, R.id.jieguo).equals("待审核"));
        result.findViewById(R.id.review_fail).performClick();
        // Failing without a reason is refused with a toast.
        waitForToast("请填写未通过原因");
        ((EditText) result.findViewById(R.id.review_reason)).setText("不是本人");
        result.findViewById(R.id.review_fail).performClick();
        waitFor(() -> text(result, R.id.jieguo).equals("未通过审核"));
        assertEquals("原因：不是本人", text(result, R.id.yuanyin));

        controller.pause().resume();
        reviewTab(screen, 2, "赵军");
        // The failed tab shows only the chosen class, so the other class's seeded parent is not
        // there.
        assertTrue(row(reviewTab(screen, 2), "王刚") == null);
    }

    @Test
    public void classChangeApprovalListsApplicationsAndApprovesOneWithARemark() {
        ActivityController<ApprovalReturnShiftActivity> controller = openFeature("退换班审批", ApprovalReturnShiftActivity.class);
        ApprovalReturnShiftActivity list = controller.get();
        View rows = list.findViewById(R.id.list_recycler);
        // Both seeded applications must be shown before one is opened; the row texts use
        // full-width spaces, kept as they appear.
        waitFor(() -> row(rows, "王小刚　换班　待审批") != null && row(rows, "赵小军　退班") != null);
        row(rows, "王小刚　换班").performClick();

        ApprovalReturnShiftDetailActivity detail = started(list, ApprovalReturnShiftDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.detail_text).contains("原班级：一年级1班\n新班级：一年级2班\n原因：搬家"));
        detail.findViewById(R.id.detail_pass).performClick();
        // Approving needs a remark, so the first tap only shows a toast.
        waitForToast("请填写审批意见");
        ((EditText) detail.findViewById(R.id.detail_remark)).setText("同意换班");
        detail.findViewById(R.id.detail_pass).performClick();
        waitForToast("已同意");
        assertTrue(detail.isFinishing());

        controller.pause().resume();
        // After the reload the row shows the new state.
        waitFor(() -> row(rows, "王小刚　换班　已同意") != null);
    }

    @Test
    public void classChangeApprovalsShowTheServersRefusal() {
        // A token stored before the screen opens is sent with its request, and the server refuses
        // it, which the screen reports in a toast.
        SPUtils.getInstance().put("Token", "Bearer expired");
        Robolectric.buildActivity(ApprovalReturnShiftActivity.class).setup();
        waitForToast("请重新登录");
    }

    @Test
    public void rejectingAClassChangeKeepsTheRemark() {
        ActivityController<ApprovalReturnShiftActivity> controller = openFeature("退换班审批", ApprovalReturnShiftActivity.class);
        ApprovalReturnShiftActivity list = controller.get();
        View rows = list.findViewById(R.id.list_recycler);
        waitFor(() -> row(rows, "赵小军　退班　待审批") != null);
        row(rows, "赵小军　退班").performClick();
        ApprovalReturnShiftDetailActivity detail = started(list, ApprovalReturnShiftDetailActivity.class).get();
        waitFor(() -> text(detail, R.id.detail_text).contains("原因：转学"));
        ((EditText) detail.findViewById(R.id.detail_remark)).setText("请家长来校");
        detail.findViewById(R.id.detail_reject).performClick();
        waitForToast("已驳回");

        controller.pause().resume();
        waitFor(() -> row(rows, "赵小军　退班　已驳回") != null);
        row(rows, "赵小军　退班").performClick();
        ApprovalReturnShiftDetailActivity rejected = started(list, ApprovalReturnShiftDetailActivity.class).get();
        // The rejected application's detail ends with its state and the remark that was given.
        waitFor(() -> text(rejected, R.id.detail_text).endsWith("状态：已驳回\n审批意见：请家长来校"));
        assertEquals(View.GONE, rejected.findViewById(R.id.detail_actions).getVisibility());
    }

    @Test
    public void commentStudentsShowsADatesCountsAndSearchesByName() {
        CommentStudentActivity screen = openFeature("评论学生", CommentStudentActivity.class).get();
        waitFor(() -> text(screen, R.id.comment_class).equals("一年级1班"));
        screen.findViewById(R.id.comment_date).performClick();
        pickDate(2020, 9, 1);
        waitFor(() -> text(screen, R.id.comment_tongji).contains("已评论 1 人"));
        // The summary splits on the full-width comma into three counts, the first being the sum of
        // the other two, for example 5 = 1 + 4.
        String[] counts = text(screen, R.id.comment_tongji).split("，");
        RecyclerView students = screen.findViewById(R.id.comment_students);
        assertEquals(number(counts[0]), number(counts[1]) + number(counts[2]));
        // The student list has exactly as many rows as the first count.
        waitFor(() -> students.getAdapter().getItemCount() == number(counts[0]));

        ((EditText) screen.findViewById(R.id.comment_search)).setText("张");
        screen.findViewById(R.id.comment_search_go).performClick();
        // Search results come in a popup window, found through the application's shadow.
        waitFor(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != null);
        View found = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        // Each match shows its last comment time, or the never-commented text.
        waitFor(() -> texts(found).containsAll(Arrays.asList("张小明", "2020-09-01 10:30", "张小丽", "从未评论")));
        assertTrue(!texts(found).contains("李小红"));

        ((EditText) screen.findViewById(R.id.comment_search)).setText("不存在");
        screen.findViewById(R.id.comment_search_go).performClick();
        // A name with no match gives a toast.
        waitForToast("没有找到该学生");
    }

    @Test
    public void classChangeListRefusedWithoutLoginShowsTheServersMessage() {
        // Built without logging in, so the server refuses the list.
        ApprovalReturnShiftActivity list = Robolectric.buildActivity(ApprovalReturnShiftActivity.class).setup().get();
        waitForToast("请重新登录");
        // After the refusal, the list's adapter holds a single item.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.list_recycler)).getAdapter().getItemCount());
    }
}
