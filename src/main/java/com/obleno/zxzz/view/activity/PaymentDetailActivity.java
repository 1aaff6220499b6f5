/*
 * Loads one order by the id from the intent and fills the detail fields when the view model's
 * LiveData delivers it. The pay bar shows only for an unpaid order. Pressing pay asks the view
 * model for an order string, and when that LiveData fires, pay hands the string to the Alipay SDK
 * on a worker thread. Back on the main thread it toasts the outcome and requests the details
 * again. That request runs the first observer once more, so the fields and pay bar follow the
 * server's new state. The observers set up in onCreate use viewModel, which initViewModel assigns.
 */
package com.obleno.zxzz.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.obleno.uj_edcation.databinding.ActivityPaymentDetailBinding;
import com.obleno.zxzz.base.BaseActivity;
import com.obleno.zxzz.bean.response.PaymentDetailRsp;
import com.obleno.zxzz.viewmodel.PaymentDetailViewModel;

import java.util.Map;

/**
 * An order (extra "studentPayLogId"). An unpaid one is paid through Alipay: the server makes the
 * order string, the Alipay SDK takes the payment, and the order is then shown as the server holds
 * it.
 */
public class PaymentDetailActivity extends BaseActivity {
    private PaymentDetailViewModel viewModel;
    /**
     * The order id is kept in a field so pay can reload the same order after the SDK returns.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentDetailBinding binding = ActivityPaymentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.include13.textView6.setText("缴费详情");
        binding.include13.imageView2.setOnClickListener(v -> finish());
        id = getIntent().getStringExtra("studentPayLogId");
        viewModel.getLiveData().observe(this, rsp -> {
            PaymentDetailRsp.DataBean order = rsp.getData();
            binding.tvPaymentProject.setText(order.getItemName());
            // Status 1 or 4 reads as paid, 2 as overdue, and any other value, 0 included, as
            // unpaid. For example, a status of 3 shows 未缴费.
            binding.tvPaymentStatus.setText(order.getPayStatus() == 1 || order.getPayStatus() == 4 ? "已缴费"
                    : order.getPayStatus() == 2 ? "已逾期" : "未缴费");
            binding.tvPaymentAmount.setText("￥" + order.getPaymentAmount());
            binding.tvPaymentReleaseTime.setText(order.getReleaseTime());
            binding.tvPaymentDeadline.setText(order.getPaymentEndTime());
            binding.tvPaymentSchool.setText(order.getSchoolName());
            binding.tvPaymentGrade.setText(order.getGradeName());
            binding.tvPaymentClass.setText(order.getClassName());
            binding.tvStudentName.setText(order.getStudentName());
            binding.tvPaymentIdentityNumber.setText(order.getIdentityNumber());
            binding.tvPaymentTime.setText(order.getPayTime());
            binding.tvPaymentType.setText(order.getPayType());
            binding.tvRgOrder.setText(order.getOrderNo());
            binding.tvZfbOrder.setText(order.getAlipayOrderNo());
            // The Alipay order row is hidden when the server sends no Alipay order number, null or
            // empty alike.
            binding.rlZfbOrder.setVisibility(TextUtils.isEmpty(order.getAlipayOrderNo()) ? View.GONE : View.VISIBLE);
            binding.tvPaymentNotice.setText(order.getPaymentNotice());
            // Only status 0 shows the pay bar. An overdue order (2) shows 已逾期 with no button, and
            // a status such as 3 reads 未缴费 yet gets no button either.
            binding.llPay.setVisibility(order.getPayStatus() == 0 ? View.VISIBLE : View.GONE);
        });
        // The click only asks for the order string; payment starts when getALiPayLiveData delivers
        // it below.
        binding.btnPay.setOnClickListener(v -> viewModel.toAliPay(this, id));
        viewModel.getALiPayLiveData().observe(this, rsp -> pay(rsp.getData()));
        viewModel.getPaymentDetail(this, id);
    }

    /** The SDK's payV2 blocks, so it runs off the main thread; resultStatus 9000 is a payment made. */
    private void pay(String orderInfo) {
        new Thread(() -> {
            // payV2 blocks until the payment flow ends and returns a map of result fields, of
            // which only resultStatus is read.
            Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            // The result arrives on the worker thread, so the toast and reload go back to the main
            // thread. The reload happens whatever the outcome, so the screen shows what the server
            // holds rather than what the SDK reported.
            runOnUiThread(() -> {
                ToastUtils.showShort("9000".equals(result.get("resultStatus")) ? "支付成功" : "支付未完成");
                viewModel.getPaymentDetail(this, id);
            });
        }).start();
    }

    @Override
    protected ViewModel initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PaymentDetailViewModel.class);
        return viewModel;
    }
}
