/*
 * Edits or deletes one inventory item. The item id, team id and the item's current room, type and
 * description all arrive as intent extras. onCreate fills the description straight from those
 * extras. It also starts a read of the team document, which fills both spinners from the team's
 * lists and preselects the item's current values. Accepting updates four fields of the item
 * document, and confirming the dialog deletes it. Either action closes the screen only after
 * Firestore reports success.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityEditItemBinding;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class EditItemActivity extends AppCompatActivity {

    private static final String TAG = "EditItemActivity";
    private ActivityEditItemBinding binding;

    private FirebaseFirestore db;

    /**
     * The id of the document in InventoryItems that submitData updates and deleteItem removes.
     */
    private String editedItemID;

    private final EditItemActivity activity = this;

    private String teamID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEditItemBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        // Only these two ids identify documents; the other values are read from the intent when
        // they are needed.
        editedItemID = getIntent().getStringExtra( "editedItemID" );
        teamID = getIntent().getStringExtra( "teamID" );

        db = FirebaseFirestore.getInstance();

        retrieveEditedItemFields();

        binding.editItemCancelButton.setOnClickListener( view -> finish() );

        binding.editItemAcceptButton.setOnClickListener( view -> submitData() );

        // Deletion always goes through a confirmation dialog first.
        binding.removeItemFAB.setOnClickListener( view -> showRemoveItemDialog() );
    }

    private void showRemoveItemDialog() {

        new AlertDialog.Builder( this )
                .setTitle( "Eliminar elemento" )
                .setMessage( "Esta acción no se puede deshacer. ¿Estás seguro de que quieres eliminar este elemento" )
                .setPositiveButton( "Confirmar", ( dialog, which ) -> {
                    // Runs only on the positive button; the negative button has no listener and
                    // just closes the dialog.
                    deleteItem();
                })
                .setNegativeButton( "Cancelar", null ).show();

    }

    private void deleteItem() {

        // On failure the screen stays open with no message.
        db.collection( "InventoryItems" ).document( editedItemID ).delete().addOnSuccessListener( aVoid -> finish() );
    }

    private void retrieveEditedItemFields() {

        Log.d( TAG, "retrieveEditedItemFields: editing item " + editedItemID );

        // A null id is only logged, and loading continues.
        if ( editedItemID == null ) Log.w( TAG, "retrieveEditedItemFields: editedItemID is null" );

        // The spinners can only be built after this asynchronous read returns, so preselection
        // happens inside the callback.
        db.collection( "Teams" ).document( teamID ).get().addOnSuccessListener( doc -> {

            // Obtener los datos de la base de datos
            if ( doc.exists() ) {
                Log.i( TAG, "retrieveEditedItemFields for team " + editedItemID + ": " + doc.getData() );

                List<String> itemTypeOptions = (List<String>) doc.get( "itemTypes" );

                // As on the add screen, a team without "itemTypes" gets an empty adapter.
                if ( itemTypeOptions == null ) itemTypeOptions = new ArrayList<>();

                ArrayAdapter<String> adapter = new ArrayAdapter<String>( activity
                        , android.R.layout.simple_spinner_item
                        , itemTypeOptions );

                adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );

                binding.typeAddItemSpinner.setAdapter( adapter );

                String itemType = getIntent().getStringExtra( "type" );

                // ArrayAdapter.getPosition returns -1 when the item's current type is no longer in
                // the team's list.
                binding.typeAddItemSpinner.setSelection( adapter.getPosition( itemType ) );



                // Room handling repeats the type handling: an empty list stands in for a missing
                // field, and the current value is preselected from the "room" extra.
                List<String> roomOptions = (List<String>) doc.get( "rooms" );

                if ( roomOptions == null ) roomOptions = new ArrayList<>();

                ArrayAdapter<String> roomAdapter = new ArrayAdapter<String>( activity
                        , android.R.layout.simple_spinner_item
                        , roomOptions );

                roomAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );

                binding.roomAddItemSpinner.setAdapter( roomAdapter );

                String roomName = getIntent().getStringExtra( "room" );

                binding.roomAddItemSpinner.setSelection( roomAdapter.getPosition( roomName ) );
            
            } else {
                // A missing team leaves both spinners without adapters, so submitData returns
                // early.
                Log.w( TAG, "retrieveEditedItemFields: item not found" );
            }
        } );

        // The description comes from the intent, not from the stored document, and is shown before
        // the team read finishes.
        String description = getIntent().getStringExtra( "description" );

        binding.descriptionAddItemEditText.setText( description );

    }

    private void submitData() {

        // Both spinners need a selected entry; with an empty list the screen stays open.
        if ( binding.roomAddItemSpinner.getSelectedItem() == null || binding.typeAddItemSpinner.getSelectedItem() == null ) return;

        String room = binding.roomAddItemSpinner.getSelectedItem().toString();

        // Only these four fields change. Other fields of the item, such as owner and reference,
        // keep their stored values.
        db.collection( "InventoryItems" ).document( editedItemID ).update(
                "room", room,
                "type", binding.typeAddItemSpinner.getSelectedItem().toString(),
                "description", binding.descriptionAddItemEditText.getText().toString(),
                "lastModified", FieldValue.serverTimestamp()
                ).addOnSuccessListener( aVoid -> finish() );

    }
}
