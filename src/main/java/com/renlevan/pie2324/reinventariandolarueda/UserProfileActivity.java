package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityUserProfileBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.DialogInputJoinTeamBinding;
import com.renlevan.pie2324.reinventariandolarueda.model.Team;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile screen. It offers sign-out and joining a team by its join code.
 */
public class UserProfileActivity extends AppCompatActivity {

    private static final String TAG = "UserProfileActivity";
    private ActivityUserProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up view binding
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Set back arrow behaviour
        binding.backArrow.setOnClickListener(view1 ->
                finish()    // Finish the activity
        );

        // This button signs out the user from Firebase and automatically moves
        // to the login activity
        binding.logout.setOnClickListener(view12 -> {
            // Sign out first, then open InitialActivity and finish this screen, so back does not
            // return to a profile with no user.
            FirebaseAuth.getInstance().signOut();
            startActivity(new Intent(this, InitialActivity.class));
            finish();
        });

        // On click for button that displays the "join team" dialog
        binding.joinTeam.setOnClickListener(view13 -> {
            showJoinTeamDialog(this);
        });
    }

    // Method to allow user to join a team with a join code
    private void showJoinTeamDialog(Activity activity) {

        // Set up view binding
        DialogInputJoinTeamBinding dialogBinding = DialogInputJoinTeamBinding.inflate(activity.getLayoutInflater());

        // Obtain root view
        View v = dialogBinding.getRoot();

        // Obtain user input for join code
        EditText editTextDialogUserInput = dialogBinding.editTextDialogUserInput;

        // Create and display dialog
        new AlertDialog.Builder(activity)
                .setTitle("Introduzca el código del equipo al que desea unirse")
                .setView(v)
                .setPositiveButton("Unirse", (dialog, which) -> {

                    // Retrieve user input
                    String userInput = editTextDialogUserInput.getText().toString();
                    Log.d(TAG, "User wants to join to team with code " + userInput);

                    // Access Firestore to add the user to the team
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    // A signed-in user is required: getCurrentUser() is dereferenced directly.
                    String userID = auth.getCurrentUser().getUid();
                    CollectionReference teamsReference = db.collection("Teams");

                    // Get team according to its join code. The listener is removed on its first
                    // event: joining changes the team, which would fire it again and join twice.
                    ListenerRegistration[] registration = new ListenerRegistration[1];
                    registration[0] = teamsReference.whereEqualTo("joinCode", userInput)
                            .addSnapshotListener((value, error) -> {
                                registration[0].remove();
                                // An error happened if value is null and error is not,
                                // otherwise we look for the matching team
                                if (error != null) {
                                    // Errors are only logged; the user sees no message in this
                                    // case.
                                    Log.w(TAG, "Error getting documents.", error);
                                    return;
                                }
                                // Check if team exists
                                if (value != null && !value.isEmpty()) {
                                    // Check if more than one team is found (this should never happen)
                                    if (value.size() > 1) {
                                        // If a code matches several teams, the user joins none of
                                        // them and sees the code in the message.
                                        Log.e(TAG, "More than one team found with code " + userInput);
                                        Snackbar.make(binding.getRoot(), "Error: más de un equipo encontrado con el código " + userInput, Snackbar.LENGTH_LONG).show();
                                        return;
                                    }
                                    // Get team document ID
                                    String teamID = value.getDocuments().get(0).getId();
                                    // Iterate over teams (only one team should be found)
                                    for (Team t : value.toObjects(Team.class)) {
                                        // Show message
                                        Log.d(TAG, "Team found: " + t.getName());
                                        // arrayUnion adds the user ID only if it is not already
                                        // present. Joining the same team twice leaves a single
                                        // entry in "members".
                                        Map<String, Object> userData = new HashMap<>();
                                        userData.put("members", FieldValue.arrayUnion(userID));
                                        // Add the user to the team
                                        teamsReference
                                                .document(teamID)
                                                .update(userData)
                                                .addOnSuccessListener(aVoid -> {
                                                    Log.d(TAG, "User added to team " + t.getName());
                                                    Snackbar.make(binding.getRoot(), "Unido al equipo " + t.getName(), Snackbar.LENGTH_LONG).show();
                                                    // Open team activity
                                                    Intent teamIntent = new Intent(activity, TeamActivity.class);
                                                    // TeamActivity receives the team ID and name only,
                                                    // not the join code.
                                                    teamIntent.putExtra("teamID", teamID);
                                                    teamIntent.putExtra("teamName", t.getName());
                                                    startActivity(teamIntent);
                                                    // Finishing the profile screen means back from the
                                                    // team screen skips it.
                                                    finish();
                                                })
                                                .addOnFailureListener(e -> {
                                                    Log.w(TAG, "Error adding user to team", e);
                                                    Snackbar.make(binding.getRoot(), "Error al unirse al equipo", Snackbar.LENGTH_LONG).show();
                                                });
                                    }

                                } else {
                                    // No match shows the typed code back to the user, so a
                                    // mistyped code is visible.
                                    Log.d(TAG, "No team found with code " + userInput);
                                    Snackbar.make(binding.getRoot(), "No se ha encontrado ningún equipo con el código " + userInput, Snackbar.LENGTH_LONG).show();
                                }
                            });
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }
}
