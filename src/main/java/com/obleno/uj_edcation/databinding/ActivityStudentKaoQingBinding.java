/*
 * Wraps the activity_student_kao_qing layout: inflate builds the view tree, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each child view by ID in a fixed order and
 * stores it in a public final field. The lookups stop at the first ID that is not found, and a
 * NullPointerException then names that ID. So an instance exists only when all thirty-six child
 * views were found. Callers reach the widgets through the fields and the top-level view through
 * getRoot, which returns the same view that bind was given.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holder whose fields are all final and set once by the private constructor, which only bind
 * calls, after every lookup has succeeded.
 */
public final class ActivityStudentKaoQingBinding implements ViewBinding {

    /**
     * Top-level view of the layout; if the view passed to bind is not a LinearLayout, the cast in
     * bind throws ClassCastException even after every child was found.
     */
    private final LinearLayout rootView;

    /**
     * First of six TextViews, baifenbi to baifenbi5, looked up in that order; like every public
     * field here it is never null, because the constructor runs only after each lookup returned a
     * view.
     */
    public final TextView baifenbi;

    public final TextView baifenbi1;

    public final TextView baifenbi2;

    public final TextView baifenbi3;

    public final TextView baifenbi4;

    public final TextView baifenbi5;

    /**
     * PieChart from the MPAndroidChart library; findViewById takes its type from this assignment,
     * so a view of another class under this ID fails with ClassCastException inside bind.
     */
    public final PieChart chart1;

    public final CardView chidao;

    public final TextView className;

    /**
     * First of eleven ImageView fields with numbered names; bind looks them up in declaration
     * order, not numeric order, so imageView9 is found last.
     */
    public final ImageView imageView119;

    public final ImageView imageView129;

    public final ImageView imageView139;

    public final ImageView imageView149;

    public final ImageView imageView159;

    public final ImageView imageView19;

    public final ImageView imageView29;

    public final ImageView imageView39;

    public final ImageView imageView49;

    public final ImageView imageView59;

    public final ImageView imageView9;

    /**
     * Bound from the ID kaohe_chenggong; underscores in IDs become camel case in field names.
     */
    public final TextView kaoheChenggong;

    public final TextView kaoheWeichenggong;

    /**
     * First of six TextViews, renshu to renshu5, matching the baifenbi group in count and lookup
     * order.
     */
    public final TextView renshu;

    public final TextView renshu1;

    public final TextView renshu2;

    public final TextView renshu3;

    public final TextView renshu4;

    public final TextView renshu5;

    /**
     * A LinearLayout from the ID select_date, not a TextView; the TextView selectTime below comes
     * from select_time.
     */
    public final LinearLayout selectDate;

    public final TextView selectTime;

    public final ImageView weidaoxiao;

    /**
     * CardView from the ID weidaoxiao_group, a separate view from the ImageView weidaoxiao above.
     */
    public final CardView weidaoxiaoGroup;

    public final CardView weiqueren;

    /**
     * The only ConstraintLayout field; chidao, weidaoxiaoGroup, weiqueren, yiqingjia and
     * zhengchang are CardViews, so a type change in the layout must be mirrored here.
     */
    public final ConstraintLayout yidaoxiao;

    public final CardView yiqingjia;

    public final CardView zhengchang;

    /**
     * Private, so bind is the only way to get an instance; each argument goes to the field of the
     * same name, in declaration order.
     */
    private ActivityStudentKaoQingBinding(LinearLayout rootView, TextView baifenbi,
            TextView baifenbi1, TextView baifenbi2, TextView baifenbi3, TextView baifenbi4,
            TextView baifenbi5, PieChart chart1, CardView chidao, TextView className,
            ImageView imageView119, ImageView imageView129, ImageView imageView139,
            ImageView imageView149, ImageView imageView159, ImageView imageView19,
            ImageView imageView29, ImageView imageView39, ImageView imageView49,
            ImageView imageView59, ImageView imageView9, TextView kaoheChenggong,
            TextView kaoheWeichenggong, TextView renshu, TextView renshu1, TextView renshu2,
            TextView renshu3, TextView renshu4, TextView renshu5, LinearLayout selectDate,
            TextView selectTime, ImageView weidaoxiao, CardView weidaoxiaoGroup,
            CardView weiqueren, ConstraintLayout yidaoxiao, CardView yiqingjia,
            CardView zhengchang) {
        this.rootView = rootView;
        this.baifenbi = baifenbi;
        this.baifenbi1 = baifenbi1;
        this.baifenbi2 = baifenbi2;
        this.baifenbi3 = baifenbi3;
        this.baifenbi4 = baifenbi4;
        this.baifenbi5 = baifenbi5;
        this.chart1 = chart1;
        this.chidao = chidao;
        this.className = className;
        this.imageView119 = imageView119;
        this.imageView129 = imageView129;
        this.imageView139 = imageView139;
        this.imageView149 = imageView149;
        this.imageView159 = imageView159;
        this.imageView19 = imageView19;
        this.imageView29 = imageView29;
        this.imageView39 = imageView39;
        this.imageView49 = imageView49;
        this.imageView59 = imageView59;
        this.imageView9 = imageView9;
        this.kaoheChenggong = kaoheChenggong;
        this.kaoheWeichenggong = kaoheWeichenggong;
        this.renshu = renshu;
        this.renshu1 = renshu1;
        this.renshu2 = renshu2;
        this.renshu3 = renshu3;
        this.renshu4 = renshu4;
        this.renshu5 = renshu5;
        this.selectDate = selectDate;
        this.selectTime = selectTime;
        this.weidaoxiao = weidaoxiao;
        this.weidaoxiaoGroup = weidaoxiaoGroup;
        this.weiqueren = weiqueren;
        this.yidaoxiao = yidaoxiao;
        this.yiqingjia = yiqingjia;
        this.zhengchang = zhengchang;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudentKaoQingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the returned root is
        // left without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudentKaoQingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_student_kao_qing, parent, false);
        // Adding the view here keeps the returned view equal to the layout root; with attachToRoot
        // true, LayoutInflater.inflate would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any expected ID fails here with the NullPointerException thrown by
        // bind.
        return bind(root);
    }

    @NonNull
    public static ActivityStudentKaoQingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, so a missing view can be reported by name.
        int id;
        // Labelled block: each failed lookup breaks out of it to the throw below and skips the
        // return, so reaching the return means every lookup succeeded.
        missingId: {
            // Lookup order decides which ID is reported when several are missing: only the first
            // absent one, e.g. with both chidao and renshu gone, chidao is named.
            id = R.id.baifenbi;
            // findViewById returns null for an ID absent from the tree, and that null is the only
            // failure checked.
            TextView baifenbi = rootView.findViewById(id);
            if (baifenbi == null) {
                break missingId;
            }

            id = R.id.baifenbi1;
            TextView baifenbi1 = rootView.findViewById(id);
            if (baifenbi1 == null) {
                break missingId;
            }

            id = R.id.baifenbi2;
            TextView baifenbi2 = rootView.findViewById(id);
            if (baifenbi2 == null) {
                break missingId;
            }

            id = R.id.baifenbi3;
            TextView baifenbi3 = rootView.findViewById(id);
            if (baifenbi3 == null) {
                break missingId;
            }

            id = R.id.baifenbi4;
            TextView baifenbi4 = rootView.findViewById(id);
            if (baifenbi4 == null) {
                break missingId;
            }

            id = R.id.baifenbi5;
            TextView baifenbi5 = rootView.findViewById(id);
            if (baifenbi5 == null) {
                break missingId;
            }

            id = R.id.chart1;
            PieChart chart1 = rootView.findViewById(id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.chidao;
            CardView chidao = rootView.findViewById(id);
            if (chidao == null) {
                break missingId;
            }

            // The ID class_name maps to the field className.
            id = R.id.class_name;
            TextView className = rootView.findViewById(id);
            if (className == null) {
                break missingId;
            }

            id = R.id.imageView119;
            ImageView imageView119 = rootView.findViewById(id);
            if (imageView119 == null) {
                break missingId;
            }

            id = R.id.imageView129;
            ImageView imageView129 = rootView.findViewById(id);
            if (imageView129 == null) {
                break missingId;
            }

            id = R.id.imageView139;
            ImageView imageView139 = rootView.findViewById(id);
            if (imageView139 == null) {
                break missingId;
            }

            id = R.id.imageView149;
            ImageView imageView149 = rootView.findViewById(id);
            if (imageView149 == null) {
                break missingId;
            }

            id = R.id.imageView159;
            ImageView imageView159 = rootView.findViewById(id);
            if (imageView159 == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = rootView.findViewById(id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.imageView29;
            ImageView imageView29 = rootView.findViewById(id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.imageView39;
            ImageView imageView39 = rootView.findViewById(id);
            if (imageView39 == null) {
                break missingId;
            }

            id = R.id.imageView49;
            ImageView imageView49 = rootView.findViewById(id);
            if (imageView49 == null) {
                break missingId;
            }

            id = R.id.imageView59;
            ImageView imageView59 = rootView.findViewById(id);
            if (imageView59 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = rootView.findViewById(id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.kaohe_chenggong;
            TextView kaoheChenggong = rootView.findViewById(id);
            if (kaoheChenggong == null) {
                break missingId;
            }

            id = R.id.kaohe_weichenggong;
            TextView kaoheWeichenggong = rootView.findViewById(id);
            if (kaoheWeichenggong == null) {
                break missingId;
            }

            id = R.id.renshu;
            TextView renshu = rootView.findViewById(id);
            if (renshu == null) {
                break missingId;
            }

            id = R.id.renshu1;
            TextView renshu1 = rootView.findViewById(id);
            if (renshu1 == null) {
                break missingId;
            }

            id = R.id.renshu2;
            TextView renshu2 = rootView.findViewById(id);
            if (renshu2 == null) {
                break missingId;
            }

            id = R.id.renshu3;
            TextView renshu3 = rootView.findViewById(id);
            if (renshu3 == null) {
                break missingId;
            }

            id = R.id.renshu4;
            TextView renshu4 = rootView.findViewById(id);
            if (renshu4 == null) {
                break missingId;
            }

            id = R.id.renshu5;
            TextView renshu5 = rootView.findViewById(id);
            if (renshu5 == null) {
                break missingId;
            }

            id = R.id.select_date;
            LinearLayout selectDate = rootView.findViewById(id);
            if (selectDate == null) {
                break missingId;
            }

            id = R.id.select_time;
            TextView selectTime = rootView.findViewById(id);
            if (selectTime == null) {
                break missingId;
            }

            id = R.id.weidaoxiao;
            ImageView weidaoxiao = rootView.findViewById(id);
            if (weidaoxiao == null) {
                break missingId;
            }

            id = R.id.weidaoxiao_group;
            CardView weidaoxiaoGroup = rootView.findViewById(id);
            if (weidaoxiaoGroup == null) {
                break missingId;
            }

            id = R.id.weiqueren;
            CardView weiqueren = rootView.findViewById(id);
            if (weiqueren == null) {
                break missingId;
            }

            id = R.id.yidaoxiao;
            ConstraintLayout yidaoxiao = rootView.findViewById(id);
            if (yidaoxiao == null) {
                break missingId;
            }

            id = R.id.yiqingjia;
            CardView yiqingjia = rootView.findViewById(id);
            if (yiqingjia == null) {
                break missingId;
            }

            id = R.id.zhengchang;
            CardView zhengchang = rootView.findViewById(id);
            if (zhengchang == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all lookups, so a wrong root type shows up as
            // ClassCastException rather than as the missing-view error.
            return new ActivityStudentKaoQingBinding((LinearLayout) rootView, baifenbi, baifenbi1,
                    baifenbi2, baifenbi3, baifenbi4, baifenbi5, chart1, chidao, className,
                    imageView119, imageView129, imageView139, imageView149, imageView159, imageView19,
                    imageView29, imageView39, imageView49, imageView59, imageView9, kaoheChenggong,
                    kaoheWeichenggong, renshu, renshu1, renshu2, renshu3, renshu4, renshu5,
                    selectDate, selectTime, weidaoxiao, weidaoxiaoGroup, weiqueren, yidaoxiao,
                    yiqingjia, zhengchang);
        }
        // Turns the numeric ID into its resource name, e.g. com.obleno.uj_edcation:id/chidao,
        // so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; no binding is returned and the message carries the name of
        // the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
