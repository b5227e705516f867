/*
 * Lets a user create one inventory item for a team and save it to Firestore. onCreate reads the
 * team id from the launching intent and starts two reads of that team's document. One read fills
 * the room spinner and the other fills the type spinner. When accepted, submitData reads both
 * spinners and the description, writes a new item document, then writes the generated id back into
 * it, and closes the screen only when that second write succeeds.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityAddItemBinding;
import com.renlevan.pie2324.reinventariandolarueda.model.InventoryItem;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddItemActivity extends AppCompatActivity {

    private static final String TAG = "AddItemActivity";
    private ActivityAddItemBinding binding;

    private FirebaseFirestore db;

    private String teamID;
    
    /**
     * The same object as this; used as the adapter context in retrieveRoomList.
     */
    private final AddItemActivity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddItemBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );
        
        // Both spinner reads use this value as the id of the document in the Teams collection.
        teamID = getIntent().getStringExtra("teamID");

        db = FirebaseFirestore.getInstance();

        // The two methods read the same team document separately, and either spinner may fill
        // first.
        retrieveRoomList();
        retrieveItemTypesList();

        binding.addItemCancelButton.setOnClickListener( view -> finish() );

        binding.addItemAcceptButton.setOnClickListener( view -> {
            submitData();
        });
    }

    private void retrieveItemTypesList() {
        
        db.collection( "Teams" ).document( teamID ).get().addOnSuccessListener( doc -> {

            if ( doc.exists() ) {

                // The cast relies on the team storing "itemTypes" as a list of strings.
                ArrayList<String> itemTypeOptions = (ArrayList<String>) doc.get( "itemTypes" );

                // A missing field gives an empty spinner, so getSelectedItem stays null and
                // submitData returns early.
                if ( itemTypeOptions == null ) itemTypeOptions = new ArrayList<>();

                ArrayAdapter<String> adapter = new ArrayAdapter<String>( this
                    , android.R.layout.simple_spinner_item
                    , itemTypeOptions );
                adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );

                binding.typeAddItemSpinner.setAdapter( adapter );
            }
            
        } );
        
        
    }

    private void retrieveRoomList() {

        db.collection( "Teams" ).document( teamID ).get().addOnSuccessListener( doc -> {

            if ( doc.exists() ) {

                ArrayList<String> roomOptions = (ArrayList<String>) doc.get( "rooms" );

                if ( roomOptions == null ) roomOptions  = new ArrayList<>();

                ArrayAdapter<String> adapter = new ArrayAdapter<String>( activity
                        , android.R.layout.simple_spinner_item
                        , roomOptions );
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                binding.roomAddItemSpinner.setAdapter( adapter );
            }
            
        } );
    }

    private void submitData() {

        // Requires a signed-in user; the uid is stored as the item's owner.
        String userID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Both spinners need a selected entry. getSelectedItem() is null until the asynchronous
        // team read has set an adapter with at least one option, and until then the screen stays
        // open.
        if ( binding.roomAddItemSpinner.getSelectedItem() == null || binding.typeAddItemSpinner.getSelectedItem() == null ) return;
        String room = binding.roomAddItemSpinner.getSelectedItem().toString();
        String type = binding.typeAddItemSpinner.getSelectedItem().toString();
        String description = binding.descriptionAddItemEditText.getText().toString();
        
        // The reference is null here because the document id exists only after the add below.
        InventoryItem item = new InventoryItem( null, userID, teamID, room, type, description );

        // Add a new document with a generated id.
        Map<String, Object> data = new HashMap <>( item.toMap() );
        // The time comes from the server clock, not the device clock.
        data.put( "timestamp", FieldValue.serverTimestamp() );

        // The write is two-step: add the document, then store its generated id in its own
        // "reference" field. If either step fails nothing is called, and the screen stays open.
        db.collection( "InventoryItems" ).add( data ).addOnSuccessListener( documentReference -> {

            String reference = documentReference.getId();

            db.collection( "InventoryItems" ).document( reference ).update( "reference", reference ).addOnSuccessListener( aVoid -> finish() );

        } );
    }
}
