package com.renlevan.pie2324.reinventariandolarueda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Runs the app's screens under Robolectric against the stand-ins, one account per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static int accounts;
    final FirebaseFirestore db = FirebaseFirestore.getInstance();
    String email;

    /**
     * Signs out and forgets Snackbars left by other tests: a Snackbar that has to wait for an
     * earlier one is held only weakly and may be collected before it shows.
     */
    @Before
    public void signOut() throws ReflectiveOperationException {
        FirebaseAuth.getInstance().signOut();
        Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method getInstance = snackbars.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object manager = getInstance.invoke(null);
        for (String queued : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field field = snackbars.getDeclaredField(queued);
            field.setAccessible(true);
            field.set(manager, null);
        }
        email = "user" + (++accounts) + "-" + System.nanoTime() + "@test.es";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that the given one started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Types into the latest dialog's input, if given, and presses one of its buttons. */
    static void answerDialog(String input, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(input);
        Button pressed = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button);
        pressed.performClick();
        idle();
    }

    static void confirm(String input) {
        answerDialog(input, DialogInterface.BUTTON_POSITIVE);
    }

    /** The Snackbar's text; then time enough passes for a timed Snackbar to go. */
    static String snackbar(Activity activity) {
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text == null ? null : text.getText().toString();
    }

    /** The texts of every TextView under the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Picks the option with this text on the spinner, as a tap would. */
    static void select(Activity activity, int id, String option) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(option)) spinner.setSelection(i);
        }
        idle();
    }

    static String selected(Activity activity, int id) {
        return String.valueOf(((Spinner) activity.findViewById(id)).getSelectedItem());
    }

    /** The texts of each row that the RecyclerView shows. */
    static List<List<String>> rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            for (int field : new int[] {R.id.referenceInventoryView, R.id.ownerInventoryView,
                    R.id.roomInventoryView, R.id.typeInventoryView, R.id.descriptionInventoryView}) {
                row.add(((TextView) list.getChildAt(i).findViewById(field)).getText().toString());
            }
            rows.add(row);
        }
        return rows;
    }

    /** Signs up through SignupActivity and returns the MainActivity that it opens. */
    MainActivity signUp() {
        SignupActivity signup = start(SignupActivity.class, null);
        type(signup, R.id.emailField, email);
        type(signup, R.id.passwordField, "secreto1");
        type(signup, R.id.passwordVerificationField, "secreto1");
        click(signup, R.id.signupButton);
        return follow(signup, MainActivity.class);
    }

    /** Creates a team through MainActivity's dialog and returns its id. */
    String newTeam(MainActivity main, String name) {
        click(main, R.id.addTeamFAB);
        confirm(name);
        return documents(db.collection("Teams").whereArrayContains("members", uid()).whereEqualTo("name", name)).get(0).getId();
    }

    /** Taps the team's card on MainActivity and returns the TeamActivity that it opens. */
    static TeamActivity openTeam(MainActivity main, String name) {
        ViewGroup list = main.findViewById(R.id.teamList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        }
        return follow(main, TeamActivity.class);
    }

    static TeamSettingsActivity openSettings(MainActivity main, String name) {
        TeamActivity team = openTeam(main, name);
        click(team, R.id.teamSettings);
        return follow(team, TeamSettingsActivity.class);
    }

    static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static List<DocumentSnapshot> documents(Query query) {
        return query.get().getResult().getDocuments();
    }

    static Map<String, Object> document(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().getData();
    }
}
