/*
 * Binds the activity_project_comment layout, which has the same three required views as
 * ActivityPaymentBinding: an included title wrapped as TitleLayoutBinding, a TabLayout and a
 * ViewPager2 inside a LinearLayout root. inflate creates the tree and hands the root to bind. bind
 * checks the ids in declared order and builds the holder with its final fields only after every
 * one resolves. A missing view ends the lookup and raises a NullPointerException carrying the
 * resource name of the id that failed, for example include13 when the title include is absent.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obleno.uj_edcation.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProjectCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayoutBinding include13;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityProjectCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding include13, @NonNull TabLayout tabLayout2,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.include13 = include13;
    this.tabLayout2 = tabLayout2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_project_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include13;
      View include13 = rootView.findViewById(id);
      if (include13 == null) {
        break missingId;
      }
      TitleLayoutBinding binding_include13 = TitleLayoutBinding.bind(include13);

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

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException after all lookups have passed.
      return new ActivityProjectCommentBinding((LinearLayout) rootView, binding_include13, tabLayout2,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
