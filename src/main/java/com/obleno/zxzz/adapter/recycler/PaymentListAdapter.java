/*
 * Lists payment records, showing project, school, student, amount and payment deadline, plus a
 * paid or unpaid label and a matching button chosen from the record's pay status. A tap on the
 * whole row or on either button reports the record's studentPayLogId, not its position, to the
 * ItemClickListener when one is registered. The row finds its record through the position tag set
 * in onBindViewHolder, while the buttons get new listeners on each bind that capture the bound
 * position.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.response.PaymentListRsp;

import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.PaymentHolder> {
    private Context context;
    private List<PaymentListRsp.DataBean.ListBean> list;
    private ItemClickListener listener;

    public PaymentListAdapter(Context context, List<PaymentListRsp.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_payment, viewGroup, false);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The tag holds the adapter position, which is turned into the record's
                    // studentPayLogId before the callback.
                    listener.ItemClick(list.get((int) view.getTag()).getStudentPayLogId());

                }
            }
        });

        return new PaymentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {

        // Concatenating with an empty string turns any value into text, so a null field appears as
        // the word null.
        holder.tv_project_name.setText(""+list.get(position).getItemName());

        // Status 0 and any unknown value show the unpaid label with the to-pay button, 2 shows the
        // unpaid label with the paid button, and 1 and 4 show the paid label with the paid button.
        // Every branch sets all four visibilities because rows are recycled, and a row would
        // otherwise keep the state of an earlier record.
        if (list.get(position).getPayStatus()==0) {
            holder.tv_paid.setVisibility(View.GONE);
            holder.tv_to_paid.setVisibility(View.VISIBLE);

            holder.btn_paid.setVisibility(View.GONE);
            holder.btn_to_paid.setVisibility(View.VISIBLE);
        }else if (2==list.get(position).getPayStatus()){
            holder.tv_paid.setVisibility(View.GONE);
            holder.tv_to_paid.setVisibility(View.VISIBLE);

            holder.btn_paid.setVisibility(View.VISIBLE);
            holder.btn_to_paid.setVisibility(View.GONE);
        }else if (1==list.get(position).getPayStatus()||4==list.get(position).getPayStatus()){
            holder.tv_paid.setVisibility(View.VISIBLE);
            holder.tv_to_paid.setVisibility(View.GONE);

            holder.btn_paid.setVisibility(View.VISIBLE);
            holder.btn_to_paid.setVisibility(View.GONE);
        }else{
            holder.tv_paid.setVisibility(View.GONE);
            holder.tv_to_paid.setVisibility(View.VISIBLE);

            holder.btn_paid.setVisibility(View.GONE);
            holder.btn_to_paid.setVisibility(View.VISIBLE);
        }

        holder.tv_school_name.setText(""+list.get(position).getSchoolName());
        holder.tv_student_name.setText(""+list.get(position).getStudentName());
        holder.tv_amount.setText(""+list.get(position).getPaymentAmount());
        holder.tv_time.setText(""+list.get(position).getPaymentEndTime());

        // Listeners are replaced on every bind. Both buttons report the same id as a row tap, so
        // the receiver cannot tell which one was pressed.
        holder.btn_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.ItemClick(list.get(position).getStudentPayLogId());
                }
            }
        });
        holder.btn_to_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.ItemClick(list.get(position).getStudentPayLogId());
                }
            }
        });

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class PaymentHolder extends RecyclerView.ViewHolder {
        TextView tv_project_name;
        TextView tv_paid;//已支付
        TextView tv_to_paid;//未支付
        TextView tv_school_name;
        TextView tv_student_name;
        TextView tv_amount;
        TextView tv_time;//最晚支付时间
        Button btn_paid,btn_to_paid;//已支付、未支付

        /**
         * Views are looked up once per holder and reused each time the holder is bound.
         */
        public PaymentHolder(View itemView) {
            super(itemView);
            tv_project_name = itemView.findViewById(R.id.tv_project_name);
            tv_paid = itemView.findViewById(R.id.tv_paid);
            tv_to_paid = itemView.findViewById(R.id.tv_to_paid);
            tv_school_name = itemView.findViewById(R.id.tv_school_name);
            tv_student_name = itemView.findViewById(R.id.tv_student_name);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_time = itemView.findViewById(R.id.tv_time);
            btn_paid = itemView.findViewById(R.id.btn_paid);
            btn_to_paid = itemView.findViewById(R.id.btn_to_paid);
        }
    }

    public interface ItemClickListener {
        void ItemClick(String studentPayLogId);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
