/*
 * Shows certification search results as rows of title text in which selected characters are drawn
 * in an accent color. Each CertificationSearch supplies the title and a list of character indexes
 * to highlight. onBindViewHolder stores the position as the row's tag, and the click handler from
 * onCreateViewHolder forwards that tag to the ItemClickListener when one is set.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obleno.zxzz.R;
import com.obleno.zxzz.bean.CertificationSearch;

import java.util.List;

public class ParentCertificationAdapter extends RecyclerView.Adapter<ParentCertificationAdapter.RenzhengHolder> {
    private Context context;
    private List<CertificationSearch> list;
    private ItemClickListener listener;

    public ParentCertificationAdapter(Context context,List<CertificationSearch> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RenzhengHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_certification_search, viewGroup, false);

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.ItemClick((int) view.getTag());
                }
            }
        });
        return new RenzhengHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RenzhengHolder renzhengHolder, int position) {
        SpannableString msp = new SpannableString(list.get(position).getTitle());
        List<Integer> indexs = list.get(position).getIndexs();
        // Each index colors exactly one character, the range from the index up to index plus one.
        // An index at or beyond the title length makes setSpan throw, and an empty list leaves the
        // title plain.
        for (int i = 0; i < indexs.size(); i++) {
            // each highlighted character needs its own span instance
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5F3A"));
            msp.setSpan(span, indexs.get(i), indexs.get(i)+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        renzhengHolder.tvContent.setText(msp);
        // The click handler reads this tag back as an int, so it must be set on every bind.
        renzhengHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class RenzhengHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public RenzhengHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ItemClickListener {
        void ItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


}
