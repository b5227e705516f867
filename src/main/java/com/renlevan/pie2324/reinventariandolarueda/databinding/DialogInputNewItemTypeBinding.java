/*
 * Wraps the dialog_input_new_item_type layout, whose root view is one EditText, so rootView and
 * editTextDialogUserInput hold the same reference. inflate produces that view and hands it to
 * bind, which rejects null and casts without any ID lookup.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlevan.pie2324.reinventariandolarueda.R;

public final class DialogInputNewItemTypeBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editTextDialogUserInput;

  private DialogInputNewItemTypeBinding(@NonNull EditText rootView,
      @NonNull EditText editTextDialogUserInput) {
    this.rootView = rootView;
    this.editTextDialogUserInput = editTextDialogUserInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNewItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNewItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters and attaches with addView afterwards.
    // A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_input_new_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNewItemTypeBinding bind(@NonNull View rootView) {
    // The only failure check for a null root. Passing any view that is not an EditText throws
    // ClassCastException at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText editTextDialogUserInput = (EditText) rootView;

    return new DialogInputNewItemTypeBinding((EditText) rootView, editTextDialogUserInput);
  }
}
