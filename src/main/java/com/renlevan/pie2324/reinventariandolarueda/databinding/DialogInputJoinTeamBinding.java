/*
 * Wraps the dialog_input_join_team layout, whose root is itself a single EditText, so rootView and
 * editTextDialogUserInput are the same object. inflate creates that view and passes it to bind,
 * which only checks it for null and casts it.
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

public final class DialogInputJoinTeamBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText editTextDialogUserInput;

  private DialogInputJoinTeamBinding(@NonNull EditText rootView,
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
  public static DialogInputJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters, and addView attaches afterwards.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputJoinTeamBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup exists to fail. A non-EditText view instead
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText editTextDialogUserInput = (EditText) rootView;

    return new DialogInputJoinTeamBinding((EditText) rootView, editTextDialogUserInput);
  }
}
