/*
 * Shows the settings of one team, whose ID, name and code arrive as intent extras and stay in
 * fields for the life of the screen. The title shows the name, and three rows open the member,
 * item-type and room editors, passing the team identity on as extras. Renaming writes a new name
 * and a server timestamp to the team's Firestore document, then returns to MainActivity. Deleting
 * asks for confirmation twice, then removes every inventory item whose teamID matches and the team
 * document itself, and returns to MainActivity on success.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityTeamSettingsBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.DialogInputNewTeamBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Every action except renaming reads the team identity from the fields set in onCreate; renaming
 * reads it again from the launching intent.
 */
public class TeamSettingsActivity extends AppCompatActivity {
    private static final String TAG = "TeamSettingsActivity";

    /**
     * Assigned in onCreate and later used as the anchor view for the delete error Snackbars, so it
     * must exist before either delete callback runs.
     */
    private ActivityTeamSettingsBinding binding;

    /**
     * Document ID in the Teams collection; it keys the item query and the team delete, and is
     * forwarded to each editor. It is null if the launching intent lacked the extra.
     */
    private String teamID;
    private String teamName;
    /**
     * Only forwarded to TeamMembersActivity; nothing else here reads it.
     */
    private String teamCod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up view binding
        binding = ActivityTeamSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Obtain passed data
        teamID = getIntent().getStringExtra("teamID");
        teamName = getIntent().getStringExtra("teamName");
        teamCod = getIntent().getStringExtra("teamCod");

        // Set up main title with retrieved team name
        binding.mainTitle.setText(teamName);

        // Set back arrow behaviour
        binding.backArrow.setOnClickListener(view ->
                finish()    // Finish the activity
        );

        /* Set up button behavior */

        // Renaming a team
        binding.renameTeamLayout.setOnClickListener(view ->
                showRenameTeamDialog(this)
        );

        // Editing the team members
        binding.editMembersLayout.setOnClickListener(view -> {
            // The members editor receives all three extras, including the team code, while the
            // type and room editors below get only the ID and the name.
            Intent editTeamMembersIntent = new Intent(this, TeamMembersActivity.class);
            editTeamMembersIntent.putExtra("teamID", teamID);
            editTeamMembersIntent.putExtra("teamName", teamName);
            editTeamMembersIntent.putExtra("teamCod", teamCod);
            startActivity(editTeamMembersIntent);
        });

        // Editing the item types
        binding.editTypesLayout.setOnClickListener(view -> {
            Intent editItemTypesIntent = new Intent(this, ItemTypesEditActivity.class);
            editItemTypesIntent.putExtra("teamID", teamID);
            editItemTypesIntent.putExtra("teamName", teamName);
            startActivity(editItemTypesIntent);
        });

        // Editing the rooms
        binding.editRoomsLayout.setOnClickListener(view -> {
            Intent editRoomIntent = new Intent(this, EditRoomActivity.class);
            editRoomIntent.putExtra("teamID", teamID);
            editRoomIntent.putExtra("teamName", teamName);
            startActivity(editRoomIntent);
        });

        // Deleting the team
        binding.deleteTeamLayout.setOnClickListener(view -> showDeleteTeamDialog());
    }

    /**
     * Static so that any activity can open it; it reads teamName and teamID from the given
     * activity's intent rather than from fields, so the caller must have been started with those
     * extras. Whatever text is in the field, empty included, is sent as the new name.
     */
    public static void showRenameTeamDialog(Activity activity) {
        // Set up view binding
        DialogInputNewTeamBinding dialogBinding = DialogInputNewTeamBinding.inflate(activity.getLayoutInflater());

        // Obtain root view
        View v = dialogBinding.getRoot();

        // Obtain the input field from the binding
        EditText editTextDialogUserInput = dialogBinding.editTextDialogUserInput;

        // Pre-fill name input
        String currentName = activity.getIntent().getStringExtra("teamName");
        String teamID = activity.getIntent().getStringExtra("teamID");

        // Pre-filling lets the user edit the current name instead of retyping it.
        editTextDialogUserInput.setText(currentName);

        // Create the dialog
        new AlertDialog.Builder(activity)
                .setTitle("Renombrar inventario")
                .setView(v)
                .setPositiveButton("OK", (dialog1, which) -> {
                    // Retrieve user input
                    String newName = editTextDialogUserInput.getText().toString();

                    // Rename the team on Firestore
                    Log.d(TAG, "Renombrando inventario: " + newName);

                    // Access to the Firestore database and Firebase Auth
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    FirebaseAuth auth = FirebaseAuth.getInstance();

                    // Get the user and team references
                    db.collection("Users").document(auth.getCurrentUser().getUid());
                    // The rename writes to a single document, keyed by the ID taken from the
                    // intent, and sets lastModified from the server clock rather than the
                    // device's.
                    DocumentReference teamRef = db.collection("Teams").document(teamID);

                    // Rename the team
                    teamRef.update("name", newName, "lastModified", FieldValue.serverTimestamp())
                            .addOnSuccessListener(aVoid -> {
                                // Success opens MainActivity and finishes the calling activity, so
                                // going back does not return to a screen whose title still shows
                                // the old name.
                                Log.d(TAG, "Team renamed");
                                activity.startActivity(new Intent(activity, MainActivity.class));
                                activity.finish();
                            })
                            .addOnFailureListener(e -> {
                                // On failure the caller stays open; the message is anchored on the
                                // activity's content view because a static method has no binding
                                // to use.
                                Log.w(TAG, "Error renaming team to Firestore", e);
                                Snackbar.make(activity.findViewById(android.R.id.content), "Error al renombrar el inventario", Snackbar.LENGTH_SHORT).show();
                            });
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    /**
     * The confirmations are nested: Firestore work starts only when "Sí" is pressed in the second
     * dialog, and "No" in either dialog just closes it.
     */
    private void showDeleteTeamDialog() {
        // Create the dialog
        new AlertDialog.Builder(this)
                .setTitle("Eliminar inventario")
                .setMessage("¿Estás seguro de que quieres eliminar este inventario?")
                .setPositiveButton("Sí", (dialog1, which) ->
                        // Ask for confirmation
                        new AlertDialog.Builder(this)
                                .setTitle("Eliminar inventario")
                                .setMessage("Esta acción no se puede deshacer. ¿Estás seguro de que quieres eliminar este inventario?")
                                .setPositiveButton("Sí", (dialog2, which2) -> {
                                    // Access to the Firestore database and Firebase Auth
                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                    FirebaseAuth auth = FirebaseAuth.getInstance();

                                    // Get the user reference
                                    db.collection("Users").document(auth.getCurrentUser().getUid());

                                    // First, delete each item from the team
                                    Log.i(TAG, "Deleting items from team " + teamID);
                                    // Items belong to a team through their teamID field, so this
                                    // query returns each item of the team; for a team with three
                                    // items it yields three snapshots, each deleted by its own
                                    // request.
                                    db.collection("InventoryItems")
                                            .whereEqualTo("teamID", teamID)
                                            .get()
                                            .addOnSuccessListener(queryDocumentSnapshots -> {
                                                // Each delete is sent without waiting for the
                                                // previous one; a failed item delete is only logged
                                                // and stops neither the loop nor the team deletion.
                                                for (int i = 0; i < queryDocumentSnapshots.size(); i++) {
                                                    // Get the item to delete
                                                    DocumentSnapshot item = queryDocumentSnapshots.getDocuments().get(i);
                                                    String itemID = item.getId();

                                                    // Delete the item
                                                    Log.i(TAG, "Deleting item " + itemID + " from team " + teamID);
                                                    // The delete uses the snapshot's document ID, so it
                                                    // targets exactly the document the query returned.
                                                    db.collection("InventoryItems").document(itemID).delete()
                                                            .addOnSuccessListener(aVoid -> {
                                                                Log.d(TAG, "Item deleted");
                                                            })
                                                            .addOnFailureListener(e -> {
                                                                Log.w(TAG, "Error deleting item from Firestore", e);
                                                            });
                                                }
                                            })
                                            .addOnFailureListener(e -> {
                                                // If the query fails, no item is deleted, and the
                                                // user sees the same message as for a failed team
                                                // delete.
                                                Log.w(TAG, "Error getting items from Firestore", e);
                                                Snackbar.make(binding.getRoot(), "Error al eliminar el inventario", Snackbar.LENGTH_SHORT).show();
                                            });

                                    // Then, delete the team
                                    db.collection("Teams").document(teamID).delete()
                                            .addOnSuccessListener(aVoid -> {
                                                // The team delete is started right after the query
                                                // is sent, not from the query's callback, so it runs
                                                // alongside the item deletes; on success the user is
                                                // sent to MainActivity and this screen is closed.
                                                Log.d(TAG, "Team deleted");
                                                startActivity(new Intent(this, MainActivity.class));
                                                this.finish();
                                            })
                                            .addOnFailureListener(e -> {
                                                // On failure the screen stays open, so the user can
                                                // try the deletion again.
                                                Log.w(TAG, "Error deleting team from Firestore", e);
                                                Snackbar.make(binding.getRoot(), "Error al eliminar el inventario", Snackbar.LENGTH_SHORT).show();
                                            });

                                })
                                .setNegativeButton("No", null)
                                .show()

                )
                .setNegativeButton("No", null)
                .show();
    }
}
