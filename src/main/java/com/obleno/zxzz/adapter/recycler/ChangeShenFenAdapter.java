/*
 * Lists the stored identities as checkboxes, one per Identity, labelled with its role type name.
 * The checked state lives in each Identity, not in the views. A tap marks only the tapped identity
 * as checked, clears all others and rebinds every row, so the list itself always holds the single
 * choice for the screen to read.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.zxzz.R;
import com.obleno.zxzz.database.Identity;

import java.util.List;

/**
 * The stored identities, one ticked: ticking another unticks the rest (in the list itself, which the
 * screen then reads).
 */
public class ChangeShenFenAdapter extends RecyclerView.Adapter<ChangeShenFenAdapter.ShenFenHolder> {
    private Context context;
    private List<Identity> list;

    public ChangeShenFenAdapter(Context context, List<Identity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ShenFenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_shen_fen's root must be a CheckBox, or this cast throws a ClassCastException.
        return new ShenFenHolder((CheckBox) LayoutInflater.from(context).inflate(R.layout.item_shen_fen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShenFenHolder holder, int position) {
        Identity identity = list.get(position);
        holder.check.setText(identity.getRoleTypeName());
        // Restores the stored state on every bind, so a recycled checkbox does not keep an old
        // row's tick.
        holder.check.setChecked(identity.isChecked());
        // A click on an already checked box toggles it off. The loop then sets it checked again
        // and the rebind shows it ticked, so the choice can never be cleared.
        holder.check.setOnClickListener(v -> {
            for (Identity each : list) {
                // Compares by reference, so only this exact object is marked, even if another
                // Identity holds equal data.
                each.setChecked(each == identity);
            }
            // Rebinds every row so that all checkboxes match the flags just set.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ShenFenHolder extends RecyclerView.ViewHolder {
        CheckBox check;

        ShenFenHolder(@NonNull CheckBox itemView) {
            super(itemView);
            check = itemView;
        }
    }
}
