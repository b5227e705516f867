/*
 * Bundles the views of the item type list editor, which sit under a ConstraintLayout root: a
 * title, a back arrow, an add button and a LinearLayout for type rows. inflate reads the layout
 * and passes the result to bind. bind looks up the four children by ID, alphabetically by field
 * name, and builds the object only when every lookup succeeds. A missing child ends bind with a
 * NullPointerException naming the first ID that was not found.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the item type list editor layout (activity_item_types_edit), looked up once by bind. */
public final class ActivityItemTypesEditBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast in bind means the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewItemTypeButton;

  @NonNull
  public final ImageView backArrow;

  /**
   * Holds item type rows; bind verifies only that the container exists, not what it contains.
   */
  @NonNull
  public final LinearLayout itemTypesLinearLayout;

  @NonNull
  public final TextView mainTitle;

  /**
   * Private; reached only from bind once all four views are known to be non-null.
   */
  private ActivityItemTypesEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewItemTypeButton, @NonNull ImageView backArrow,
      @NonNull LinearLayout itemTypesLinearLayout, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.addNewItemTypeButton = addNewItemTypeButton;
    this.backArrow = backArrow;
    this.itemTypesLinearLayout = itemTypesLinearLayout;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemTypesEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached tree: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemTypesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, so the returned root is the
    // layout's own top view in both modes. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_item_types_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemTypesEditBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so it identifies the failed view once a break leaves the
    // block.
    int id;
    // The order of checks decides which ID is reported. If both itemTypesLinearLayout and
    // mainTitle were absent, itemTypesLinearLayout comes first and is named in the error.
    missingId: {
      id = R.id.addNewItemTypeButton;
      Button addNewItemTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewItemTypeButton == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.itemTypesLinearLayout;
      LinearLayout itemTypesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTypesLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      return new ActivityItemTypesEditBinding((ConstraintLayout) rootView, addNewItemTypeButton,
          backArrow, itemTypesLinearLayout, mainTitle);
    }
    // getResourceName expands the numeric ID into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
