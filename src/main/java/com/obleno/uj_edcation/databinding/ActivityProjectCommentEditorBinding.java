/*
 * Binds the activity_project_comment_editor layout under a LinearLayout root: a confirm button, an
 * EditText, a RecyclerView, an included title wrapped as TitleLayoutBinding, a LinearLayout, a
 * RadioGroup, four RadioButton fields and a TextView. inflate builds the tree and passes the root
 * to bind. bind looks the eleven ids up in order and constructs the holder only when all of them
 * resolve. A missing id ends the search with a NullPointerException naming that id, so callers get
 * either every field non-null or no object at all.
 */
package com.obleno.uj_edcation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleno.uj_edcation.R;

public final class ActivityProjectCommentEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edit;

  /**
   * Bound bare; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView fujianRecyler;

  @NonNull
  public final TitleLayoutBinding include13;

  @NonNull
  public final LinearLayout llView;

  /**
   * The group and its buttons are separate fields. bind checks only that each id exists somewhere
   * under the root, not that rb11 to rb14 sit inside this RadioGroup.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rb11;

  @NonNull
  public final RadioButton rb12;

  @NonNull
  public final RadioButton rb13;

  @NonNull
  public final RadioButton rb14;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this constructor. Its argument order must match the final return in bind,
   * where the four RadioButtons share one type and could be swapped without a compile error.
   */
  private ActivityProjectCommentEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edit, @NonNull RecyclerView fujianRecyler,
      @NonNull TitleLayoutBinding include13, @NonNull LinearLayout llView,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rb11, @NonNull RadioButton rb12,
      @NonNull RadioButton rb13, @NonNull RadioButton rb14, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edit = edit;
    this.fujianRecyler = fujianRecyler;
    this.include13 = include13;
    this.llView = llView;
    this.radiogroup = radiogroup;
    this.rb11 = rb11;
    this.rb12 = rb12;
    this.rb13 = rb13;
    this.rb14 = rb14;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_project_comment_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectCommentEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fujian_recyler;
      RecyclerView fujianRecyler = rootView.findViewById(id);
      if (fujianRecyler == null) {
        break missingId;
      }

      id = R.id.include13;
      View include13 = rootView.findViewById(id);
      if (include13 == null) {
        break missingId;
      }
      TitleLayoutBinding binding_include13 = TitleLayoutBinding.bind(include13);

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rb11;
      RadioButton rb11 = rootView.findViewById(id);
      if (rb11 == null) {
        break missingId;
      }

      id = R.id.rb12;
      RadioButton rb12 = rootView.findViewById(id);
      if (rb12 == null) {
        break missingId;
      }

      id = R.id.rb13;
      RadioButton rb13 = rootView.findViewById(id);
      if (rb13 == null) {
        break missingId;
      }

      id = R.id.rb14;
      RadioButton rb14 = rootView.findViewById(id);
      if (rb14 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException even after all eleven lookups have passed.
      return new ActivityProjectCommentEditorBinding((LinearLayout) rootView, btnConfirm, edit,
          fujianRecyler, binding_include13, llView, radiogroup, rb11, rb12, rb13, rb14, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
