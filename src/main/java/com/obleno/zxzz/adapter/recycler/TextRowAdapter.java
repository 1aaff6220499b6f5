/*
 * Generic over the item type: the caller's RowText turns each item into the row's text, and
 * RowClick hears the taps, both fixed at construction. Each row is one TextView inflated from
 * item_text_row, and the list is held by reference.
 */
package com.obleno.zxzz.adapter.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;

import java.util.List;

/**
 * A list of one text a row, made from each item; a tap on a row reports its position.
 */
public class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.Holder> {
    public interface RowText<T> {
        /**
         * Called on every bind of the item's row, including rebinds of recycled holders.
         */
        CharSequence of(T item);
    }

    public interface RowClick {
        void onClick(int position);
    }

    private final List<T> list;
    private final RowText<T> text;
    private final RowClick click;

    public TextRowAdapter(List<T> list, RowText<T> text, RowClick click) {
        this.list = list;
        this.text = text;
        this.click = click;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs item_text_row's root to be a TextView.
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(text.of(list.get(position)));
        // click is called without a null check and is given the row's position at tap time.
        holder.text.setOnClickListener(v -> click.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
