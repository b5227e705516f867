/*
 * Signs a user in with email and password through FirebaseAuth. On success it opens MainActivity
 * and finishes itself; on failure it shows the error in an indefinite snackbar. A text link
 * switches to SignupActivity, and a separate button delegates Microsoft sign-in to
 * MicrosoftSigninListener with the same auth instance.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.pie2324.reinventariandolarueda.databinding.ActivityLoginBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class LoginActivity extends AppCompatActivity{

    private static final String TAG = "LoginActivity";

    private ActivityLoginBinding binding;

    private FirebaseAuth mAuth;
    
    /**
     * The same object as this; used as the Intent context inside the sign-in callback.
     */
    private final Activity activity = this;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate( getLayoutInflater() );
        // The root is kept in a local so the snackbar can anchor to it. It becomes the content
        // view only after all listeners are attached.
        View view = binding.getRoot();

        mAuth = FirebaseAuth.getInstance();

        binding.signupText.setOnClickListener(v -> {
            startActivity( new Intent( this, SignupActivity.class ) );
            // Finishing removes login from the back stack, so Back from signup does not return
            // here.
            finish();
        });

        binding.loginButton.setOnClickListener( v -> {
            String emailText = binding.emailField.getText().toString();
            String passwordText = binding.passwordField.getText().toString();

            mAuth.signInWithEmailAndPassword( emailText, passwordText )
                .addOnCompleteListener( this, task -> {
                    if ( task.isSuccessful() ) {
                        // Sign in success, update UI with the signed-in user's information

                        FirebaseUser user = mAuth.getCurrentUser();

                        Log.d( TAG, "signInWithEmail:success" );
                        Log.d( TAG, user.getEmail() );

                        // Go to MainActivity
                        Intent mainIntent = new Intent( activity, MainActivity.class );
                        startActivity( mainIntent );
                        // Closing login after opening MainActivity keeps Back from returning to
                        // the sign-in form.
                        finish();

                    } else {
                        // If sign in fails, display a message to the user.

                        Exception error = task.getException();

                        // Falls back to a fixed message when the failed task carries no exception.
                        String errorText = error != null ? error.getLocalizedMessage() : "Ocurrio un error inesperado";

                        Log.w( TAG, "signInWithEmail:failure", error );
                        // LENGTH_INDEFINITE keeps the message visible until it is dismissed or
                        // replaced.
                        Snackbar.make( view, "No se pudo iniciar sesión: " + errorText, Snackbar.LENGTH_INDEFINITE ).show();

                    }
            });
        });

        binding.microsoftSignin.setOnClickListener( MicrosoftSigninListener.getListener( this, mAuth ) );

        setContentView( view );
    }
}
