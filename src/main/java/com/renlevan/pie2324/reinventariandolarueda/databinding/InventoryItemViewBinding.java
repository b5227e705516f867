/*
 * Gives typed, non-null access to the five TextViews of the inventory_item_view layout, whose root
 * is a CardView. inflate builds the card and passes it to bind. bind finds the description, owner,
 * reference, room and type views by ID in that order. It constructs the binding only when all five
 * exist and otherwise throws, naming the first one missing.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

public final class InventoryItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionInventoryView;

  @NonNull
  public final TextView ownerInventoryView;

  @NonNull
  public final TextView referenceInventoryView;

  @NonNull
  public final TextView roomInventoryView;

  @NonNull
  public final TextView typeInventoryView;

  private InventoryItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionInventoryView, @NonNull TextView ownerInventoryView,
      @NonNull TextView referenceInventoryView, @NonNull TextView roomInventoryView,
      @NonNull TextView typeInventoryView) {
    this.rootView = rootView;
    this.descriptionInventoryView = descriptionInventoryView;
    this.ownerInventoryView = ownerInventoryView;
    this.referenceInventoryView = referenceInventoryView;
    this.roomInventoryView = roomInventoryView;
    this.typeInventoryView = typeInventoryView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the card's layout parameters, and addView attaches it
    // afterwards, so bind receives the card rather than the parent. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.inventory_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the missing view. For
      // example, if descriptionInventoryView and ownerInventoryView are found but
      // referenceInventoryView is not, id ends as R.id.referenceInventoryView, and the room and
      // type views are never searched.
      id = R.id.descriptionInventoryView;
      TextView descriptionInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInventoryView == null) {
        break missingId;
      }

      id = R.id.ownerInventoryView;
      TextView ownerInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (ownerInventoryView == null) {
        break missingId;
      }

      id = R.id.referenceInventoryView;
      TextView referenceInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (referenceInventoryView == null) {
        break missingId;
      }

      id = R.id.roomInventoryView;
      TextView roomInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (roomInventoryView == null) {
        break missingId;
      }

      id = R.id.typeInventoryView;
      TextView typeInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (typeInventoryView == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new InventoryItemViewBinding((CardView) rootView, descriptionInventoryView,
          ownerInventoryView, referenceInventoryView, roomInventoryView, typeInventoryView);
    }
    // Reports the missing view by resource name. Only the first absent ID appears even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
