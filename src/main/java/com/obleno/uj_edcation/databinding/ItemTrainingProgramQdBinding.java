/*
 * Gives typed access to the views of the item_training_program_qd layout: a FrameLayout root with
 * an included empty layout, a RelativeLayout, a RecyclerView and a TextView. inflate builds the
 * tree and delegates to bind, which checks that all four children exist before constructing the
 * binding. A returned instance therefore never holds a null field.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemTrainingProgramQdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final RelativeLayout rlTrainingProgramQd;

  @NonNull
  public final RecyclerView rvTrainingProgramQd;

  @NonNull
  public final TextView tvTrainingProgramQd;

  private ItemTrainingProgramQdBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding empty, @NonNull RelativeLayout rlTrainingProgramQd,
      @NonNull RecyclerView rvTrainingProgramQd, @NonNull TextView tvTrainingProgramQd) {
    this.rootView = rootView;
    this.empty = empty;
    this.rlTrainingProgramQd = rlTrainingProgramQd;
    this.rvTrainingProgramQd = rvTrainingProgramQd;
    this.tvTrainingProgramQd = tvTrainingProgramQd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingProgramQdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingProgramQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_program_qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingProgramQdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // The included layout is found as a plain View and handed to LayoutEmptyBinding.bind, so no
      // view type is imposed on it at this step.
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.rl_training_program_qd;
      RelativeLayout rlTrainingProgramQd = rootView.findViewById(id);
      if (rlTrainingProgramQd == null) {
        break missingId;
      }

      id = R.id.rv_training_program_qd;
      RecyclerView rvTrainingProgramQd = rootView.findViewById(id);
      if (rvTrainingProgramQd == null) {
        break missingId;
      }

      id = R.id.tv_training_program_qd;
      TextView tvTrainingProgramQd = rootView.findViewById(id);
      if (tvTrainingProgramQd == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error below.
      return new ItemTrainingProgramQdBinding((FrameLayout) rootView, binding_empty,
          rlTrainingProgramQd, rvTrainingProgramQd, tvTrainingProgramQd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the ID of the first view not found; for
    // example, rv_training_program_qd if the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
