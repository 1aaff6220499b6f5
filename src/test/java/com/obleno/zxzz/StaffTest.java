/*
 * Tests the staff attendance, make-up card and leave screens, each opened from the feature menu
 * after logging in, against seeded server data. Applications are filled in through date pickers,
 * spinners and text fields, then looked for on the list screen after a pause and resume makes it
 * load again. Approval tests log in as the approver, decide on a detail screen, and check that the
 * item moves from the pending tab to the decided one. List checks read the flat sequence of shown
 * texts, so a row's date sits just before its reason line and its state just after.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager2.widget.ViewPager2;

import com.obleno.zxzz.view.activity.ApprovalTeacherActivity;
import com.obleno.zxzz.view.activity.BuKaActivity;
import com.obleno.zxzz.view.activity.BuKaApplyActivity;
import com.obleno.zxzz.view.activity.BuKaDetialActivity;
import com.obleno.zxzz.view.activity.BuKaShenPiActivity;
import com.obleno.zxzz.view.activity.TeacherKaoQingActivity;
import com.obleno.zxzz.view.activity.TeacherLeaveApplyActivity;
import com.obleno.zxzz.view.activity.TeacherLeaveDetialActivity;
import com.obleno.zxzz.view.activity.TeacherLeaveListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** Staff attendance, make-up cards and leave, and their approval, from the feature menu. */
@Config(application = AppTest.AgreedApp.class)
public class StaffTest extends AppTest {

    @Test
    public void attendanceShowsTheDaysOfTheChosenRange() {
        loginAs("13800000005");
        TeacherKaoQingActivity screen = open("教职工考勤", TeacherKaoQingActivity.class).get();
        pickDate(screen.findViewById(R.id.kaoqing_start), 2020, 9, 1);
        pickDate(screen.findViewById(R.id.kaoqing_end), 2020, 9, 2);
        screen.findViewById(R.id.kaoqing_query).performClick();
        View list = screen.findViewById(R.id.staff_list);
        // Waits on the later day's state, which appears only once the query's reply has been
        // bound.
        waitFor(() -> texts(list).contains("迟到"));
        // Days come newest first, each as a date, clock times and state, with the list's footer
        // text last.
        assertEquals(List.of("2020-09-02", "上班 08:12    下班 17:32", "迟到", "2020-09-01", "上班 07:55    下班 17:35", "正常",
                "没有更多了"), texts(list));
    }

    @Test
    public void makeUpCardApplicationLoadsTimesAndApproversAndShowsInTheRecords() {
        loginAs("13800000005");
        ActivityController<BuKaActivity> records = open("补卡申请", BuKaActivity.class);
        // The seeded record shows the records have loaded before the form is opened.
        waitFor(() -> shown(records.get()).contains("原因：外出开会    审批人：王校长"));
        records.get().findViewById(R.id.right_text).performClick();
        BuKaApplyActivity form = started(records.get(), BuKaApplyActivity.class).get();
        Spinner approver = form.findViewById(R.id.apply_approver);
        // The approver spinner loads two entries; the first is selected without any choice being
        // made.
        waitFor(() -> approver.getCount() == 2);
        assertEquals("王校长", approver.getSelectedItem());
        form.findViewById(R.id.apply_submit).performClick();
        // Submitting with no time chosen is refused with a toast.
        waitForToast("请选择补卡时间");

        pickDate(form.findViewById(R.id.apply_date), 2020, 9, 4);
        Spinner time = form.findViewById(R.id.apply_time);
        // Time choices load only after a date is picked, so their count is awaited before the
        // second is selected.
        waitFor(() -> time.getCount() == 2);
        time.setSelection(1);
        form.findViewById(R.id.apply_submit).performClick();
        // The reason is checked only after a time is set, so this toast comes next.
        waitForToast("请填写补卡原因");
        ((EditText) form.findViewById(R.id.apply_reason)).setText("下班忘记打卡");
        form.findViewById(R.id.apply_submit).performClick();
        waitFor(form::isFinishing);

        // Pausing and resuming the records screen makes it fetch its list again, bringing in the
        // new application.
        records.pause().resume();
        waitFor(() -> shown(records.get()).contains("原因：下班忘记打卡    审批人：王校长"));
        List<String> shown = shown(records.get());
        // The reason line's neighbours are read by position: the date and time line just before,
        // the state just after.
        assertEquals("2020-09-04 下班 17:30", shown.get(shown.indexOf("原因：下班忘记打卡    审批人：王校长") - 1));
        assertEquals("待审批", shown.get(shown.indexOf("原因：下班忘记打卡    审批人：王校长") + 1));
    }

    /** 张老师's pending card (seed) is rejected by 王校长; both then see it rejected. */
    @Test
    public void makeUpCardApprovalListsByStateAndRejectingMovesIt() {
        loginAs("13800000007");
        ActivityController<BuKaShenPiActivity> approval = open("补卡审批", BuKaShenPiActivity.class);
        waitFor(() -> shown(approval.get()).contains("2020-09-03 上班 08:00"));
        assertTrue(shown(approval.get()).contains("张老师的补卡申请"));
        tapRow(approval.get(), "2020-09-03 上班 08:00");
        BuKaDetialActivity detail = started(approval.get(), BuKaDetialActivity.class).get();
        waitFor(() -> shown(detail).toString().contains("补卡原因：早上忘记打卡"));
        ((EditText) detail.findViewById(R.id.detail_remark)).setText("请按时打卡");
        // Rejecting with a remark shows the success toast and finishes the detail screen.
        detail.findViewById(R.id.detail_reject).performClick();
        waitForToast("审批成功");
        assertTrue(detail.isFinishing());

        approval.pause().resume();
        // After the reload the card leaves the pending tab; page 1 of the pager lists decided
        // cards.
        waitFor(() -> !shown(approval.get()).contains("2020-09-03 上班 08:00"));
        ((ViewPager2) approval.get().findViewById(R.id.staff_pager)).setCurrentItem(1, false);
        waitFor(() -> shown(approval.get()).contains("2020-09-03 上班 08:00"));
        List<String> decided = shown(approval.get());
        assertEquals("已驳回", decided.get(decided.indexOf("2020-09-03 上班 08:00") + 1));

        // Logging in again as the applicant shows the same card rejected in their own records.
        loginAs("13800000005");
        BuKaActivity records = open("补卡申请", BuKaActivity.class).get();
        waitFor(() -> shown(records).contains("原因：早上忘记打卡    审批人：王校长"));
        List<String> shown = shown(records);
        assertEquals("已驳回", shown.get(shown.indexOf("原因：早上忘记打卡    审批人：王校长") + 1));
    }

    @Test
    public void leaveListShowsDetailsAndTakesANewApplication() {
        loginAs("13800000005");
        ActivityController<TeacherLeaveListActivity> list = open("教职工请假", TeacherLeaveListActivity.class);
        waitFor(() -> shown(list.get()).contains("2020-08-03 至 2020-08-03"));
        tapRow(list.get(), "2020-08-03 至 2020-08-03");
        TeacherLeaveDetialActivity detail = started(list.get(), TeacherLeaveDetialActivity.class).get();
        waitFor(() -> shown(detail).toString().contains("请假原因：身体不适"));
        assertTrue(shown(detail).toString().contains("审批意见：注意休息"));
        // A decided leave's detail hides the approve and reject actions.
        assertEquals(View.GONE, detail.findViewById(R.id.detail_actions).getVisibility());

        list.get().findViewById(R.id.right_text).performClick();
        TeacherLeaveApplyActivity form = started(list.get(), TeacherLeaveApplyActivity.class).get();
        Spinner approver = form.findViewById(R.id.apply_approver);
        waitFor(() -> approver.getCount() == 2);
        // The second approver is chosen, and that name is what the new row shows.
        approver.setSelection(1);
        pickDate(form.findViewById(R.id.apply_start), 2020, 10, 8);
        pickDate(form.findViewById(R.id.apply_end), 2020, 10, 9);
        ((EditText) form.findViewById(R.id.apply_reason)).setText("参加培训");
        form.findViewById(R.id.apply_submit).performClick();
        waitFor(form::isFinishing);

        list.pause().resume();
        waitFor(() -> shown(list.get()).contains("原因：参加培训    审批人：李老师"));
        List<String> shown = shown(list.get());
        assertEquals("2020-10-08 至 2020-10-09", shown.get(shown.indexOf("原因：参加培训    审批人：李老师") - 1));
    }

    /** 张老师's pending leave (seed) is approved by 王校长: it moves to the approved tab. */
    @Test
    public void leaveApprovalMovesAnApprovedLeaveToTheApprovedTab() {
        loginAs("13800000007");
        ActivityController<ApprovalTeacherActivity> approval = open("请假审批", ApprovalTeacherActivity.class);
        waitFor(() -> shown(approval.get()).contains("2020-09-10 至 2020-09-11"));
        tapRow(approval.get(), "2020-09-10 至 2020-09-11");
        TeacherLeaveDetialActivity detail = started(approval.get(), TeacherLeaveDetialActivity.class).get();
        // The actions show only once the detail has loaded as a pending leave.
        waitFor(() -> detail.findViewById(R.id.detail_actions).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.detail_agree).performClick();
        waitForToast("审批成功");

        approval.pause().resume();
        waitFor(() -> !shown(approval.get()).contains("2020-09-10 至 2020-09-11"));
        ((ViewPager2) approval.get().findViewById(R.id.staff_pager)).setCurrentItem(1, false);
        waitFor(() -> shown(approval.get()).contains("2020-09-10 至 2020-09-11"));
        List<String> decided = shown(approval.get());
        assertEquals("已通过", decided.get(decided.indexOf("2020-09-10 至 2020-09-11") + 1));
    }

    /** 李老师's pending leave (seed), decided on one screen, is refused on a screen opened before. */
    @Test
    public void aDecidedLeaveCannotBeDecidedAgain() {
        loginAs("13800000007");
        ActivityController<ApprovalTeacherActivity> approval = open("请假审批", ApprovalTeacherActivity.class);
        waitFor(() -> shown(approval.get()).contains("2020-09-21 至 2020-09-22"));
        tapRow(approval.get(), "2020-09-21 至 2020-09-22");
        TeacherLeaveDetialActivity first = started(approval.get(), TeacherLeaveDetialActivity.class).get();
        // Tapping the same row twice gives two detail screens for one leave.
        tapRow(approval.get(), "2020-09-21 至 2020-09-22");
        TeacherLeaveDetialActivity second = started(approval.get(), TeacherLeaveDetialActivity.class).get();
        // Both must show their actions before either decides, so the second still offers a choice
        // after the first approves.
        waitFor(() -> second.findViewById(R.id.detail_actions).isShown() && first.findViewById(R.id.detail_actions).isShown());
        first.findViewById(R.id.detail_agree).performClick();
        waitForToast("审批成功");
        second.findViewById(R.id.detail_reject).performClick();
        // The second decision is refused with a toast, and its screen stays open.
        waitForToast("该申请已审批");
        assertFalse(second.isFinishing());
    }
}
