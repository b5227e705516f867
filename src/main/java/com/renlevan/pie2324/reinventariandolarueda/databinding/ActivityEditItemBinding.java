/*
 * Gives typed access to the six controls of the item edit form, which sit under a ConstraintLayout
 * root. Both inflate overloads build the view tree from the layout and hand it to bind. bind looks
 * up each control by ID, alphabetically by field name, and constructs the object only after all of
 * them are found. The first absent control aborts with a NullPointerException naming its ID, so a
 * returned binding never holds a null field; callers show getRoot and then read the public fields
 * directly.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the item edit form layout (activity_edit_item), looked up once by bind. */
public final class ActivityEditItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts whatever root it gets to ConstraintLayout, so a
   * layout with a different top element throws ClassCastException instead of binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout IDs. Here three of those IDs are the same as in the add form
   * (descriptionAddItemEditText, roomAddItemSpinner, typeAddItemSpinner), so the names carry
   * AddItem although this is the edit layout.
   */
  @NonNull
  public final EditText descriptionAddItemEditText;

  @NonNull
  public final Button editItemAcceptButton;

  @NonNull
  public final Button editItemCancelButton;

  /**
   * A Material ExtendedFloatingActionButton; bind assigns the found view to this type, so the
   * element with ID removeItemFAB must be one.
   */
  @NonNull
  public final ExtendedFloatingActionButton removeItemFAB;

  @NonNull
  public final Spinner roomAddItemSpinner;

  @NonNull
  public final Spinner typeAddItemSpinner;

  /**
   * Only bind calls this, after checking all six views.
   */
  private ActivityEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText descriptionAddItemEditText, @NonNull Button editItemAcceptButton,
      @NonNull Button editItemCancelButton, @NonNull ExtendedFloatingActionButton removeItemFAB,
      @NonNull Spinner roomAddItemSpinner, @NonNull Spinner typeAddItemSpinner) {
    this.rootView = rootView;
    this.descriptionAddItemEditText = descriptionAddItemEditText;
    this.editItemAcceptButton = editItemAcceptButton;
    this.editItemCancelButton = editItemCancelButton;
    this.removeItemFAB = removeItemFAB;
    this.roomAddItemSpinner = roomAddItemSpinner;
    this.typeAddItemSpinner = typeAddItemSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with a null parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching happens below, so one bind call serves
    // both modes. A non-null parent still shapes the root's layout params. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: a break skips the return and falls to the error path. Example: if
    // removeItemFAB and typeAddItemSpinner were both missing, removeItemFAB is checked first and
    // is the one reported.
    missingId: {
      id = R.id.descriptionAddItemEditText;
      EditText descriptionAddItemEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddItemEditText == null) {
        break missingId;
      }

      id = R.id.editItemAcceptButton;
      Button editItemAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (editItemAcceptButton == null) {
        break missingId;
      }

      id = R.id.editItemCancelButton;
      Button editItemCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (editItemCancelButton == null) {
        break missingId;
      }

      id = R.id.removeItemFAB;
      ExtendedFloatingActionButton removeItemFAB = ViewBindings.findChildViewById(rootView, id);
      if (removeItemFAB == null) {
        break missingId;
      }

      id = R.id.roomAddItemSpinner;
      Spinner roomAddItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roomAddItemSpinner == null) {
        break missingId;
      }

      id = R.id.typeAddItemSpinner;
      Spinner typeAddItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeAddItemSpinner == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityEditItemBinding((ConstraintLayout) rootView, descriptionAddItemEditText,
          editItemAcceptButton, editItemCancelButton, removeItemFAB, roomAddItemSpinner,
          typeAddItemSpinner);
    }
    // getResourceName yields the full package:id/name string that ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
