package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityMainBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.DialogInputNewTeamBinding;
import com.renlevan.pie2324.reinventariandolarueda.model.Team;
import com.renlevan.pie2324.reinventariandolarueda.view.TeamItemView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity{
    private final Activity activity = this;
    private final static String TAG = "MainActivity";

    //Firebase auth & database objects
    private FirebaseAuth mAuth;
    private FirebaseFirestore db;
    //User id & email
    private String uid;
    private String email;

    //Binding variable used in UI
    private ActivityMainBinding binding;

    //MAIN CODE
    //Initilize (or update if we have already initialized) the UI.
    //Load all necessary data and associate UI buttons & functions
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Basic Firebase & UI initialization
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Get Firebase instances and get user data
        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        // uid and email are read once here and reused by every later query and write. This assumes
        // a user is already signed in when the activity is created.
        uid = mAuth.getCurrentUser().getUid();
        email = mAuth.getCurrentUser().getEmail();

        //Update the screen (shows email address)
        binding.userAccountText.setText(email);

        //Associate the listener for the (+) button to invoke the Add Team dialog
        binding.addTeamFAB.setOnClickListener((v) -> showAddTeamDialog(activity));

        //Associate the listener for user avatar to our UserProfileActivity
        binding.userProfile.setOnClickListener((v) -> {
            Intent intent = new Intent(this, UserProfileActivity.class);
            startActivity(intent);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every return to the foreground, not only on first start, so the list picks
        // up changes made in activities opened from here.
        retrieveUserTeams(uid, email);
    }

    //Fetch all inventories the current user is a member of
    //TODO: we could cache this somehow, but not very important at the moment
    private void retrieveUserTeams(String uid, String email)
    {
        db.collection("Teams")
                .whereArrayContains("members", uid)
                .get()
                .addOnSuccessListener((res) -> {
                    // An empty result clears the list. A non-empty result clears and rebuilds it.
                    if (res.isEmpty()) {
                        Log.d(TAG, "No teams found for user: " + email);
                        binding.teamList.removeAllViews();
                    } else {
                        //Remove items that weren't deleted (outdated)
                        //TODO: This is tremendously suboptimal, find a better way
                        binding.teamList.removeAllViews();
                        //Add items (because it's already overwritten)
                        for (QueryDocumentSnapshot document : res) {
                            Log.d(TAG, "Team found: " + document.getId());

                            // Each team document is expected to carry both "name" and "joinCode"
                            // fields here.
                            String teamName = document.get("name").toString();
                            String teamID = document.getId();
                            String joinCode = document.get("joinCode").toString();
                            TeamItemView itemView = new TeamItemView(MainActivity.this);
                            itemView.setTeamName(teamName);
                            // The prefix is for display only. The intent below carries the bare
                            // document ID.
                            itemView.setTeamID("Identificador " + teamID);
                            //TODO: get owner (needs plumbing on user side anyway)
                            itemView.setOwner(email);
                            // teamID, teamName and joinCode are per-iteration locals, so each item
                            // opens its own team. The extra keys must match the ones the receiving
                            // activity reads.
                            itemView.setOnClickListener(view-> {
                                Intent intent = new Intent(MainActivity.this, TeamActivity.class);
                                intent.putExtra("teamID", teamID);
                                intent.putExtra("teamName", teamName);
                                intent.putExtra("teamCod", joinCode);
                                startActivity(intent);
                            });
                            binding.teamList.addView(itemView);
                        }
                    }
                }).addOnFailureListener((e) -> {
                    Log.w(TAG, "Error getting team list: ", e);
                });
    }

    //Called internally on a floating button click event
    //Shows a dialog for the user to introduce data about the new inventory they want to create
    public void showAddTeamDialog(Activity activity) {
        DialogInputNewTeamBinding dialogBinding = DialogInputNewTeamBinding.inflate(activity.getLayoutInflater());

        View innerView = dialogBinding.getRoot();
        EditText input = dialogBinding.editTextDialogUserInput;
        //Use native dialog builder to compose and setup the dilalog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Nombre del nuevo inventario");
        alertDialogBuilder.setView(innerView);
        alertDialogBuilder.setPositiveButton("OK", (dialogInterface, i) -> {
            // The text is read only when OK is pressed. An empty name is passed on as is.
            String content = input.getText().toString();
            Log.d(TAG, "Creando nuevo inventario: " + content);
            createNewTeamFromNewTeamUserInput(content, innerView);
        });
        alertDialogBuilder.setNegativeButton("Cancelar", null);

        //Show the dialog
        alertDialogBuilder.show();
    }

    //Internal procedure called (from the dilaog) to create a new team
    //User identification variables are taken from auth
    private void createNewTeamFromNewTeamUserInput(String teamName, View innerView) {
        //Populate the map with default values
        Team team = new Team(teamName, uid);
        Map<String, Object> teamMap = team.toMap();
        // This is a placeholder that Firestore replaces with its own clock when the document is
        // written.
        teamMap.put("timestamp", FieldValue.serverTimestamp());

        // The team is added only if both default lookups succeed. Their success listeners write
        // "itemTypes" and "rooms" into teamMap, so this step depends on those entries already
        // being in place. If either lookup fails, nothing is written and the failure branch below
        // runs.
        Tasks.whenAll(
                getRetrieveDefaultItemTypesTask(teamMap),
                getRetrieveDefaultRoomListTask(teamMap)
        ).addOnSuccessListener((res) -> {
            db.collection("Teams")
                    .add(teamMap)
                    .addOnSuccessListener((documentReference) -> {
                        Log.d(TAG, "Team added to Firestore " + documentReference.getId());

                        String joinCode = documentReference.getId().substring(0, 6);

                        Map<String, Object> updates = new HashMap<>();
                        updates.put("joinCode", joinCode);

                        documentReference.update(updates)
                                .addOnSuccessListener((res1) -> {
                                    Log.d(TAG, "Documento actualizado correctamente");
                                    retrieveUserTeams(uid, email);
                                })
                                .addOnFailureListener((e) -> {
                                    Log.w(TAG, "Error al actualizar documento", e);
                                });
                    })
                    .addOnFailureListener((e) -> {
                        Log.w(TAG, "Error creating Team", e);
                        Snackbar.make(binding.getRoot(), "Error al crear el inventario", Snackbar.LENGTH_SHORT).show();
                    });
        }).addOnFailureListener((e) -> {
            // This branch runs when either default lookup fails, not only the item-type one.
            Log.w(TAG, "Error retrieving ItemTypes", e);
            Snackbar.make(binding.getRoot(), "Error al crear el inventario", Snackbar.LENGTH_SHORT).show();
        });
    }


    private Task<DocumentSnapshot> getRetrieveDefaultRoomListTask(Map<String, Object> teamMap) {
        return db.collection("Rooms").document("default").get()
                .addOnSuccessListener((document) -> {
                    // A missing default document is only logged. The task still succeeds, so the
                    // team is created without a "rooms" entry from here.
                    if (!document.exists()) {
                        Log.w(TAG, "No Rooms found");
                    }
                    else {
                        Map<String, Object> data = document.getData();
                        List<String> updated_rooms = (List<String>) data.get("rooms");

                        // put replaces any "rooms" value teamMap already held.
                        teamMap.put("rooms", updated_rooms);
                    }
                }).addOnFailureListener((e) -> {
                    Log.w(TAG, "Error getting Rooms", e);
                });
    }

    private Task<DocumentSnapshot> getRetrieveDefaultItemTypesTask(Map<String, Object> teamMap) {
        return db.collection("ItemTypes").document("default").get()
                .addOnSuccessListener((document) -> {
                    // A missing default document is only logged. The team is still created without
                    // an "itemTypes" entry from here.
                    if (!document.exists()) {
                        Log.w(TAG, "No default ItemTypes found");
                    }
                    else {
                        Map<String, Object> data = document.getData();
                        List<String> updatedTypes = (List<String>) data.get("types");

                        // The source field is "types", but the team stores the list as
                        // "itemTypes".
                        teamMap.put("itemTypes", updatedTypes);
                    }
                }).addOnFailureListener((e) -> {
                    Log.w(TAG, "Error getting ItemTypes", e);
                });
    }
}
