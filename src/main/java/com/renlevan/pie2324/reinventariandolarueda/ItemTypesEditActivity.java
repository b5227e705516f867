/*
 * Shows and edits the list of item types stored in a team's "itemTypes" array. onResume reads the
 * team document and rebuilds one row per type. A row's delete button removes that type from the
 * array and drops the row after the server confirms. The add dialog sends a typed name and then
 * reloads the list from the server. The intent supplies the team id, which picks the document, and
 * the team name, which is shown as the title and used in log lines.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityItemTypesEditBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.DialogInputNewItemTypeBinding;
import com.renlevan.pie2324.reinventariandolarueda.databinding.ItemTypeListViewBinding;
import com.renlevan.pie2324.reinventariandolarueda.view.ItemTypeListView;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class ItemTypesEditActivity extends AppCompatActivity {

    private static final String TAG = "ItemTypesEditActivity";
    private ActivityItemTypesEditBinding binding;

    private String teamID;
    private String teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityItemTypesEditBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        // Se recibe el ID y el nombre del team a editar de la activity anterior
        teamID = getIntent().getStringExtra( "teamID" );
        teamName = getIntent().getStringExtra( "teamName" );

        binding.mainTitle.setText( teamName );
        
        binding.backArrow.setOnClickListener( view -> finish() );

        binding.addNewItemTypeButton.setOnClickListener( view -> showAddItemTypeDialog() );
        
    }

    /**
     * Reading on every resume keeps the list current when the user comes back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        retrieveItemTypes( teamID );
        
    }
    
    private void retrieveItemTypes( String teamID ) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        ItemTypeListViewBinding listViewBinding = ItemTypeListViewBinding.inflate( getLayoutInflater() );
        
        Log.i( TAG, "retrieveItemTypes: " + teamID );
        
        // The whole document is fetched, though only "itemTypes" is used here.
        db.collection( "Teams" ).document( teamID ).get().addOnSuccessListener( doc -> {
            
            List<String> itemTypeOptions = (List<String>) doc.get( "itemTypes" );

            // A team without "itemTypes", or a missing team, lists no types.
            if ( itemTypeOptions == null ) itemTypeOptions = new ArrayList<>();
            
            LinearLayout itemTypesLinearLayout = binding.itemTypesLinearLayout;
            
            // Removes the rows from any earlier load, because each call builds the full list
            // again.
            itemTypesLinearLayout.removeAllViews();
            
            for ( int i = 0; i < itemTypeOptions.size(); i ++ ) {
                // Captured per iteration so each delete listener removes its own type and row.
                String itemType = itemTypeOptions.get( i );

                Log.i( TAG, "Retrieved " + itemType );
                
                ItemTypeListView itemTypeView = new ItemTypeListView( this );
                itemTypeView.setItemTypeName( itemType );
                
                itemTypeView.setDeleteButtonOnClickListener( view -> {

                    // arrayRemove drops every element equal to this string. If the update fails,
                    // nothing is logged and the row remains.
                    db.collection( "Teams" ).document( teamID ).update( "itemTypes", FieldValue.arrayRemove( itemType )
                    ).addOnSuccessListener( aVoid -> {

                        itemTypesLinearLayout.removeView( itemTypeView );
                        
                        Log.i( TAG, "Deleted itemType " + itemType + " from team " + teamName );
                            
                    });
                    
                    
                });
                
                itemTypesLinearLayout.addView( itemTypeView );
            }
            
        }).addOnFailureListener( e -> {
            // A failed read only logs the error; existing rows are left in place.
            Log.w( TAG, "Error getting item types: ", e );
        });
        
        
    }

    /**
     * The dialog layout and its single text field are the same ones the room editor uses.
     */
    private void showAddItemTypeDialog() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DialogInputNewItemTypeBinding dialogBinding = DialogInputNewItemTypeBinding.inflate( getLayoutInflater() );
        EditText editTextDialogUserInput = dialogBinding.editTextDialogUserInput;

        new AlertDialog.Builder( this )
                .setView( dialogBinding.getRoot() )
                .setPositiveButton( "Add", (dialog, which) -> {

                    String newItemName = editTextDialogUserInput.getText().toString();

                    // Empty input closes the dialog without a write; whitespace is not trimmed.
                    if ( newItemName.isEmpty() ) return;

                    // arrayUnion skips a name that is already present, so the array never gains a
                    // duplicate. The list is still reloaded on success.
                    db.collection( "Teams" ).document( teamID ).update( "itemTypes", FieldValue.arrayUnion( newItemName ) )
                            .addOnSuccessListener( aVoid -> {

                                Log.i( TAG, "Added new itemType " + newItemName + " to team " + teamName );

                                // Refresh item types list
                                retrieveItemTypes( teamID );

                            }
                    );

                } )
                .setNegativeButton( "Cancel", (dialog, which) -> {} )
                .create().show();
    }
}
