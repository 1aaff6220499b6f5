/*
 * Shows a row of weeks from a list of WeekBeans, with the selected week highlighted and a marker
 * on the current week. Each created item view gets one click listener that reports the position
 * stored in its tag, which onBindViewHolder sets on every bind. The holder's views are filled
 * through ButterKnife from the @BindView ids.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.WeekBeans;

import java.util.List;

public class WeeksAdapter extends RecyclerView.Adapter<WeeksAdapter.WeeksHolder> {

    private Context context;
    private List<WeekBeans> list;
    private ItemClickListener listener;


    public WeeksAdapter(Context context, List<WeekBeans> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public WeeksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_weeks, parent, false);
        // Built once per item view, so the position comes from the tag rather than a captured
        // variable; (int) unboxes it, so a bind must have set the tag first.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.ItemClick((int) v.getTag());
                }
            }
        });

        return new WeeksHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WeeksHolder holder, int position) {
        // isSelected marks the selected week. It drives both the text's selected state and the card
        // colour.
        holder.weekText.setSelected(list.get(position).isSelected());
        holder.weekText.setText(list.get(position).getText());

        // Both branches set a colour because a recycled card keeps whatever colour its last row
        // had.
        if(list.get(position).isSelected())
        {
            holder.week.setCardBackgroundColor(context.getResources().getColor(R.color.oriange));
        }
        else
        {
            holder.week.setCardBackgroundColor(context.getResources().getColor(R.color.white));

        }

        // getNowWeek is 1-based and is compared with the 0-based position: with nowWeek 3 only
        // position 2 shows benzhou, and a value of 0 or beyond the list shows it on no row.
        if(list.get(position).getNowWeek() - 1 == position) //我在第几周
        {
            holder.benzhou.setVisibility(View.VISIBLE);
        } else
        {
            holder.benzhou.setVisibility(View.GONE);
        }



        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void ItemClick(int position);
    }

    public class WeeksHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.week_text)
        TextView weekText;
        @BindView(R.id.benzhou)
        TextView benzhou;
        @BindView(R.id.week)
        CardView week;

        public WeeksHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }


}
