/*
 * Shows and edits the room list stored in a team's document. Each time the activity resumes it
 * reads the team's "rooms" array and rebuilds one row per room. Each row's delete button removes
 * that room from the array on the server, and drops the row once the removal succeeds. The add
 * dialog appends a typed room name and then reloads the whole list. The team id and name arrive as
 * intent extras. The id selects the document, and the name is used only for the title and log
 * lines.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityEditRoomBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.DialogInputNewItemTypeBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.RoomListViewBinding;
import com.renlevan.pie2324.reinventariandolarueda.view.RoomListView;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class EditRoomActivity extends AppCompatActivity {

    private static final String TAG = "RoomEditActivity";
    private ActivityEditRoomBinding binding;

    private String teamID;
    private String teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEditRoomBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        // Se recibe el ID y el nombre del team a editar de la activity anterior
        teamID = getIntent().getStringExtra( "teamID" );
        teamName = getIntent().getStringExtra( "teamName" );

        binding.mainTitle.setText( teamName );

        binding.backArrow.setOnClickListener( view -> { finish(); } );

        binding.addNewRoomButton.setOnClickListener( view -> showAddRoomDialog() );

        
    }

    /**
     * Loading here rather than in onCreate also refreshes the list whenever the user returns to
     * this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        retrieveRooms( teamID );
    }
    
    private void retrieveRooms( String teamID ) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        RoomListViewBinding listViewBinding = RoomListViewBinding.inflate( getLayoutInflater() );
        
        Log.i( TAG, "retrieveRooms: " + teamID );
        
        // A missing team document returns null for "rooms" and therefore lists nothing.
        db.collection( "Teams" ).document( teamID ).get().addOnSuccessListener( doc -> {
            
            List<String> roomOptions = (List<String>) doc.get( "rooms" );

            // A team without "rooms", or a missing team, lists no rooms.
            if ( roomOptions == null ) roomOptions = new ArrayList<>();
            
            LinearLayout roomsLinearLayout = binding.roomsLinearLayout;
            
            // Clearing first keeps repeated loads, from onResume and after each add, from stacking
            // duplicate rows.
            roomsLinearLayout.removeAllViews();
            
            for ( int i = 0; i < roomOptions.size(); i ++ ) {
                // Each row's listener captures its own room string and row view.
                String room = roomOptions.get( i );

                Log.i( TAG, "Retrieved " + room );
                
                RoomListView roomView = new RoomListView( this );
                roomView.setRoomName( room );
                
                roomView.setDeleteButtonOnClickListener( view -> {

                    // arrayRemove deletes every element equal to this name. The row disappears
                    // only after the server confirms, so a failed update leaves it visible.
                    db.collection( "Teams" ).document( teamID ).update( "rooms", FieldValue.arrayRemove( room )
                    ).addOnSuccessListener( aVoid -> {

                        roomsLinearLayout.removeView( roomView );
                        
                        Log.i( TAG, "Deleted room " + room + " from team " + teamName );
                            
                    });
                    
                    
                });
                
                roomsLinearLayout.addView( roomView );
            }
            
        }).addOnFailureListener( e -> {
            // On a failed read the current rows stay as they were.
            Log.w( TAG, "Error getting item types: ", e );
        });
        
        
    }

    /**
     * Collects a new room name in a dialog and adds it to the team's array.
     */
    private void showAddRoomDialog() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DialogInputNewItemTypeBinding dialogBinding = DialogInputNewItemTypeBinding.inflate( getLayoutInflater() );
        EditText editTextDialogUserInput = dialogBinding.editTextDialogUserInput;

        new AlertDialog.Builder( this )
                .setView( dialogBinding.getRoot() )
                .setPositiveButton( "Add", (dialog, which) -> {

                    String roomName = editTextDialogUserInput.getText().toString();

                    // Only an exactly empty string is ignored; a name of spaces is sent as typed.
                    if ( roomName.isEmpty() ) return;

                    // arrayUnion adds the name only if no equal element exists. Adding a duplicate
                    // therefore still succeeds and reloads the list without changing it.
                    db.collection( "Teams" ).document( teamID ).update( "rooms", FieldValue.arrayUnion( roomName ) )
                            .addOnSuccessListener( aVoid -> {

                                Log.i( TAG, "Added new room " + roomName + " to team " + teamName );

                                // Refresh rooms list
                                retrieveRooms( teamID );

                            }
                    );

                } )
                .setNegativeButton( "Cancel", (dialog, which) -> {} )
                .create().show();
    }
}
