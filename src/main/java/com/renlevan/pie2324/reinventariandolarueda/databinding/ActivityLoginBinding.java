/*
 * Gives typed access to the login form under a LinearLayout root: email and password fields, a
 * login button, a text view linking to sign-up, and an extra sign-in image. inflate builds the
 * view tree and hands it to bind. bind finds each of the five children by ID, alphabetically by
 * field name, and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID, so every public field of a returned instance
 * is non-null.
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

/** Views of the login screen layout (activity_login), looked up once by bind. */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; the cast in bind demands a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView microsoftSignin;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView signupText;

  /**
   * Private; bind is the sole caller and passes only views it has null-checked.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText emailField,
      @NonNull Button loginButton, @NonNull ImageView microsoftSignin,
      @NonNull EditText passwordField, @NonNull TextView signupText) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.loginButton = loginButton;
    this.microsoftSignin = microsoftSignin;
    this.passwordField = passwordField;
    this.signupText = signupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done manually below, so both modes go through the same
    // bind call. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it still names the missing view when a break leaves the
    // labeled block.
    int id;
    // The lookups run in a fixed order, and the first missing view is the one reported. Example:
    // with loginButton and signupText both absent, loginButton is named.
    missingId: {
      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      id = R.id.signupText;
      TextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      // Runs only when all five views were found.
      return new ActivityLoginBinding((LinearLayout) rootView, emailField, loginButton,
          microsoftSignin, passwordField, signupText);
    }
    // getResourceName produces the readable package:id/name form of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
