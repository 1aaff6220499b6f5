/*
 * Binds the item_training_program layout, a CardView holding four TextViews, to typed final
 * fields. Either inflate overload builds the tree and passes it to bind, and a caller can also
 * pass an existing tree to bind. bind returns an instance only when every child is found;
 * otherwise it throws, naming the first missing id.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemTrainingProgramBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a CardView for getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrincipalName;

  @NonNull
  public final TextView tvStartTime;

  private ItemTrainingProgramBinding(@NonNull CardView rootView, @NonNull TextView tvEndTime,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrincipalName,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrincipalName = tvProjectPrincipalName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent only on request, so the root is returned
    // either way. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss, with id still set to it. For example, if tv_project_name is
    // absent, tv_end_time was found first and the message names tv_project_name.
    missingId: {
      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_principal_name;
      TextView tvProjectPrincipalName = rootView.findViewById(id);
      if (tvProjectPrincipalName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemTrainingProgramBinding((CardView) rootView, tvEndTime, tvProjectName,
          tvProjectPrincipalName, tvStartTime);
    }
    // Converts the failed id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
