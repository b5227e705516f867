/*
 * Gives typed access to the search screen, which sits under a ConstraintLayout root: a back arrow,
 * a title, two spinners used as filters, a search button and a RecyclerView for results. inflate
 * builds the tree from the layout and hands it to bind. bind finds the six children by ID,
 * alphabetically by field name, and creates the object only when none is missing. If one is
 * missing, it throws a NullPointerException naming that ID, so callers can use every field without
 * null checks.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the search screen layout (activity_search), looked up once by bind. */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so another top
   * element type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Field names are camel-cased forms of the layout IDs: buscar_btn becomes buscarBtn, and
   * spin_tipo below becomes spinTipo. The spinner bound from R.id.roomSpiner keeps that spelling.
   */
  @NonNull
  public final Button buscarBtn;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final Spinner roomSpiner;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final Spinner spinTipo;

  /**
   * Private; bind supplies six views it has already checked for null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull Button buscarBtn, @NonNull TextView mainTitle, @NonNull Spinner roomSpiner,
      @NonNull RecyclerView searchResultRecyclerView, @NonNull Spinner spinTipo) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buscarBtn = buscarBtn;
    this.mainTitle = mainTitle;
    this.roomSpiner = roomSpiner;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.spinTipo = spinTipo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation, and the optional attach happens below, so both modes
    // share bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it points at the view that was not found.
    int id;
    // The check order is fixed. With both roomSpiner and spinTipo absent, roomSpiner fails first
    // and its ID is the one reported.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buscar_btn;
      Button buscarBtn = ViewBindings.findChildViewById(rootView, id);
      if (buscarBtn == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.roomSpiner;
      Spinner roomSpiner = ViewBindings.findChildViewById(rootView, id);
      if (roomSpiner == null) {
        break missingId;
      }

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.spin_tipo;
      Spinner spinTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinTipo == null) {
        break missingId;
      }

      // Reached only when every one of the six lookups succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, backArrow, buscarBtn, mainTitle,
          roomSpiner, searchResultRecyclerView, spinTipo);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
