/*
 * Lists a team's owners and members by email and shows the join code only to owners. onCreate
 * starts two reads of the same Teams/<teamID> document, one for the owners array and one for
 * members. Each read stores its id list in teamUsers, then fetches every Users/<id> document and
 * appends a TextView with that user's email. Tasks.whenAll waits for the two team-document reads,
 * after which setCodeVisibility checks whether the signed-in uid is among the owners. The per-user
 * email lookups are not part of what whenAll waits for, so the code's visibility can be set before
 * every email appears.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityTeamMembersBinding;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamMembersActivity extends AppCompatActivity
{
    private static final String TAG = "TeamMembersActivity";

    private ActivityTeamMembersBinding binding;
    private String teamID;
    private String teamName;
    private String teamCod;
    private String teamOwner;

    /**
     * Maps "owners" and "members" to the uid lists read from the team document. A key maps to null
     * when the document lacks that field. It is written by retrieveUserList and read by
     * setCodeVisibility.
     */
    private HashMap < String, List < String > > teamUsers = new HashMap<> ();


    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        binding = ActivityTeamMembersBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot());

        Intent intent = getIntent();
        teamID = intent.getStringExtra("teamID");
        teamName = intent.getStringExtra("teamName");
        teamCod = intent.getStringExtra("teamCod");

        binding.mainTitle.setText( teamName );

        binding.backArrow.setOnClickListener( (view) ->
        {
            finish();
        });

        // using the Task API
        Task popOwners = populateOwnersList();
        Task popMembers = populateMembersList();

        // wait for all tasks to complete (or fail) and then set the code visibility
        Tasks
            .whenAll( popOwners, popMembers )
            .addOnSuccessListener( (v) ->
            {
                Log.i ( TAG, "All users retrieved" );
                this.setCodeVisibility();
            } )
            .addOnFailureListener( (e) ->
            {
                Log.i ( TAG, "Error getting team users", e );
                Snackbar.make( binding.getRoot(), "Error getting team users", Snackbar.LENGTH_LONG ).show();
            });
    }

    /**
     * An owner sees the join-code layout filled with teamCod, and anyone else gets it hidden. The
     * null check covers a team document with no owners field, which also hides the code.
     */
    private void setCodeVisibility()
    {
        // check if current user is an owner
        String currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();
        if ( teamUsers.get( "owners" ) != null && teamUsers.get( "owners" ).contains( currentUserID ) )
        {
            binding.joinCodeLayout.setVisibility( View.VISIBLE );
            binding.teamCodeTextView.setText( teamCod );
        }
        else
        {
            binding.joinCodeLayout.setVisibility( View.GONE );
        }
    }

    private Task < DocumentSnapshot > populateOwnersList()
    {
        // addOnFailureListener returns the same Task, so the caller waits on the team read itself.
        // This specific error Snackbar is shown alongside any the caller adds.
        return retrieveUserList( "owners", binding.ownersLinearLay )
           .addOnFailureListener( (e) ->
           {
               Log.i(TAG, "Error getting team owners", e );
               Snackbar.make(binding.getRoot(), "Error getting team owners", Snackbar.LENGTH_LONG).show();
           });
    }

    private Task < DocumentSnapshot > populateMembersList()
    {
        return retrieveUserList( "members", binding.memberLinearLay )
            .addOnFailureListener( (e) ->
            {
                Log.i(TAG, "Error getting team members", e );
                Snackbar.make(binding.getRoot(), "Error getting team members", Snackbar.LENGTH_LONG).show();
            });
    }

    /**
     * Reads Teams/<teamID> and takes the field named listName as a list of user ids. It adds one
     * email TextView per id to linearLay once that user's document loads. Because each user read
     * finishes on its own, the views are appended in completion order, which may differ from the
     * order of the array.
     */
    private Task < DocumentSnapshot > retrieveUserList(final String listName, LinearLayout linearLay)
    {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        return db.collection( "Teams" )
          .document( teamID )
          .get()
          .addOnSuccessListener( (snapshot) -> {
              List < String > userIdList = (ArrayList<String>) snapshot.get( listName );
              // The list is recorded even when it is null, so that setCodeVisibility treats a
              // missing owners field as having no owners.
              teamUsers.put( listName, userIdList );
              if ( userIdList == null )
              {
                  Log.i( TAG, "No " + listName + " found for team: " + teamName);
                  return;
              }

              for ( String currentID : userIdList )
              {
                  db.collection( "Users" )
                    .document( currentID )
                    .get()
                    .addOnSuccessListener(documentSnapshot -> {
                        // The email comes from Users/<id>, the document that SignupActivity writes
                        // for each new account.
                        String email = documentSnapshot.getString( "email" );
                        TextView textView = new TextView( this );
                        Log.w(TAG, "83 creado view para " + email);
                        textView.setText( email );
                        linearLay.addView(textView );
                      });
              }
          });
    }

}
