/*
 * Binds the item_training_program_jbxx layout, whose LinearLayout root holds an ImageView, a
 * RelativeLayout and six TextViews, to typed final fields. Either inflate overload builds the tree
 * and passes it to bind, and a caller can also pass an existing tree to bind. bind looks up each
 * child by id in a fixed order and either returns a complete instance or throws for the first id
 * it cannot find.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ItemTrainingProgramJbxxBinding implements ViewBinding {
  /**
   * The view passed to bind. It is a LinearLayout rather than a CardView, so getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlEndTime;

  /**
   * train_detail_level and tv_train_detail_level are separate ids, and bind requires both, so the
   * layout must contain both views.
   */
  @NonNull
  public final TextView trainDetailLevel;

  @NonNull
  public final TextView tvTrainDetailEndTime;

  @NonNull
  public final TextView tvTrainDetailLevel;

  @NonNull
  public final TextView tvTrainDetailLocation;

  @NonNull
  public final TextView tvTrainDetailObjectives;

  @NonNull
  public final TextView tvTrainDetailStartTime;

  private ItemTrainingProgramJbxxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout rlEndTime,
      @NonNull TextView trainDetailLevel, @NonNull TextView tvTrainDetailEndTime,
      @NonNull TextView tvTrainDetailLevel, @NonNull TextView tvTrainDetailLocation,
      @NonNull TextView tvTrainDetailObjectives, @NonNull TextView tvTrainDetailStartTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlEndTime = rlEndTime;
    this.trainDetailLevel = trainDetailLevel;
    this.tvTrainDetailEndTime = tvTrainDetailEndTime;
    this.tvTrainDetailLevel = tvTrainDetailLevel;
    this.tvTrainDetailLocation = tvTrainDetailLocation;
    this.tvTrainDetailObjectives = tvTrainDetailObjectives;
    this.tvTrainDetailStartTime = tvTrainDetailStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingProgramJbxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingProgramJbxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is returned. A given parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.item_training_program_jbxx, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingProgramJbxxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the id of the failed lookup after a break. For example, if rl_end_time is absent,
    // image_view was found first and the message names rl_end_time, while later missing views go
    // unreported.
    missingId: {
      id = R.id.image_view;
      // findViewById searches rootView and its descendants and returns the first view with this
      // id.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.train_detail_level;
      TextView trainDetailLevel = rootView.findViewById(id);
      if (trainDetailLevel == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_end_time;
      TextView tvTrainDetailEndTime = rootView.findViewById(id);
      if (tvTrainDetailEndTime == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_level;
      TextView tvTrainDetailLevel = rootView.findViewById(id);
      if (tvTrainDetailLevel == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_location;
      TextView tvTrainDetailLocation = rootView.findViewById(id);
      if (tvTrainDetailLocation == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_objectives;
      TextView tvTrainDetailObjectives = rootView.findViewById(id);
      if (tvTrainDetailObjectives == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_start_time;
      TextView tvTrainDetailStartTime = rootView.findViewById(id);
      if (tvTrainDetailStartTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTrainingProgramJbxxBinding((LinearLayout) rootView, imageView, rlEndTime,
          trainDetailLevel, tvTrainDetailEndTime, tvTrainDetailLevel, tvTrainDetailLocation,
          tvTrainDetailObjectives, tvTrainDetailStartTime);
    }
    // Maps the failed id to its package:type/entry resource name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
