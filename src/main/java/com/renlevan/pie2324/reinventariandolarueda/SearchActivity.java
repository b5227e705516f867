/*
 * Lets the user filter one team's Firestore InventoryItems by room, by type or by both, and shows
 * the matches in a RecyclerView. onCreate reads teamID and teamName from the intent, ties the
 * adapter to the InventoryItems list, and starts two one-time reads that fill the type and room
 * spinners. A spinner selection only stores the chosen text in tipo or room. Nothing is queried
 * until the search button calls retrieveInventoryItems, which picks one of three queries and
 * attaches a snapshot listener to it. At most one listener is held in registration at a time, and
 * onDestroy removes it.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.pie2324.reinventariandolarueda.adapter.InventoryItemAdapter;
import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivitySearchBinding;
import com.renlevan.pie2324.reinventariandolarueda.model.InventoryItem;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity{


    private ActivitySearchBinding binding;

    /**
     * This is the list handed to the adapter. The snapshot listeners append to it in place and
     * then notify the adapter, so the object must stay the same after onCreate; only clear() may
     * be used to empty it.
     */
    private ArrayList<InventoryItem> InventoryItems;
    private InventoryItemAdapter adapter;

    private static final String TAG = "Search Items";
    private FirebaseFirestore db;
    /**
     * Holds the listener of the latest search. It is replaced on each search and removed in
     * onDestroy.
     */
    private ListenerRegistration registration;

    private final Activity activity = this;
    private ArrayAdapter spinAdapter;
    Spinner spinTipo;

    /**
     * These are the current filter values. An empty string means no filter, and it is set when a
     * spinner's first (placeholder) entry is picked.
     */
    String room = "";
    String tipo = "";

    private String teamID;
    String documentPath = "default";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        db = FirebaseFirestore.getInstance();
        setContentView(binding.getRoot());

        // Retrieve team name from the intent
        Intent intent = getIntent();
        // teamID is passed to the adapter and is used as an equality filter in all three queries.
        teamID = intent.getStringExtra("teamID");
        String teamName = intent.getStringExtra("teamName");
        binding.mainTitle.setText(teamName);

        // Prepare recycler view
        InventoryItems = new ArrayList<>();
        RecyclerView recyclerView = binding.searchResultRecyclerView;
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new InventoryItemAdapter(activity, InventoryItems); //aqui apuntas al mismo mismo espacio de memoria que InventoryItems
        adapter.setTeamID(teamID);
        recyclerView.setAdapter(adapter);
        // Both reads are asynchronous, so the spinners stay empty until their documents arrive.
        // The selection listeners below fire only after an adapter has been set.
        retrieveItemTypesList();
        retrieveRoomList();

        binding.backArrow.setOnClickListener(view->{
            finish();
        });
        binding.buscarBtn.setOnClickListener(view-> {
            retrieveInventoryItems();

        });

        binding.spinTipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is the placeholder that retrieveItemTypesList inserts at index 0, so
                // choosing it clears the type filter instead of matching a type called by the
                // placeholder text.
                if(pos ==0){
                    tipo="";
                }else{
                    Log.w (TAG,">seccionado tipo " + tipo);
                    tipo = parent.getItemAtPosition(pos).toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                Log.w (TAG,">Nothing Selected");            }
        });
        binding.roomSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The same placeholder rule applies here: index 0 is the entry added by
                // retrieveRoomList, and choosing it clears the room filter.
                if(pos ==0){
                    room="";
                }else{
                    room = parent.getItemAtPosition(pos).toString();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

             }
        });

    }
    /**
     * Clears the shown results before querying, so a new search never shows the previous search's
     * items. If room and type are both set, the query filters on teamID, room and type. If only
     * one is set, it filters on teamID and that one. If neither is set, it shows a toast and
     * attaches no listener. Example: a room is chosen and the type is left on the placeholder, so
     * tipo is empty; the first two branches are skipped and the teamID-plus-room query runs.
     */
    private void retrieveInventoryItems() {
        InventoryItems.clear();
        adapter.notifyDataSetChanged();
        // The previous search's listener would keep adding its own matches to this list.
        if (registration != null) registration.remove();
        Log.w (TAG,"102 Retrieving inventory items for team " + teamID);
        if(room != "" && tipo != "") {
            registration = db.collection("InventoryItems")
                    .whereEqualTo("teamID", teamID)
                    .whereEqualTo("room", room)
                    .whereEqualTo("type", tipo)
                    .addSnapshotListener((value, e) -> {
                        Log.w (TAG,"108 Retrieved inventory items for team " + teamID + " value=" + value + " " + e);
                        if (e != null) {
                            Log.w(TAG, "Could not retrieve inventory items: ", e);
                            return;
                        }

                        if (value == null) {
                            Log.w(TAG, "No inventory items found");
                            return;
                        }

                        // The first snapshot of a query reports every matching document as ADDED,
                        // so the emptied list fills up from nothing. Later snapshots carry only
                        // changes. MODIFIED and REMOVED changes are logged but leave the list as
                        // it is.
                        List<DocumentChange> docs = value.getDocumentChanges();
                        // The change list is empty when the query matches nothing on its first
                        // snapshot, and then a long toast tells the user there are no items.
                        if (docs.isEmpty()) {
                            Log.w(TAG,"121 No inventory items found");
                            Toast thetoast = Toast.makeText(getApplicationContext(), "No hay Elementos", Toast.LENGTH_LONG);
                            thetoast.show();
                        }
                        for (DocumentChange doc : docs) {
                            Log.i(TAG, "DocumentChange: " + doc.getType() + " " + doc.getDocument().getData());
                            if (doc.getType() == DocumentChange.Type.ADDED) {
                                InventoryItem dataModel = doc.getDocument().toObject(InventoryItem.class);
                                InventoryItems.add(dataModel);

                            }
                            // This runs once for each change, inside the loop, so a snapshot with
                            // n changes rebinds the whole list n times.
                            adapter.notifyDataSetChanged();
                        }
                    });
        }else if (tipo != ""){
            Log.w (TAG,"129 room vacia");
            registration = db.collection("InventoryItems")
                    .whereEqualTo("teamID", teamID)
                    .whereEqualTo("type",tipo)
                    .addSnapshotListener((value, e) -> {
                        Log.w (TAG,"140 Retrieved inventory items for team " + teamID + " value=" + value + " " + e);
                        if (e != null) {
                            Log.w(TAG, "Could not retrieve inventory items: ", e);
                            return;
                        }

                        if (value == null) {
                            Log.w(TAG, "No inventory items found");
                            return;
                        }

                        List<DocumentChange> docs = value.getDocumentChanges();
                        if (docs.isEmpty()) {
                            Log.w(TAG,"151 No inventory items found");
                            Toast thetoast = Toast.makeText(getApplicationContext(), "No hay Elementos", Toast.LENGTH_LONG);
                            thetoast.show();
                        }
                        for (DocumentChange doc : docs) {
                            Log.i(TAG, "DocumentChange: " + doc.getType() + " " + doc.getDocument().getData());
                            if (doc.getType() == DocumentChange.Type.ADDED) {
                                InventoryItem dataModel = doc.getDocument().toObject(InventoryItem.class);
                                InventoryItems.add(dataModel);

                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
        }else if(room!=""){
            registration = db.collection("InventoryItems")
                    .whereEqualTo("teamID", teamID)
                    .whereEqualTo("room", room)
                    .addSnapshotListener((value, e) -> {
                        Log.w(TAG,"168 Retrieved inventory items for team " + teamID + " value=" + value + " " + e);
                        if (e != null) {
                            Log.w(TAG, "Could not retrieve inventory items: ", e);
                            return;
                        }

                        if (value == null) {
                            Log.w(TAG, "No inventory items found");
                            return;
                        }

                        List<DocumentChange> docs = value.getDocumentChanges();
                        if (docs.isEmpty()) {
                            Log.w(TAG,"181 No inventory items found");
                            Toast thetoast = Toast.makeText(getApplicationContext(), "No hay Elementos", Toast.LENGTH_LONG);
                            thetoast.show();
                        }
                        for (DocumentChange doc : docs) {
                            Log.i(TAG,"DocumentChange: " + doc.getType() + " " + doc.getDocument().getData());
                            if (doc.getType() == DocumentChange.Type.ADDED) {
                                InventoryItem dataModel = doc.getDocument().toObject(InventoryItem.class);
                                InventoryItems.add(dataModel);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
        }else{
            // Neither spinner has a real selection, so no query runs. Because the old listener was
            // already removed above, no results come back.
            Toast thetoast = Toast.makeText(getApplicationContext(), "Selecciona algun valor", Toast.LENGTH_LONG);
            thetoast.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the snapshot listener so it no longer appends to this activity's list or notifies
        // its adapter after the activity is destroyed.
        if (registration != null) registration.remove();
    }



    private void retrieveRoomList()
    {

        // Reads the Rooms/default document once. If the document does not exist, the room spinner
        // gets no adapter and nothing is logged.
        db.collection ( "Rooms" ).document ( "default" ).get ( ).addOnSuccessListener ( task -> {

            if ( task.exists ( ) )
            {

                // Reads the rooms field as a list of strings and puts the placeholder at index 0.
                // The room listener relies on that index to mean no filter, so the real rooms
                // start at position 1.
                ArrayList<String> rooms = (ArrayList<String>) task.get ( "rooms" );
                     rooms.add(0, "Selcciona un valor");
                     ArrayAdapter<String> spinAdapter = new ArrayAdapter<String> ( activity, android.R.layout.simple_spinner_item, rooms );
                     spinAdapter.setDropDownViewResource ( android.R.layout.simple_spinner_dropdown_item );


                binding.roomSpiner.setAdapter ( spinAdapter );
                Log.w (TAG,">final de room tamaño " + rooms.size());
            }
        } );
    }

    private void retrieveItemTypesList()
    {

        // Follows the same pattern as retrieveRoomList, reading ItemTypes/default and its types
        // field. Unlike retrieveRoomList, a missing document is logged here.
        db.collection ( "ItemTypes" ).document ( "default" ).get ( ).addOnSuccessListener ( task -> {

            if ( task.exists ( ) )
            {

                ArrayList<String> types = (ArrayList<String>) task.get ( "types" );
                types.add(0,"Selcciona un tipo");
                ArrayAdapter<String> spinAdapter = new ArrayAdapter<String> ( activity, android.R.layout.simple_spinner_item, types );
                spinAdapter.setDropDownViewResource ( android.R.layout.simple_spinner_dropdown_item );
                binding.spinTipo.setAdapter ( spinAdapter );
                Log.w (TAG,">Spiner tipos cargado");
            }else{
                Log.w (TAG,">no hay snap document");
            }
        } );
    }
}
