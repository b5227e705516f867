// Stand-in for Firebase Auth's FirebaseAuth: a plain in-memory sign-in service that lets the app
// run, one per process, with accounts lost when the process ends, see README.md.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FirebaseAuth {
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> users = new HashMap<>(); // lower-case email -> account
    private final Map<String, String> passwords = new HashMap<>();   // lower-case email -> password
    private final Map<String, FirebaseUser> providerUsers = new HashMap<>(); // provider id -> its account
    private final Random random = new SecureRandom();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Makes the account and signs it in; fails when the email already has an account. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = key(email);
        if (users.containsKey(key)) {
            return Tasks.forException(new Exception("Ya existe una cuenta con el correo " + email + "."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email, null);
        users.put(key, user);
        passwords.put(key, password);
        return signIn(user, true, "password");
    }

    /** Signs the account in; fails on an unknown email or a wrong password. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = key(email);
        if (!users.containsKey(key)) {
            return Tasks.forException(new Exception("No hay ninguna cuenta con ese correo."));
        }
        if (passwords.get(key) == null || !passwords.get(key).equals(password)) {
            return Tasks.forException(new Exception("La contraseña no es correcta."));
        }
        return signIn(users.get(key), false, "password");
    }

    /** No sign-in flow is ever left pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /**
     * There is no provider page here: signs in the provider's one account, made on its first
     * sign-in (for "microsoft.com": usuario@microsoft.example, "Usuario de Microsoft").
     */
    public synchronized Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        String providerId = provider.providerId();
        FirebaseUser user = providerUsers.get(providerId);
        boolean isNew = user == null;
        if (isNew) {
            String name = providerId.split("\\.")[0];
            user = new FirebaseUser(newUid(), "usuario@" + name + ".example",
                "Usuario de " + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            providerUsers.put(providerId, user);
            if (!users.containsKey(key(user.getEmail()))) users.put(key(user.getEmail()), user); // no password
        }
        return signIn(user, isNew, providerId);
    }

    private Task<AuthResult> signIn(FirebaseUser user, boolean isNew, String providerId) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, new AdditionalUserInfo(isNew, providerId)));
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        while (uid.length() < 28) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        return uid.toString();
    }
}
