/*
 * Holds typed references to the delete button and the name text of the room_list_view layout,
 * rooted in a LinearLayout. inflate produces the row and hands it to bind. bind looks up
 * deleteRoomButton, then roomName, and either builds the binding or throws, naming the first one
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

public final class RoomListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteRoomButton;

  @NonNull
  public final TextView roomName;

  private RoomListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteRoomButton,
      @NonNull TextView roomName) {
    this.rootView = rootView;
    this.deleteRoomButton = deleteRoomButton;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only computes layout parameters, and addView attaches the row
    // afterwards. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.room_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means that a missing deleteRoomButton leaves id as
      // R.id.deleteRoomButton, and roomName is then not looked up.
      id = R.id.deleteRoomButton;
      ImageView deleteRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRoomButton == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new RoomListViewBinding((LinearLayout) rootView, deleteRoomButton, roomName);
    }
    // The exception message carries the missing view's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
