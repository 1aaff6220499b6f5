/*
 * Tests of a parent's flows: student leave applications, payments by status, change-class and
 * leave-class applications with their approvers, and school search with highlighted matches. The
 * inherited `AppTest` helpers do the work: `open` builds a feature screen by its title, `started`
 * returns the screen a tap started, `shown` lists visible texts, `tapRow` taps the row holding a
 * text, and `pickDate` and `pickPictures` fill pickers. `approvalDetail` switches the login to an
 * approver and reads the detail text from the approval list, so any test that calls it ends logged
 * in as that approver.
 */
package com.obleno.zxzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.obleno.zxzz.view.activity.ApprovalReturnShiftActivity;
import com.obleno.zxzz.view.activity.ApprovalReturnShiftDetailActivity;
import com.obleno.zxzz.view.activity.ImprovePersonalInfomationActivity;
import com.obleno.zxzz.view.activity.PaymentActivity;
import com.obleno.zxzz.view.activity.PaymentDetailActivity;
import com.obleno.zxzz.view.activity.SchoolSearchActivity;
import com.obleno.zxzz.view.activity.StudentLeaveApplyActivity;
import com.obleno.zxzz.view.activity.StudentLeaveDetialActivity;
import com.obleno.zxzz.view.activity.StudentLeaveListActivity;
import com.obleno.zxzz.view.activity.StudentReturnShiftApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** A parent's student leave, payments, leave-class and change-class applications, and school search. */
@Config(application = AppTest.AgreedApp.class)
public class ParentTest extends AppTest {

    @Test
    public void leaveIsRefusedWithoutAReasonThenListedWithItsDetail() {
        loginAs("13800000010");
        ActivityController<StudentLeaveListActivity> list = open("学生请假", StudentLeaveListActivity.class);
        list.get().findViewById(R.id.edit_button).performClick();
        StudentLeaveApplyActivity form = started(list.get(), StudentLeaveApplyActivity.class).get();
        Spinner child = form.findViewById(R.id.apply_child);
        // The child spinner fills asynchronously; this parent has one child, and it is selected by
        // default.
        waitFor(() -> child.getCount() == 1);
        assertEquals("陈小乐", child.getSelectedItem());
        pickDate(form.findViewById(R.id.apply_start), 2020, 10, 12);
        pickDate(form.findViewById(R.id.apply_end), 2020, 10, 13);
        // Dates are set but the reason is empty, so the form refuses it and stays open.
        form.findViewById(R.id.apply_submit).performClick();
        waitForToast("请填写完整信息");
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.apply_reason)).setText("发烧就医");
        form.findViewById(R.id.apply_submit).performClick();
        waitFor(form::isFinishing);
        // Pausing and resuming the list makes it load again, so the new application appears.
        list.pause().resume();
        waitFor(() -> shown(list.get()).contains("原因：发烧就医"));
        List<String> shown = shown(list.get());
        // The row's texts come in layout order: child and date range come just before the reason,
        // and the status just after it.
        assertEquals("陈小乐  2020-10-12 至 2020-10-13", shown.get(shown.indexOf("原因：发烧就医") - 1));
        assertEquals("待审批", shown.get(shown.indexOf("原因：发烧就医") + 1));

        tapRow(list.get(), "原因：发烧就医");
        StudentLeaveDetialActivity detail = started(list.get(), StudentLeaveDetialActivity.class).get();
        waitFor(() -> shown(detail).toString().contains("请假原因：发烧就医"));
        // The detail shows class, start and end dates on consecutive lines.
        assertTrue(shown(detail).toString().contains("班级：三年级1班\n开始日期：2020-10-12\n结束日期：2020-10-13"));
    }

    @Test
    public void paymentsAreListedByStatusAndPayingLeavesTheOrderUnpaid() {
        loginAs("13800000010");
        ActivityController<PaymentActivity> payment = open("缴费管理", PaymentActivity.class);
        waitFor(() -> shown(payment.get()).contains("2020年春季餐费"));
        assertTrue(shown(payment.get()).contains("2020年秋季学费"));
        // The first tab lists one status and the second tab another; the uniform fee appears only
        // on the second.
        assertFalse(shown(payment.get()).contains("2020年秋季校服费"));
        ((ViewPager2) payment.get().findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        waitFor(() -> shown(payment.get()).contains("2020年秋季校服费"));
        ((ViewPager2) payment.get().findViewById(R.id.viewPager2)).setCurrentItem(0, false);
        waitFor(() -> shown(payment.get()).contains("2020年秋季学费"));

        tapRow(payment.get(), "2020年秋季学费");
        PaymentDetailActivity detail = started(payment.get(), PaymentDetailActivity.class).get();
        waitFor(() -> shown(detail).contains("￥1200.00"));
        assertEquals("未缴费", ((TextView) detail.findViewById(R.id.tv_payment_status)).getText().toString());
        // An unpaid order hides the payment-platform order row.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_zfb_order).getVisibility());
        detail.findViewById(R.id.btn_pay).performClick();
        // A payment that does not complete toasts, shows the pay area again and leaves the status
        // as unpaid.
        waitForToast("支付未完成");
        waitFor(() -> detail.findViewById(R.id.ll_pay).isShown());
        assertEquals("未缴费", ((TextView) detail.findViewById(R.id.tv_payment_status)).getText().toString());

        payment.pause().resume();
        // After reloading, the item is still listed on the first tab.
        waitFor(() -> shown(payment.get()).contains("2020年秋季学费"));
    }

    @Test
    public void aPaidOrderShowsItsAlipayNumberAndNoPayButton() {
        loginAs("13800000010");
        // Opened directly by its `studentPayLogId`, a paid order shows its trade number and paid
        // status and hides the pay area.
        PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class,
                new Intent().putExtra("studentPayLogId", "o2")).setup().get();
        waitFor(() -> shown(detail).contains("2020090222001400001"));
        assertEquals("已缴费", ((TextView) detail.findViewById(R.id.tv_payment_status)).getText().toString());
        assertFalse(detail.findViewById(R.id.ll_pay).isShown());
    }

    @Test
    public void changingClassNamesTheTargetSchoolsApproverAndKeepsEveryPicture() throws Exception {
        loginAs("13800000010");
        StudentReturnShiftApplyActivity form = open("换班申请", StudentReturnShiftApplyActivity.class).get();
        waitFor(() -> ((Spinner) form.findViewById(R.id.shift_child)).getCount() == 1);
        form.findViewById(R.id.shift_school).performClick();
        // The school picker is started for a result, so its intent is taken from the result queue
        // and used to build the search screen.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class, pick.intent).setup().get();
        ((EditText) search.findViewById(R.id.school_keyword)).setText("实验");
        waitFor(() -> shown(search).contains("郑州市实验小学"));
        tapRow(search, "郑州市实验小学");
        // The search screen's result intent is handed back to the form, as the system would do;
        // the form then shows the approver of the chosen school.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> shown(form).contains("审批人：王校长"));

        ((EditText) form.findViewById(R.id.shift_class)).setText("三年级2班");
        pickDate(form.findViewById(R.id.shift_date), 2020, 11, 2);
        ((EditText) form.findViewById(R.id.shift_remark)).setText("搬家");
        form.findViewById(R.id.shift_files).performClick();
        // Two 500-byte pictures are picked; the form reports the count.
        pickPictures(form, new byte[500], "a.jpg", "b.jpg");
        waitFor(() -> shown(form).contains("已选择2张图片"));
        form.findViewById(R.id.shift_submit).performClick();
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        // The server row for the new class keeps a file list of size 2: each picture picked is
        // stored.
        assertEquals(2, ((List<?>) server.row("changeClassLog", "newClassName", "三年级2班").get("files")).size());
        // Read as the target school's approver; the row text joins child, type and status with
        // full-width spaces.
        assertTrue(approvalDetail("13800000007", "陈小乐　换班　待审批").contains("原班级：三年级1班\n新班级：三年级2班\n原因：搬家\n状态：待审批"));
    }

    @Test
    public void leavingClassNamesTheClasssApproverIsRefusedWithoutAReasonThenListedForThatApproverOnly() {
        loginAs("13800000008");
        StudentReturnShiftApplyActivity form = open("退班申请", StudentReturnShiftApplyActivity.class).get();
        // For leaving class, the approver comes from the child's current class and the school
        // picker is hidden.
        waitFor(() -> shown(form).contains("审批人：李老师"));
        assertFalse(form.findViewById(R.id.shift_school).isShown());
        pickDate(form.findViewById(R.id.shift_date), 2020, 11, 9);
        // With the date set but no reason, the form refuses and stays open.
        form.findViewById(R.id.shift_submit).performClick();
        waitForToast("请填写完整信息");
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.shift_remark)).setText("转往外地");
        form.findViewById(R.id.shift_submit).performClick();
        waitForToast("提交成功");
        assertTrue(approvalDetail("13800000006", "王小明　退班　待审批").contains("类型：退班\n原班级：一年级1班\n原因：转往外地"));

        loginAs("13800000007");
        ApprovalReturnShiftActivity other = Robolectric.buildActivity(ApprovalReturnShiftActivity.class).setup().get();
        // Another approver sees their own pending leave but not this one, so each application is
        // listed only for its approver.
        waitFor(() -> shown(other).stream().anyMatch(row -> row.startsWith("赵小军　退班")));
        assertFalse(shown(other).stream().anyMatch(row -> row.startsWith("王小明　退班")));
    }

    @Test
    public void schoolSearchColoursTheMatchedCharactersAndLinksTheTappedSchool() {
        loginAs("13800000010");
        ActivityController<ImprovePersonalInfomationActivity> info = Robolectric.buildActivity(ImprovePersonalInfomationActivity.class).setup();
        info.get().findViewById(R.id.perfect_school).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info.get()).getNextStartedActivityForResult();
        SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class, pick.intent).setup().get();
        ((EditText) search.findViewById(R.id.school_keyword)).setText("第一小");
        // The keyword must match as a whole: a school sharing only part of it is not listed.
        waitFor(() -> shown(search).contains("中原区第一小学"));
        assertFalse(shown(search).contains("郑州市第一中学"));
        Spanned name = (Spanned) find(search.getWindow().getDecorView(), "中原区第一小学").getText();
        List<Integer> coloured = new ArrayList<>();
        for (ForegroundColorSpan span : name.getSpans(0, name.length(), ForegroundColorSpan.class)) {
            coloured.add(name.getSpanStart(span));
        }
        // Each matched character has its own span: the keyword's three characters start at
        // positions 3, 4 and 5 of the name.
        assertEquals(List.of(3, 4, 5), coloured);

        tapRow(search, "中原区第一小学");
        // The picked school, returned as the result, shows on the profile as its linked school.
        shadowOf(info.get()).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(shown(info.get()).contains("关联学校：中原区第一小学"));
    }

    /** The application's detail as its approver (a seed phone) opens it on 退换班审批, by its row there. */
    private static String approvalDetail(String approver, String row) {
        // Switches the login to the approver, so the caller's session is replaced.
        loginAs(approver);
        ApprovalReturnShiftActivity list = Robolectric.buildActivity(ApprovalReturnShiftActivity.class).setup().get();
        // Waits until the row's exact text is shown, since the list loads asynchronously.
        waitFor(() -> find(list.getWindow().getDecorView(), row) != null);
        tapRow(list, row);
        TextView text = started(list, ApprovalReturnShiftDetailActivity.class).get().findViewById(R.id.detail_text);
        // The detail text is filled asynchronously; empty means it has not arrived yet.
        waitFor(() -> text.length() > 0);
        return text.getText().toString();
    }
}
