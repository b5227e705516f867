/*
 * Creates an email/password account with Firebase Auth and records the new user in Firestore. The
 * sign-up button checks that all three fields are filled and that both passwords match before
 * calling createUserWithEmailAndPassword. On success it writes Users/<uid> with uid, email and a
 * server timestamp, then opens MainActivity and finishes without waiting for that write. Failures
 * are shown in a Snackbar. A text link switches to LoginActivity, and the microsoftSignin button
 * gets its listener from MicrosoftSigninListener.getListener.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivitySignupBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class SignupActivity extends AppCompatActivity
{

    private static final String TAG = "SignupActivity";
    private ActivitySignupBinding binding;
    private FirebaseAuth mAuth;
    /**
     * Used as the Intent context inside the nested completion callback.
     */
    private final Activity activity = this;

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        binding = ActivitySignupBinding.inflate( getLayoutInflater() );
        // The root view is kept as the anchor for every Snackbar. It becomes the content view only
        // at the end of onCreate, after all the listeners are attached.
        View view = binding.getRoot();
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        binding.loginText.setOnClickListener ( (v) -> {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } );

        binding.signupButton.setOnClickListener ( (v) -> {
            String email = binding.emailField.getText().toString();
            String password = binding.passwordField.getText().toString();
            String password2 = binding.passwordVerificationField.getText().toString();
            // If any field is empty, the code goes straight to the "need an email and a password"
            // Snackbar, and only a fully filled form reaches the match check. Example: password
            // "abc" and verification "abd" are not equal, so the mismatch Snackbar shows and the
            // handler returns before contacting Firebase.
            if ( !email.isEmpty() && !password.isEmpty() && !password2.isEmpty() )
            {
                // check that password and password2 match
                if ( ! password.equals( password2 ) )
                {
                    Snackbar.make( view, "Las contrasen\u0303as no coinciden", Snackbar.LENGTH_SHORT )
                              .show();
                    return;
                }
                else
                {
                    // Passing the activity to addOnCompleteListener scopes the callback to it, so
                    // the callback is dropped if the activity stops before the call completes.
                    mAuth.createUserWithEmailAndPassword( email, password )
                            .addOnCompleteListener( this, task -> {
                                if ( task.isSuccessful() )
                                {
                                    // After a successful createUserWithEmailAndPassword, the new
                                    // account is the signed-in user, so getCurrentUser returns it
                                    // here.
                                    FirebaseUser user = mAuth.getCurrentUser();
                                    // Sign-up success: store the user document and open the main screen
                                    Log.d( TAG, "createUserWithEmail:success" );
                                    Log.d(TAG, "User: " + user.getEmail() );
                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                    Map<String, Object> userData = new HashMap<>();
                                    String uid = user.getUid();
                                    userData.put( "uid", uid );
                                    userData.put( "email", user.getEmail() );
                                    // serverTimestamp makes Firestore record its own time when the
                                    // write lands, rather than the device clock.
                                    userData.put( "timestamp", FieldValue.serverTimestamp() );
                                    // The document id equals the auth uid, so a user's record can
                                    // be fetched straight from the signed-in user's uid.
                                    // TeamMembersActivity reads the email field back from
                                    // Users/<id>.
                                    db.collection( "Users" )
                                            .document( user.getUid() )
                                            .set( userData )
                                            .addOnSuccessListener( aVoid ->
                                            {
                                                Log.d(TAG, "User " + email + " added to document Users/" + uid );
                                            })
                                            .addOnFailureListener( e ->
                                            {
                                                Log.w(TAG, "Error writing document Users/" + uid, e );
                                            });
                                    // Navigation starts right after set() is issued, not in its
                                    // success listener. The screen therefore changes even if the
                                    // Firestore write later fails, and that outcome is only
                                    // logged.
                                    Intent intent = new Intent( activity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else
                                {
                                    // If sign up fails, display a message to the user.
                                    String errorMessageToTell = "Ocurrio un error inesperado";
                                    // If the task carries no exception, the generic message set
                                    // just above is kept.
                                    Exception ex = task.getException();
                                    if ( ex != null )
                                    {
                                        errorMessageToTell = ex.getLocalizedMessage();
                                    }
                                    Log.w( TAG, "createUserWithEmail:failure", task.getException() );
                                    Snackbar.make(view,
                                                  "No se pudo crear la cuenta: " + errorMessageToTell,
                                                  Snackbar.LENGTH_LONG)
                                              .show();
                                }
                            } );
                }
            }
            else
            {
                Snackbar.make(view,
                              "Necesito un email y una contraseña",
                              Snackbar.LENGTH_SHORT )
                          .show();
            }
        } );

        // Microsoft sign-in uses the same FirebaseAuth instance, through a listener built by
        // MicrosoftSigninListener.
        binding.microsoftSignin.setOnClickListener(MicrosoftSigninListener.getListener(this, mAuth));

        setContentView(view);
    }
}
