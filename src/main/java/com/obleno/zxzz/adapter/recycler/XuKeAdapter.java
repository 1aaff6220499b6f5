/*
 * Lists the entries of an XunKeRsp response, one row each, with school, a combined location line,
 * subject, staff name and a student or teacher label. Missing school, subject and staff names show
 * the placeholder "暂无", while the location line leaves null parts out. A tap on a row reports the
 * position held in the row's tag, which onBindViewHolder sets on each bind, to the listener set
 * through setOnItemclicklistener.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.XunKeRsp;

import java.util.List;
import java.util.Objects;

public class XuKeAdapter extends RecyclerView.Adapter<XuKeAdapter.VideoViewHolder> {

    private List<XunKeRsp.DataBean.ListBean> list;
    private Context context;

    private OnItemclicklistener listener;


    public XuKeAdapter(Context context, List<XunKeRsp.DataBean.ListBean> list) {
        this.list = list;
        this.context=context;
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context rather than the stored one; the click listener is
        // made once per view and reads the row from the tag, unboxed via (Integer), so a bind must
        // have set it.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_xunke, viewGroup, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return new VideoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {


        // Only a null school name gets the placeholder and an empty one shows as empty, unlike
        // subject and staff below, where TextUtils.isEmpty covers both null and "".
        holder.school.setText(list.get(position).getSchoolName()==null?"暂无":list.get(position).getSchoolName()); //暂无

        // There is no placeholder here: a null part is left out.
        holder.info.setText(Objects.toString(list.get(position).getSchoolName(), "")
                +Objects.toString(list.get(position).getGradeName(), "")
                +Objects.toString(list.get(position).getClassName(), "")
                +Objects.toString(list.get(position).getSpaceName(), ""));

        holder.xueke.setText(TextUtils.isEmpty(list.get(position).getSubjectName())?"暂无":list.get(position).getSubjectName());


        holder.teacher.setText(!TextUtils.isEmpty(list.get(position).getStaffName())?list.get(position).getStaffName():"暂无");
        // usedType 1 shows 学生 (student); every other value, including 0, shows 老师 (teacher).
        holder.student.setText(list.get(position).getUsedType()==1?"学生":"老师");

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setOnItemclicklistener(OnItemclicklistener listener) {
        this.listener = listener;
    }

    public interface OnItemclicklistener{
        void onItemClick(int pos);
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final String TAG = "RecyclerView2List";
        @BindView(R.id.school)
        TextView school;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.student)
        TextView student;
        @BindView(R.id.xueke)
        TextView xueke;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.hub)
        RelativeLayout hub;
        @BindView(R.id.info)
        TextView info;


        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
