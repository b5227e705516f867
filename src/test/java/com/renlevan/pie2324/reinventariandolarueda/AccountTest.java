/*
 * Runs the account screens end to end through the AppTest helpers. Each test starts an activity,
 * types into its fields and clicks, then follows the started intent to check which screen opened.
 * Assertions check the FirebaseAuth session, the Users document keyed by uid and the texts that
 * the screens show. The email comes from AppTest's @Before method, and signUp always uses the
 * password "secreto1", which the log-in test depends on. When a test needs an existing account it
 * signs up first and then signs out before trying the second path.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

/** Start, sign-up, log-in, Microsoft sign-in and log-out. */
public class AccountTest extends AppTest {

    @Test
    public void launcherOpensLoginThenMain() {
        InitialActivity initial = start(InitialActivity.class, null);
        follow(initial, LoginActivity.class);
        // The launcher must finish once it sends the user to log in, so that going back does not
        // return to it.
        assertTrue(initial.isFinishing());
        signUp();
        // With the session created by signUp, a fresh launcher is expected to skip log-in and open
        // MainActivity.
        follow(start(InitialActivity.class, null), MainActivity.class);
    }

    @Test
    public void signUpStoresTheUserAndOpensMain() {
        MainActivity main = signUp();
        assertEquals(email, document("Users", uid()).get("email"));
        assertEquals(uid(), document("Users", uid()).get("uid"));
        assertEquals(email, ((TextView) main.findViewById(R.id.userAccountText)).getText().toString());
    }

    @Test
    public void signUpRefusesEmptyFieldsDifferentPasswordsAndATakenEmail() {
        // An empty confirmation field produces the missing-fields message, even though the email
        // and the first password are filled in.
        assertEquals("Necesito un email y una contraseña", signUpFails(email, "secreto1", ""));
        assertTrue(signUpFails(email, "secreto1", "secreto2").endsWith("no coinciden"));
        // Creates the account and then signs out, so the next attempt reuses an email that is
        // already registered while no one is signed in.
        signUp();
        FirebaseAuth.getInstance().signOut();
        assertTrue(signUpFails(email, "secreto1", "secreto1").startsWith("No se pudo crear la cuenta: "));
        // The failed sign-up must not leave a session behind.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    private String signUpFails(String email, String password, String again) {
        SignupActivity signup = start(SignupActivity.class, null);
        type(signup, R.id.emailField, email);
        type(signup, R.id.passwordField, password);
        type(signup, R.id.passwordVerificationField, again);
        click(signup, R.id.signupButton);
        // A null next intent proves that no screen opened after the refusal.
        assertNull(org.robolectric.Shadows.shadowOf(signup).getNextStartedActivity());
        return snackbar(signup);
    }

    @Test
    public void logInOpensMainAndAWrongPasswordIsRefused() {
        signUp();
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.emailField, email);
        // "otra" differs from the "secreto1" set by signUp, so this first attempt must fail.
        type(login, R.id.passwordField, "otra");
        click(login, R.id.loginButton);
        assertTrue(snackbar(login).startsWith("No se pudo iniciar sesión: "));
        // The same LoginActivity instance is reused, so this checks that a failed attempt does not
        // block a retry.
        type(login, R.id.passwordField, "secreto1");
        click(login, R.id.loginButton);
        follow(login, MainActivity.class);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void microsoftSignInWritesTheUserAndOpensMain() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.microsoftSignin);
        follow(login, MainActivity.class);
        // Expects the email returned by the Microsoft sign-in under the new uid, with no earlier
        // sign-up.
        assertEquals("usuario@microsoft.example", document("Users", uid()).get("email"));
        FirebaseAuth.getInstance().signOut();
        // The sign-up screen's Microsoft button must lead to the same result after signing out.
        SignupActivity signup = start(SignupActivity.class, null);
        click(signup, R.id.microsoftSignin);
        follow(signup, MainActivity.class);
    }

    @Test
    public void logOutLeadsBackToLogin() {
        MainActivity main = signUp();
        click(main, R.id.userProfile);
        UserProfileActivity profile = follow(main, UserProfileActivity.class);
        click(profile, R.id.logout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Logging out opens InitialActivity, which then has no session and so forwards to
        // LoginActivity.
        follow(follow(profile, InitialActivity.class), LoginActivity.class);
    }
}
