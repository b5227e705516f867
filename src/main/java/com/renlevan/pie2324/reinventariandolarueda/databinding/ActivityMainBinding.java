/*
 * Holds the views of the team list screen, which sit under a ConstraintLayout root: a floating
 * button for adding a team, a LinearLayout listing teams, an account text and a profile image.
 * Either inflate overload builds the layout and delegates to bind. bind resolves the four children
 * by ID, alphabetically by field name, and constructs the object only when all are present. The
 * first missing child causes a NullPointerException naming its ID, so a returned binding has no
 * null fields.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the team list screen layout (activity_main), looked up once by bind. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addTeamFAB;

  /**
   * A plain LinearLayout container for the team entries; bind does not populate it.
   */
  @NonNull
  public final LinearLayout teamList;

  @NonNull
  public final TextView userAccountText;

  @NonNull
  public final ImageView userProfile;

  /**
   * Private, called only by bind after every view has passed its null check.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addTeamFAB, @NonNull LinearLayout teamList,
      @NonNull TextView userAccountText, @NonNull ImageView userProfile) {
    this.rootView = rootView;
    this.addTeamFAB = addTeamFAB;
    this.teamList = teamList;
    this.userAccountText = userAccountText;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand afterwards, so the root passed to bind is
    // always the layout's own top view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path can report which view failed.
    int id;
    // A break anywhere in this block skips the return. If both teamList and userProfile were
    // missing, teamList is checked first and is reported.
    missingId: {
      id = R.id.addTeamFAB;
      ExtendedFloatingActionButton addTeamFAB = ViewBindings.findChildViewById(rootView, id);
      if (addTeamFAB == null) {
        break missingId;
      }

      id = R.id.teamList;
      LinearLayout teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.userAccountText;
      TextView userAccountText = ViewBindings.findChildViewById(rootView, id);
      if (userAccountText == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, addTeamFAB, teamList,
          userAccountText, userProfile);
    }
    // getResourceName maps the numeric ID to its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
