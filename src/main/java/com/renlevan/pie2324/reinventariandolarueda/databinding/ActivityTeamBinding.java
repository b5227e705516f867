/*
 * Holds the views of the team inventory screen, which sit under a ConstraintLayout root: a back
 * arrow, a title, a settings image, a RecyclerView for the inventory, and two extended floating
 * buttons for adding and searching items. Either inflate overload builds the layout and delegates
 * to bind. bind resolves the six children by ID, alphabetically by field name, and constructs the
 * object only when all are present. The first missing child causes a NullPointerException naming
 * its ID, so a returned binding has no null fields.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the team inventory screen layout (activity_team), looked up once by bind. */
public final class ActivityTeamBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot; bind casts the given root to ConstraintLayout, so a
   * different top element type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addItemFAB and searchItemFAB share the Material ExtendedFloatingActionButton type, so both
   * layout elements must be of that class for the typed assignment in bind to work.
   */
  @NonNull
  public final ExtendedFloatingActionButton addItemFAB;

  @NonNull
  public final ImageView backArrow;

  /**
   * Only found here; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView inventoryRecyclerView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ExtendedFloatingActionButton searchItemFAB;

  @NonNull
  public final ImageView teamSettings;

  /**
   * Private; bind is the only caller and passes six views it has null-checked.
   */
  private ActivityTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addItemFAB, @NonNull ImageView backArrow,
      @NonNull RecyclerView inventoryRecyclerView, @NonNull TextView mainTitle,
      @NonNull ExtendedFloatingActionButton searchItemFAB, @NonNull ImageView teamSettings) {
    this.rootView = rootView;
    this.addItemFAB = addItemFAB;
    this.backArrow = backArrow;
    this.inventoryRecyclerView = inventoryRecyclerView;
    this.mainTitle = mainTitle;
    this.searchItemFAB = searchItemFAB;
    this.teamSettings = teamSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with a null parent that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then calls addView itself when asked, so one bind path
    // covers both modes. A non-null parent still gives the root fitting layout params.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // Set right before each lookup, so after a break it still identifies the view that failed.
    int id;
    // Lookups run in a fixed order, and the first null breaks out. Example: if backArrow and
    // teamSettings were both missing, backArrow fails first and its ID is reported.
    missingId: {
      id = R.id.addItemFAB;
      ExtendedFloatingActionButton addItemFAB = ViewBindings.findChildViewById(rootView, id);
      if (addItemFAB == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.inventoryRecyclerView;
      RecyclerView inventoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.searchItemFAB;
      ExtendedFloatingActionButton searchItemFAB = ViewBindings.findChildViewById(rootView, id);
      if (searchItemFAB == null) {
        break missingId;
      }

      id = R.id.teamSettings;
      ImageView teamSettings = ViewBindings.findChildViewById(rootView, id);
      if (teamSettings == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null views.
      return new ActivityTeamBinding((ConstraintLayout) rootView, addItemFAB, backArrow,
          inventoryRecyclerView, mainTitle, searchItemFAB, teamSettings);
    }
    // getResourceName expands the numeric ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
