/*
 * Wraps the view tree of activity_gong_gao_list and keeps direct references to its search text,
 * tab strip and pager, so callers look each view up only once. Both inflate overloads build the
 * tree detached, optionally add it to the parent, and pass it to bind. bind looks up every
 * required ID in a fixed order and either returns a binding or throws, naming the first ID it
 * could not find.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.obleno.uj_edcation.R;

/**
 * Binding for activity_gong_gao_list: school tabs over their pages, and a search. The title bar comes
 * from an include without an id, so it has no field here.
 */
public final class ActivityGongGaoListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView search;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityGongGaoListBinding(@NonNull LinearLayout rootView, @NonNull TextView search, @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.search = search;
    this.tabLayout2 = tabLayout2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGongGaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGongGaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_gong_gao_list, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGongGaoListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup that returns null breaks out with id still holding that ID,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityGongGaoListBinding((LinearLayout) rootView, search, tabLayout2, viewPager2);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
