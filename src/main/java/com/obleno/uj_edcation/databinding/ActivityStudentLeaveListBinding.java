/*
 * Binds the activity_student_leave_list layout: inflate creates the view tree and passes its root
 * to bind. bind finds editButton, recycler and swipRefresh by ID, in that order, and stores them
 * in final fields. The first missing ID stops the lookups and is reported by name in a
 * NullPointerException. Otherwise the root, which must be a RelativeLayout, is kept and returned
 * by getRoot.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ActivityStudentLeaveListBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Bound from the ID edit_button and typed RelativeLayout, so a view of another class under
     * that ID fails the assignment in bind.
     */
    public final RelativeLayout editButton;

    public final RecyclerView recycler;

    /**
     * The name follows the ID swipRefresh exactly as spelled in the layout.
     */
    public final SwipeRefreshLayout swipRefresh;

    private ActivityStudentLeaveListBinding(RelativeLayout rootView, RelativeLayout editButton,
            RecyclerView recycler, SwipeRefreshLayout swipRefresh) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.recycler = recycler;
        this.swipRefresh = swipRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStudentLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStudentLeaveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true the root is added with addView
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_student_leave_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStudentLeaveListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up ID, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.edit_button;
            RelativeLayout editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.swipRefresh;
            SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
            if (swipRefresh == null) {
                break missingId;
            }

            return new ActivityStudentLeaveListBinding((RelativeLayout) rootView, editButton,
                    recycler, swipRefresh);
        }
        // Reached only through a break; it turns the numeric ID still held in id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
