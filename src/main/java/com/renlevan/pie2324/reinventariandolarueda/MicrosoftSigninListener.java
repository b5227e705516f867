/*
 * Signs a user in with Firebase Auth through the "microsoft.com" OAuth provider when a view is
 * clicked, picking up a sign-in result already in progress if there is one. On success it logs the
 * account details, writes a User document to Firestore only for first-time accounts, then opens
 * MainActivity and finishes the calling activity. On failure it shows a Snackbar on the clicked
 * view and logs the error.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.renlevan.pie2324.reinventariandolarueda.model.User;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class MicrosoftSigninListener {
    private static final String TAG = "MicrosoftSigninListener";

    /**
     * The provider is rebuilt on each click, so scopes and parameters are not shared between
     * clicks. The given activity both hosts the sign-in flow and is finished once sign-in
     * succeeds.
     */
    static View.OnClickListener getListener(Activity activity, FirebaseAuth mAuth) {
        return v -> {
            OAuthProvider.Builder provider = OAuthProvider.newBuilder("microsoft.com");
            // "prompt" set to "consent" asks the provider to show its consent screen on each
            // sign-in.
            provider.addCustomParameter("prompt", "consent");

            // The anonymous ArrayList subclass uses an instance initializer to fill in the four
            // requested scopes inline.
            provider.setScopes(new ArrayList<String>() {
                {
                    add("email");
                    add("profile");
                    add("openid");
                    add("User.Read");
                }
            });

            // A non-null result means a provider sign-in is already in progress, so that task gets
            // the listeners below instead of a second flow being started.
            Task<AuthResult> pendingResultTask = mAuth.getPendingAuthResult();
            if (pendingResultTask != null) {
                // There's something already here! Finish the sign-in for your user.
            } else {
                pendingResultTask = mAuth.startActivityForSignInWithProvider(activity, provider.build());
            }
            pendingResultTask.addOnSuccessListener(res -> {
                FirebaseUser currentUser = res.getUser();
                String userName = currentUser.getDisplayName();
                String userEmail = currentUser.getEmail();
                String uid = currentUser.getUid();

                // Check if the user is new or existing
                boolean isNewUser = res.getAdditionalUserInfo().isNewUser();
                String providerId = res.getAdditionalUserInfo().getProviderId();

                Log.d(TAG, "pendingResultTask:onSuccess");
                Log.d(TAG, "User Name: " + userName);
                Log.d(TAG, "User Email: " + userEmail);
                Log.d(TAG, "User UID: " + uid);
                Log.d(TAG, "Is New User: " + isNewUser);
                Log.d(TAG, "Provider ID: " + providerId);
                //Add user to Firestore database
                if (isNewUser) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();

                    User user = new User(uid, userEmail);

                    // The document id is the uid, so each account maps to exactly one Users
                    // document.
                    DocumentReference userDocumentRef = firestore.collection("Users").document(uid);

                    userDocumentRef.set(user)
                            .addOnSuccessListener(aVoid -> {
                                Log.d(TAG, "User " + userEmail + " added to document Users/" + uid);
                            })
                            .addOnFailureListener(e -> {
                                Log.w(TAG, "Error writing document Users/" + uid, e);
                            });
                }
                // Navigation does not wait for the Firestore write; the write's outcome is only
                // logged.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            })
                    .addOnFailureListener(e -> {
                        Snackbar.make(v, "Login failed",
                                Snackbar.LENGTH_LONG).show();
                        Log.e(TAG, "pendingResultTask:onFailureListener", e);
                    });
        };
    }
}
