/*
 * Gives typed, non-null access to the three TextViews of the team_item_view layout, whose root is
 * a CardView. inflate creates the card and passes it to bind. bind looks up ownerTeamView,
 * teamIDTeamView and teamNameView by ID in that order. It constructs the binding only when all
 * three exist and otherwise throws, naming the first one missing.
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

public final class TeamItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ownerTeamView;

  @NonNull
  public final TextView teamIDTeamView;

  @NonNull
  public final TextView teamNameView;

  private TeamItemViewBinding(@NonNull CardView rootView, @NonNull TextView ownerTeamView,
      @NonNull TextView teamIDTeamView, @NonNull TextView teamNameView) {
    this.rootView = rootView;
    this.ownerTeamView = ownerTeamView;
    this.teamIDTeamView = teamIDTeamView;
    this.teamNameView = teamNameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to compute the card's layout parameters, and addView attaches it
    // afterwards, so bind gets the card itself. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.team_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id changes before every lookup, so a break leaves it naming the view not found. For
      // example, with ownerTeamView present but teamIDTeamView absent, id ends as
      // R.id.teamIDTeamView, and teamNameView is skipped.
      id = R.id.ownerTeamView;
      TextView ownerTeamView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTeamView == null) {
        break missingId;
      }

      id = R.id.teamIDTeamView;
      TextView teamIDTeamView = ViewBindings.findChildViewById(rootView, id);
      if (teamIDTeamView == null) {
        break missingId;
      }

      id = R.id.teamNameView;
      TextView teamNameView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameView == null) {
        break missingId;
      }

      // Runs only when all three TextViews were found. The cast throws ClassCastException if the
      // root is not a CardView.
      return new TeamItemViewBinding((CardView) rootView, ownerTeamView, teamIDTeamView,
          teamNameView);
    }
    // Reports only the first missing ID, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
