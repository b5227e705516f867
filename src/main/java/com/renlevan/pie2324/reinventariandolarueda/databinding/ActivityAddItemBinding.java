/*
 * Holds typed references to the five controls of the new item form and to its LinearLayout root,
 * so callers avoid repeated view lookups. Either inflate overload builds the view tree from the
 * layout and passes it to bind. bind fetches each required child by ID, alphabetically by field
 * name, and calls the private constructor only when every child was found. If any child is absent,
 * bind stops at the first gap and throws a NullPointerException that names that ID, so a returned
 * instance never has a null field.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the new item form layout (activity_add_item), looked up once by bind. */
public final class ActivityAddItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the view it receives to LinearLayout, so
   * a layout whose top element is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addItemAcceptButton;

  @NonNull
  public final Button addItemCancelButton;

  @NonNull
  public final EditText descriptionAddItemEditText;

  @NonNull
  public final Spinner roomAddItemSpinner;

  @NonNull
  public final Spinner typeAddItemSpinner;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private ActivityAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button addItemAcceptButton, @NonNull Button addItemCancelButton,
      @NonNull EditText descriptionAddItemEditText, @NonNull Spinner roomAddItemSpinner,
      @NonNull Spinner typeAddItemSpinner) {
    this.rootView = rootView;
    this.addItemAcceptButton = addItemAcceptButton;
    this.addItemCancelButton = addItemCancelButton;
    this.descriptionAddItemEditText = descriptionAddItemEditText;
    this.roomAddItemSpinner = roomAddItemSpinner;
    this.typeAddItemSpinner = typeAddItemSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent and attachToParent false, the root comes back unattached to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so both
    // modes share one path; a non-null parent still lets the inflater give the root matching
    // layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so after any break it
    // still holds the ID of the view that was not found.
    int id;
    // Any break jumps past the return to the error path. Example: if both the cancel button and
    // the type spinner are missing, addItemCancelButton is checked first and is the one reported.
    missingId: {
      id = R.id.addItemAcceptButton;
      Button addItemAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemAcceptButton == null) {
        break missingId;
      }

      id = R.id.addItemCancelButton;
      Button addItemCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemCancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionAddItemEditText;
      EditText descriptionAddItemEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAddItemEditText == null) {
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

      // Reached only when all five lookups returned non-null.
      return new ActivityAddItemBinding((LinearLayout) rootView, addItemAcceptButton,
          addItemCancelButton, descriptionAddItemEditText, roomAddItemSpinner, typeAddItemSpinner);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
