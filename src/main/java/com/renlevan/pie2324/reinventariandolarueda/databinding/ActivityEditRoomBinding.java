/*
 * Wraps the room list editor screen: a title, a back arrow, a button for adding a room, and a
 * LinearLayout that holds room rows, all under a ConstraintLayout root. inflate builds the tree
 * and delegates to bind. bind resolves the four children by ID, alphabetically by field name, and
 * creates the object only when none is missing. Otherwise it throws a NullPointerException
 * carrying the missing ID's resource name, so callers can use every public field without null
 * checks.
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

/** Views of the room list editor layout (activity_edit_room), looked up once by bind. */
public final class ActivityEditRoomBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot; bind requires the top element to be a ConstraintLayout
   * because of its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewRoomButton;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView mainTitle;

  /**
   * Container for room rows; bind only checks that it exists and adds no children to it.
   */
  @NonNull
  public final LinearLayout roomsLinearLayout;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private ActivityEditRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewRoomButton, @NonNull ImageView backArrow, @NonNull TextView mainTitle,
      @NonNull LinearLayout roomsLinearLayout) {
    this.rootView = rootView;
    this.addNewRoomButton = addNewRoomButton;
    this.backArrow = backArrow;
    this.mainTitle = mainTitle;
    this.roomsLinearLayout = roomsLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches by hand if asked. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRoomBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after a break knows which view
    // failed.
    int id;
    missingId: {
      id = R.id.addNewRoomButton;
      Button addNewRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewRoomButton == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.roomsLinearLayout;
      LinearLayout roomsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsLinearLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new ActivityEditRoomBinding((ConstraintLayout) rootView, addNewRoomButton, backArrow,
          mainTitle, roomsLinearLayout);
    }
    // Converts the numeric ID to its resource name. For example, if the back arrow is the first
    // missing view, the message ends with id/backArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
