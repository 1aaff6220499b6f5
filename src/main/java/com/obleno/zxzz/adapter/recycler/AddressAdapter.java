/*
 * A generic column of selectable places, with rows built from LayoutAddressBinding. Subclasses
 * supply each item's display name and whether it is selected. Selected rows get the oriange colour
 * and a visible tick; others get s33 and a hidden tick. A tap only reports the row's position to
 * the listener, so choosing what is selected and rebinding are left to the subclass or the screen.
 */
package com.obleno.zxzz.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obleno.uj_edcation.databinding.LayoutAddressBinding;
import com.obleno.zxzz.R;

import java.util.List;

/**
 * A column of the area picker: one row a place, its name, and a tick and colour on the picked one;
 * a tap tells the listener the row's position.
 */
public abstract class AddressAdapter<T> extends RecyclerView.Adapter<AddressAdapter.Holder> {
    private Context context;
    private List<T> list;
    /**
     * Set through setOnItemClickListener. It is called on tap without a null check, so it must be
     * set before rows can be tapped.
     */
    private onItemClickListener listener;

    /**
     * Package-private: instances are built through concrete subclasses in this package.
     */
    AddressAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Text shown for the item in textAddress.
     */
    abstract String name(T item);

    /**
     * Decides both the text colour and the tick for a row, and is read once for each.
     */
    abstract boolean selected(T item);

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutAddressBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = list.get(position);
        holder.binding.textAddress.setText(name(item));
        // A selected row is coloured oriange, any other row s33.
        holder.binding.textAddress.setTextColor(ContextCompat.getColor(context, selected(item) ? R.color.oriange : R.color.s33));
        // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether or not
        // a row is picked.
        holder.binding.duihao.setVisibility(selected(item) ? View.VISIBLE : View.INVISIBLE);
        // Passes the position this row was bound at. For example, a tap on the third row reports
        // 2.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }

    static class Holder extends RecyclerView.ViewHolder {
        LayoutAddressBinding binding;

        Holder(LayoutAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
