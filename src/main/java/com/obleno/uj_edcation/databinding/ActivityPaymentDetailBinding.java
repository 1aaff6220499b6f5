/*
 * Gives typed access to the views of the activity_payment_detail layout under a LinearLayout root:
 * a pay button, an included title wrapped as TitleLayoutBinding, a LinearLayout, two
 * RelativeLayouts and nineteen TextViews. inflate builds the view tree and passes its root to
 * bind. bind resolves each id under that root and, only when every lookup succeeds, calls the
 * private constructor that fills the final fields. Callers then read the public fields and use
 * getRoot for the top view, which is the same LinearLayout that bind received.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ActivityPaymentDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it with the LinearLayout type
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Holds the binding of the included title layout rather than a View; bind builds it from the
   * view found under include13.
   */
  @NonNull
  public final TitleLayoutBinding include13;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Separate from tvPaymentNotice below, because the two are looked up under different ids,
   * payment_notice and tv_payment_notice; the project and status pairs work the same way.
   */
  @NonNull
  public final TextView paymentNotice;

  @NonNull
  public final TextView paymentProject;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final RelativeLayout rlZfbOrder;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentClass;

  @NonNull
  public final TextView tvPaymentDeadline;

  @NonNull
  public final TextView tvPaymentGrade;

  @NonNull
  public final TextView tvPaymentIdentityNumber;

  @NonNull
  public final TextView tvPaymentNotice;

  @NonNull
  public final TextView tvPaymentProject;

  @NonNull
  public final TextView tvPaymentReleaseTime;

  @NonNull
  public final TextView tvPaymentSchool;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvRgOrder;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvZfbOrder;

  @NonNull
  public final RelativeLayout yuanyin;

  @NonNull
  public final TextView zfbOrder;

  /**
   * Private, so instances come only from bind. The parameters are in the same order as the call at
   * the end of bind, and since 19 of the 24 views are TextViews, a swapped pair would still
   * compile and bind the wrong view.
   */
  private ActivityPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull TitleLayoutBinding include13, @NonNull LinearLayout llPay,
      @NonNull TextView paymentNotice, @NonNull TextView paymentProject,
      @NonNull TextView paymentStatus, @NonNull RelativeLayout rlZfbOrder,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentClass,
      @NonNull TextView tvPaymentDeadline, @NonNull TextView tvPaymentGrade,
      @NonNull TextView tvPaymentIdentityNumber, @NonNull TextView tvPaymentNotice,
      @NonNull TextView tvPaymentProject, @NonNull TextView tvPaymentReleaseTime,
      @NonNull TextView tvPaymentSchool, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPaymentTime, @NonNull TextView tvPaymentType, @NonNull TextView tvRgOrder,
      @NonNull TextView tvStudentName, @NonNull TextView tvZfbOrder,
      @NonNull RelativeLayout yuanyin, @NonNull TextView zfbOrder) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.include13 = include13;
    this.llPay = llPay;
    this.paymentNotice = paymentNotice;
    this.paymentProject = paymentProject;
    this.paymentStatus = paymentStatus;
    this.rlZfbOrder = rlZfbOrder;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentClass = tvPaymentClass;
    this.tvPaymentDeadline = tvPaymentDeadline;
    this.tvPaymentGrade = tvPaymentGrade;
    this.tvPaymentIdentityNumber = tvPaymentIdentityNumber;
    this.tvPaymentNotice = tvPaymentNotice;
    this.tvPaymentProject = tvPaymentProject;
    this.tvPaymentReleaseTime = tvPaymentReleaseTime;
    this.tvPaymentSchool = tvPaymentSchool;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPaymentType = tvPaymentType;
    this.tvRgOrder = tvRgOrder;
    this.tvStudentName = tvStudentName;
    this.tvZfbOrder = tvZfbOrder;
    this.yuanyin = yuanyin;
    this.zfbOrder = zfbOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, so this is the view to place in
    // a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only to build matching layout params and never attached here.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, root stays a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss, so later views are not checked. A
   * view with the right id but a different class fails on assignment with ClassCastException instead
   * of the message below.
   */
  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup jumps past the return to the code after the block, with id
    // still set to the id that was just tried.
    missingId: {
      // btn_pay is tried first, so a layout missing both btn_pay and zfb_order reports btn_pay.
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.include13;
      // Found as a plain View and turned into a TitleLayoutBinding, which resolves the views
      // inside the include; this method checks only that the include itself exists.
      View include13 = rootView.findViewById(id);
      if (include13 == null) {
        break missingId;
      }
      TitleLayoutBinding binding_include13 = TitleLayoutBinding.bind(include13);

      id = R.id.ll_pay;
      // ll_pay and btn_pay are bound independently; bind does not check how the two are nested.
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.payment_notice;
      TextView paymentNotice = rootView.findViewById(id);
      if (paymentNotice == null) {
        break missingId;
      }

      id = R.id.payment_project;
      TextView paymentProject = rootView.findViewById(id);
      if (paymentProject == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = rootView.findViewById(id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.rl_zfb_order;
      RelativeLayout rlZfbOrder = rootView.findViewById(id);
      if (rlZfbOrder == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_class;
      TextView tvPaymentClass = rootView.findViewById(id);
      if (tvPaymentClass == null) {
        break missingId;
      }

      id = R.id.tv_payment_deadline;
      TextView tvPaymentDeadline = rootView.findViewById(id);
      if (tvPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tv_payment_grade;
      TextView tvPaymentGrade = rootView.findViewById(id);
      if (tvPaymentGrade == null) {
        break missingId;
      }

      id = R.id.tv_payment_identity_number;
      TextView tvPaymentIdentityNumber = rootView.findViewById(id);
      if (tvPaymentIdentityNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_notice;
      TextView tvPaymentNotice = rootView.findViewById(id);
      if (tvPaymentNotice == null) {
        break missingId;
      }

      id = R.id.tv_payment_project;
      TextView tvPaymentProject = rootView.findViewById(id);
      if (tvPaymentProject == null) {
        break missingId;
      }

      id = R.id.tv_payment_release_time;
      TextView tvPaymentReleaseTime = rootView.findViewById(id);
      if (tvPaymentReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_school;
      TextView tvPaymentSchool = rootView.findViewById(id);
      if (tvPaymentSchool == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = rootView.findViewById(id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_rg_order;
      TextView tvRgOrder = rootView.findViewById(id);
      if (tvRgOrder == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_zfb_order;
      TextView tvZfbOrder = rootView.findViewById(id);
      if (tvZfbOrder == null) {
        break missingId;
      }

      id = R.id.yuanyin;
      RelativeLayout yuanyin = rootView.findViewById(id);
      if (yuanyin == null) {
        break missingId;
      }

      id = R.id.zfb_order;
      TextView zfbOrder = rootView.findViewById(id);
      if (zfbOrder == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, or it throws
      // ClassCastException even though all 24 lookups succeeded.
      return new ActivityPaymentDetailBinding((LinearLayout) rootView, btnPay, binding_include13,
          llPay, paymentNotice, paymentProject, paymentStatus, rlZfbOrder, tvPaymentAmount,
          tvPaymentClass, tvPaymentDeadline, tvPaymentGrade, tvPaymentIdentityNumber,
          tvPaymentNotice, tvPaymentProject, tvPaymentReleaseTime, tvPaymentSchool, tvPaymentStatus,
          tvPaymentTime, tvPaymentType, tvRgOrder, tvStudentName, tvZfbOrder, yuanyin, zfbOrder);
    }
    // Turns the numeric id into its "package:type/entry" name, e.g. "Missing required view with
    // ID: com.obleno.uj_edcation:id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
