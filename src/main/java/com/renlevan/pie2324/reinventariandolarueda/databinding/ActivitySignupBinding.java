/*
 * Bundles the sign-up form, which sits under a LinearLayout root: an email field, a password field
 * and its repeat field, a sign-up button, a text view leading back to login, and an extra sign-in
 * image. inflate builds the tree and passes it to bind. bind looks up the six children by ID,
 * alphabetically by field name, and builds the object only when each one is found. A missing child
 * makes bind throw a NullPointerException naming the first absent ID, so every public field of a
 * returned instance is non-null.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the sign-up screen layout (activity_signup), looked up once by bind. */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast in bind requires the top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView microsoftSignin;

  @NonNull
  public final EditText passwordField;

  /**
   * Second password entry; this class only exposes it, and nothing here compares it with
   * passwordField.
   */
  @NonNull
  public final EditText passwordVerificationField;

  @NonNull
  public final Button signupButton;

  /**
   * Private; only bind creates instances, after null-checking every argument.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull EditText emailField,
      @NonNull TextView loginText, @NonNull ImageView microsoftSignin,
      @NonNull EditText passwordField, @NonNull EditText passwordVerificationField,
      @NonNull Button signupButton) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.loginText = loginText;
    this.microsoftSignin = microsoftSignin;
    this.passwordField = passwordField;
    this.passwordVerificationField = passwordVerificationField;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the manual addView below does it when requested. So bind
    // always receives the layout's own root, and parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path knows which view was missing.
    int id;
    // The first failed lookup ends the block. Example: if passwordField and signupButton were both
    // absent, passwordField is checked earlier and is the one reported.
    missingId: {
      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.microsoftSignin;
      ImageView microsoftSignin = ViewBindings.findChildViewById(rootView, id);
      if (microsoftSignin == null) {
        break missingId;
      }

      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordVerificationField;
      EditText passwordVerificationField = ViewBindings.findChildViewById(rootView, id);
      if (passwordVerificationField == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      // Reached only after all six views were found.
      return new ActivitySignupBinding((LinearLayout) rootView, emailField, loginText,
          microsoftSignin, passwordField, passwordVerificationField, signupButton);
    }
    // getResourceName converts the ID into the readable package:id/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
