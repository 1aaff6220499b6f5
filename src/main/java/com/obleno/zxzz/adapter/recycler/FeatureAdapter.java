/*
 * Builds a two-level menu. Each outer row is a FeatureBean section with a title and an inner
 * four-column grid of its items, each item with an icon and a name. The static SCREENS table maps
 * an item's exact name to the activity it opens. A tap looks the name up and, when found, starts
 * that activity with an int changeType extra. Names missing from the table show up but do nothing
 * when tapped. The inner ItemAdapter is non-static so that it can use the outer adapter's context.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.FeatureBean;
import com.obleno.zxzz.view.activity.ApprovalReturnShiftActivity;
import com.obleno.zxzz.view.activity.ApprovalStudentLeaveActivity;
import com.obleno.zxzz.view.activity.ApprovalTeacherActivity;
import com.obleno.zxzz.view.activity.BuKaActivity;
import com.obleno.zxzz.view.activity.BuKaShenPiActivity;
import com.obleno.zxzz.view.activity.CaijiActivity;
import com.obleno.zxzz.view.activity.CommentStudentActivity;
import com.obleno.zxzz.view.activity.ProjectCommentActivity;
import com.obleno.zxzz.view.activity.ProjectSignInActivity;
import com.obleno.zxzz.view.activity.ReViewActivity;
import com.obleno.zxzz.view.activity.StudentKaoQingActivity;
import com.obleno.zxzz.view.activity.PaymentActivity;
import com.obleno.zxzz.view.activity.StudentLeaveListActivity;
import com.obleno.zxzz.view.activity.StudentReturnShiftApplyActivity;
import com.obleno.zxzz.view.activity.TeacherKaoQingActivity;
import com.obleno.zxzz.view.activity.TeacherLeaveListActivity;
import com.obleno.zxzz.view.activity.TrainingProgramActivity;
import com.obleno.zxzz.view.activity.ClassCourseActivity;
import com.obleno.zxzz.view.activity.ExamScheduleActivity;
import com.obleno.zxzz.view.activity.TiaoKeTongZhiActivity;
import com.obleno.zxzz.view.activity.KeJiaoJuTongzhiActivity;
import com.obleno.zxzz.view.activity.XunKeActivity;
import com.obleno.zxzz.view.activity.ZuZhiTongzhiActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The feature menu: one row a section, its items in a grid; an item opens its screen by name.
 */
public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.SectionHolder> {
    /**
     * The screen each item name opens; a name without one opens nothing yet.
     */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // Keys must match the item names in FeatureBean exactly; any difference in text means a
        // lookup miss and a dead tap.
        SCREENS.put("教职工考勤", TeacherKaoQingActivity.class);
        SCREENS.put("补卡申请", BuKaActivity.class);
        SCREENS.put("补卡审批", BuKaShenPiActivity.class);
        SCREENS.put("教职工请假", TeacherLeaveListActivity.class);
        SCREENS.put("请假审批", ApprovalTeacherActivity.class);
        SCREENS.put("培训项目", TrainingProgramActivity.class);
        SCREENS.put("我的签到", ProjectSignInActivity.class);
        SCREENS.put("我的评论", ProjectCommentActivity.class);
        SCREENS.put("学生考勤", StudentKaoQingActivity.class);
        SCREENS.put("照片采集", CaijiActivity.class);
        SCREENS.put("学生请假审批", ApprovalStudentLeaveActivity.class);
        SCREENS.put("家长身份认证", ReViewActivity.class);
        SCREENS.put("退换班审批", ApprovalReturnShiftActivity.class);
        SCREENS.put("评论学生", CommentStudentActivity.class);
        SCREENS.put("班级课程管理", ClassCourseActivity.class);
        SCREENS.put("调课通知", TiaoKeTongZhiActivity.class);
        SCREENS.put("考试管理", ExamScheduleActivity.class);
        SCREENS.put("巡课", XunKeActivity.class);
        SCREENS.put("科教局通知", KeJiaoJuTongzhiActivity.class);
        SCREENS.put("组织通知", ZuZhiTongzhiActivity.class);
        SCREENS.put("学生请假", StudentLeaveListActivity.class);
        SCREENS.put("缴费管理", PaymentActivity.class);
        // Both names map to the same activity; the changeType extra set on tap tells them apart.
        SCREENS.put("退班申请", StudentReturnShiftApplyActivity.class);
        SCREENS.put("换班申请", StudentReturnShiftApplyActivity.class);
    }

    private Context context;
    private List<FeatureBean> list;

    public FeatureAdapter(Context context, List<FeatureBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(context).inflate(R.layout.item_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        FeatureBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        // A new GridLayoutManager with 4 columns and a new ItemAdapter are made on every bind. A
        // recycled section row therefore never shows another section's items.
        holder.items.setLayoutManager(new GridLayoutManager(context, 4));
        holder.items.setAdapter(new ItemAdapter(bean.getList()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the section title and the inner grid, found once per inflated row.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView items;

        SectionHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.feature_title);
            items = itemView.findViewById(R.id.feature_items);
        }
    }

    /**
     * Inner, not static, so it can read context and SCREENS from the outer adapter.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        private List<FeatureBean.SecondBean> items;

        ItemAdapter(List<FeatureBean.SecondBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_feature_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            FeatureBean.SecondBean item = items.get(position);
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getName());
            holder.itemView.setOnClickListener(v -> {
                // Exact string lookup. For example, "巡课" gives XunKeActivity, while a name with no
                // entry gives null and the tap is ignored.
                Class<?> screen = SCREENS.get(item.getName());
                // Every matched screen gets changeType. For example, "换班申请" opens
                // StudentReturnShiftApplyActivity with 2, and "巡课" opens XunKeActivity with 1.
                if (screen != null) {
                    // 退班申请 and 换班申请 share a form, told apart by changeType (1 unless given)
                    context.startActivity(new Intent(context, screen).putExtra("changeType", "换班申请".equals(item.getName()) ? 2 : 1));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The section's item list must be non-null; it is used without a check.
            return items.size();
        }
    }

    /**
     * Holds one grid cell's icon and name, found once when the cell is inflated.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.feature_icon);
            name = itemView.findViewById(R.id.feature_name);
        }
    }
}
