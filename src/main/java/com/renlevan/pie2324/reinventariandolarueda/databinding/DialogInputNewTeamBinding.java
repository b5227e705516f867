/*
 * Wraps the dialog_input_new_team layout, whose root is a single EditText, so both rootView and
 * editTextDialogUserInput point to that one view. inflate creates it and calls bind, which tests
 * for null and casts, with no search by ID.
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

public final class DialogInputNewTeamBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editTextDialogUserInput;

  private DialogInputNewTeamBinding(@NonNull EditText rootView,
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
  public static DialogInputNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters, and addView attaches the result afterwards.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_new_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNewTeamBinding bind(@NonNull View rootView) {
    // Without child lookups, this is the sole null guard. A root that is not an EditText fails
    // later with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText editTextDialogUserInput = (EditText) rootView;

    return new DialogInputNewTeamBinding((EditText) rootView, editTextDialogUserInput);
  }
}
