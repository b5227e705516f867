/*
 * Shows all of one team's inventory items live and links to adding items, team settings and
 * search. onCreate reads teamID, teamName and teamCod from the intent and passes them on to the
 * activities it launches. Each onResume builds a new list and adapter and attaches a Firestore
 * snapshot listener on InventoryItems filtered by teamID. onPause removes that listener, so
 * nothing updates while the activity is paused, and on return the list starts empty and the first
 * snapshot refills it.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.pie2324.reinventariandolarueda.adapter.InventoryItemAdapter;
import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityTeamBinding;
import com.renlevan.pie2324.reinventariandolarueda.model.InventoryItem;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;

public class TeamActivity extends AppCompatActivity
{

    private static final String TAG = "TeamActivity";
    private ActivityTeamBinding binding;
    private ArrayList<InventoryItem> inventoryItems;
    private InventoryItemAdapter adapter;
    private final Activity activity = this;
    private String teamID;
    /**
     * teamCod is not shown on this screen; it is only passed on to TeamSettingsActivity.
     */
    private String teamCod;
    private ListenerRegistration registration;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        binding = ActivityTeamBinding.inflate ( getLayoutInflater ( ) );
        setContentView ( binding.getRoot ( ) );

        // Retrieve team name from the intent
        Intent intent = getIntent ( );
        teamID = intent.getStringExtra ( "teamID" );
        String teamName = intent.getStringExtra ( "teamName" );
        teamCod = intent.getStringExtra("teamCod");
        binding.mainTitle.setText ( teamName );

        binding.backArrow.setOnClickListener(view-> {
            finish();
        });

        // AddItemActivity receives only the teamID. This activity stays on the back stack, so when
        // the user comes back, onResume reloads the list and the new item appears.
        binding.addItemFAB.setOnClickListener( (view) -> {
            Intent addItemIntent = new Intent ( TeamActivity.this,
                                                AddItemActivity.class );
            addItemIntent.putExtra ( "teamID", teamID );
            startActivity ( addItemIntent );
        } );

        // Team settings receives all three intent values, including teamCod, and this activity
        // stays open underneath it.
        binding.teamSettings.setOnClickListener( (view) -> {
            Intent addItemIntent = new Intent ( TeamActivity.this,
                                                TeamSettingsActivity.class );
            addItemIntent.putExtra ( "teamID", teamID );
            addItemIntent.putExtra("teamName", teamName);
            addItemIntent.putExtra("teamCod", teamCod);
            startActivity(addItemIntent);
        } );
        // Unlike the other buttons, search finishes this activity, so leaving SearchActivity
        // returns to the screen below this one rather than here.
        binding.searchItemFAB.setOnClickListener( (view) -> {
            Intent searchIntent = new Intent ( TeamActivity.this, SearchActivity.class );
            searchIntent.putExtra ( "teamID", teamID ); // metiendo en el bundle
            searchIntent.putExtra ( "teamName", teamName );
            startActivity ( searchIntent );
            finish ( );
        } );
    }

    @Override
    protected void onResume ( )
    {
        super.onResume ( );
        // Prepare recycler view
        inventoryItems = new ArrayList<> ( );
        RecyclerView recyclerView = binding.inventoryRecyclerView;
        LinearLayoutManager llm = new LinearLayoutManager ( this );
        recyclerView.setLayoutManager ( llm );
        adapter = new InventoryItemAdapter ( activity, inventoryItems );
        adapter.setTeamID ( teamID );
        recyclerView.setAdapter ( adapter );
        retrieveInventoryItems ( );
    }

    /** The listener goes with the list it fills; onResume makes both again. */
    @Override
    protected void onPause ( )
    {
        super.onPause ( );
        registration.remove ( );
    }
    private void retrieveInventoryItems ( )
    {
        FirebaseFirestore db = FirebaseFirestore.getInstance ( );
        Log.d ( TAG, "Retrieving inventory items for team " + teamID );
        // The listener is stored so that onPause can remove it. Each resume assigns a new one.
        registration = db.collection ( "InventoryItems" )
          .whereEqualTo ( "teamID", teamID )
          .addSnapshotListener ( (value, e) -> {
              Log.d ( TAG, "78 Retrieved inventory items for team "
                      + teamID + " " + value + " " + e );
              if ( e != null )
              {
                  Log.w ( TAG, "Could not retrieve inventory items: ", e );
                  return;
              }

              if ( value == null )
              {
                  Log.w ( TAG, "No inventory items found" );
                  return;
              }

              // Only ADDED changes add rows. Documents that are modified or removed keep their
              // first-loaded state on screen until the next resume rebuilds the list.
              value.getDocumentChanges ( ).forEach ( doc -> {
                  Log.i ( TAG, "DocumentChange: " + doc.getType ( )
                          + " " + doc.getDocument ( ).getData ( ) );
                  if ( doc.getType ( ) == DocumentChange.Type.ADDED )
                  {
                      InventoryItem dataModel = doc.getDocument ( ).toObject ( InventoryItem.class );
                      inventoryItems.add ( dataModel );
                  }

                  // This runs once per change, inside the loop, so the whole list is rebound for
                  // each document in the snapshot.
                  adapter.notifyDataSetChanged ( );
              } );
          } );

    }
}
