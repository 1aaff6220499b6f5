/*
 * Binds the activity_payment layout to typed fields: an included title block wrapped as a
 * TitleLayoutBinding, a TabLayout and a ViewPager2, all under a LinearLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id in the order
 * include13, tabLayout2, viewPager2, and calls the private constructor only when all three were
 * found. On the first miss it throws a NullPointerException whose message holds that view's
 * resource name, so a caller never gets a partly filled instance.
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

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayoutBinding include13;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build the root's layout params for it, while attaching is
    // left to the flag below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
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

      return new ActivityPaymentBinding((LinearLayout) rootView, binding_include13, tabLayout2,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
