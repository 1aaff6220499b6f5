/*
 * Gives typed access to the layout_course_anpai views under a LinearLayout root: a RecyclerView
 * course_anpai_second_list, a TextView date and a view named view1. inflate builds the tree, and
 * bind resolves all three by ID before the private constructor stores them, throwing on the first
 * one absent.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class LayoutCourseAnpaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseAnpaiSecondList;

  @NonNull
  public final TextView date;

  @NonNull
  public final View view1;

  private LayoutCourseAnpaiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseAnpaiSecondList, @NonNull TextView date, @NonNull View view1) {
    this.rootView = rootView;
    this.courseAnpaiSecondList = courseAnpaiSecondList;
    this.date = date;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseAnpaiBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseAnpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_anpai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseAnpaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_anpai_second_list;
      RecyclerView courseAnpaiSecondList = rootView.findViewById(id);
      if (courseAnpaiSecondList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // view1 is held as a plain View, so any widget type under that ID passes. The first two
      // lookups, by contrast, throw ClassCastException if their views are of another type.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so the binding never holds a null
      // child. The root cast requires a LinearLayout.
      return new LayoutCourseAnpaiBinding((LinearLayout) rootView, courseAnpaiSecondList, date,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
