/*
 * Holds typed references to the delete button and the name text of the item_type_list_view layout,
 * whose root is a LinearLayout. inflate creates the row and passes it to bind. bind finds
 * deleteItemTypeButton and then itemTypeName by ID, and it constructs the binding only when both
 * exist.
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

public final class ItemTypeListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteItemTypeButton;

  @NonNull
  public final TextView itemTypeName;

  private ItemTypeListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteItemTypeButton, @NonNull TextView itemTypeName) {
    this.rootView = rootView;
    this.deleteItemTypeButton = deleteItemTypeButton;
    this.itemTypeName = itemTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, and addView attaches afterwards, so the binding
    // wraps the row itself. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_type_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so if deleteItemTypeButton is missing, the break leaves
      // id equal to R.id.deleteItemTypeButton, and itemTypeName is never searched.
      id = R.id.deleteItemTypeButton;
      ImageView deleteItemTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemTypeButton == null) {
        break missingId;
      }

      id = R.id.itemTypeName;
      TextView itemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeName == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemTypeListViewBinding((LinearLayout) rootView, deleteItemTypeButton,
          itemTypeName);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
