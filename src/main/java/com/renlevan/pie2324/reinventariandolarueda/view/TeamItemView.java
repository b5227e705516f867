/*
 * Shows a team's name, id and owner in three text views that come from the generated binding. Each
 * constructor hands off to init, which inflates the layout into this view. The three setters then
 * write into the matching text views.
 */
package com.renlevan.pie2324.reinventariandolarueda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renlevan.pie2324.reinventariandolarueda.databinding.TeamItemViewBinding;

public class TeamItemView extends LinearLayout {
    // Static tag
    private static final String TAG = "TeamItemView";
    // View objects
    private TeamItemViewBinding binding;
    public TeamItemView(Context context) {
        super(context);
        init(context, null, 0);
    }
    public TeamItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public TeamItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The layout is inflated with this view as parent and attached at once, so the setters
        // below work right after construction.
        binding = TeamItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        );
    }
    public void setTeamName(String teamName) {
        binding.teamNameView.setText(teamName);
    }

    public void setTeamID(String teamID) {
        binding.teamIDTeamView.setText(teamID);
    }

    public void setOwner(String owner) {
        binding.ownerTeamView.setText(owner);
    }
}
