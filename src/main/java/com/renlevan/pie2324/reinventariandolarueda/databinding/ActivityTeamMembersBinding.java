/*
 * Binds the team members layout to typed view references so screen code can use them without
 * lookups of its own. The public final fields hold the back arrow, the title, the join-code row
 * and its text, and the owner and member containers, next to the root ConstraintLayout. Both
 * inflate overloads inflate the layout and then call bind. bind looks each child up by id in field
 * order and, on the first view it cannot find, throws a NullPointerException that names that id.
 * Nothing is re-bound later, so each binding holds the views of one inflated tree.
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

import com.renlevan.pie2324.reinventariandolarueda.R;

/** Views of the team members screen layout (activity_team_members), looked up once by bind. */
public final class ActivityTeamMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Row holding the team's join code; TeamsTest expects it shown to owners and GONE for other
   * members or when the team document no longer exists.
   */
  @NonNull
  public final LinearLayout joinCodeLayout;

  @NonNull
  public final TextView mainTitle;

  /**
   * Container filled with one TextView per member email; TeamsTest reads its texts as the member
   * list.
   */
  @NonNull
  public final LinearLayout memberLinearLay;

  /**
   * Container for owner emails, kept apart from memberLinearLay, so an owner can appear in both.
   */
  @NonNull
  public final LinearLayout ownersLinearLay;

  @NonNull
  public final TextView teamCodeTextView;

  /**
   * Private, so a binding only comes from bind, which has already checked that every view is
   * present.
   */
  private ActivityTeamMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull LinearLayout joinCodeLayout,
      @NonNull TextView mainTitle, @NonNull LinearLayout memberLinearLay,
      @NonNull LinearLayout ownersLinearLay, @NonNull TextView teamCodeTextView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.joinCodeLayout = joinCodeLayout;
    this.mainTitle = mainTitle;
    this.memberLinearLay = memberLinearLay;
    this.ownersLinearLay = ownersLinearLay;
    this.teamCodeTextView = teamCodeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached anywhere nor laid out against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, inflate would return the
    // parent rather than the layout's root, and bind would then search and cast the wrong view.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMembersBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup leaves it with id still holding the missing view's id,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.joinCodeLayout;
      LinearLayout joinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinCodeLayout == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.memberLinearLay;
      LinearLayout memberLinearLay = ViewBindings.findChildViewById(rootView, id);
      if (memberLinearLay == null) {
        break missingId;
      }

      id = R.id.ownersLinearLay;
      LinearLayout ownersLinearLay = ViewBindings.findChildViewById(rootView, id);
      if (ownersLinearLay == null) {
        break missingId;
      }

      id = R.id.teamCodeTextView;
      TextView teamCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamCodeTextView == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a view tree whose root is of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityTeamMembersBinding((ConstraintLayout) rootView, backArrow, joinCodeLayout,
          mainTitle, memberLinearLay, ownersLinearLay, teamCodeTextView);
    }
    // getResourceName returns the full package:type/entry name, which makes the message point to
    // the exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
