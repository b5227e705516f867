/*
 * Tests team management: listing, creation, renaming, deletion, membership and joining by code.
 * Some tests write Teams documents directly to control who belongs to a team, and others create
 * teams through MainActivity's dialog with AppTest.newTeam. join signs out and signs up a second
 * account. It overwrites the shared email field with an "other-" prefix, so after it runs, email
 * and uid() refer to the second user. Dialogs are answered with confirm, and the stored documents
 * are read back afterwards to check the result.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The team list, new team, rename, delete, members and joining by code. */
public class TeamsTest extends AppTest {

    @Test
    public void mainListsMyTeamsOnly() {
        MainActivity main = signUp();
        Map<String, Object> team = new HashMap<>();
        team.put("name", "Mio");
        team.put("joinCode", "abcdef");
        // The signed-in uid is among the members, so this team must be listed; the next one has
        // only "otro" and must not be.
        team.put("members", Arrays.asList("otro", uid()));
        String mine = db.collection("Teams").add(team).getResult().getId();
        team.put("name", "Ajeno");
        team.put("members", Arrays.asList("otro"));
        // Reuses the same map, so the second team keeps "abcdef" as its join code but gets a new
        // name and member list.
        db.collection("Teams").add(team);
        // Restarts MainActivity so the list loads with both documents present.
        main = start(MainActivity.class, null);
        ViewGroup list = main.findViewById(R.id.teamList);
        assertEquals(1, list.getChildCount());
        // Compared as a set because only the card's texts are checked, not their order: the
        // signed-in email, "Identificador <id>" and the name.
        assertEquals(set(email, "Identificador " + mine, "Mio"), new HashSet<>(texts(list.getChildAt(0))));
        // The card must pass its document id as the "teamID" extra.
        assertEquals(mine, openTeam(main, "Mio").getIntent().getStringExtra("teamID"));
    }

    private static HashSet<String> set(String... texts) {
        return new HashSet<>(Arrays.asList(texts));
    }

    @Test
    public void newTeamGetsTheDefaultsAndAJoinCode() {
        MainActivity main = signUp();
        String id = newTeam(main, "Equipo nuevo");
        Map<String, Object> team = document("Teams", id);
        assertEquals("Equipo nuevo", team.get("name"));
        assertEquals(Arrays.asList(uid()), team.get("owners"));
        assertEquals(Arrays.asList(uid()), team.get("members"));
        // A new team copies its rooms and item types from the "default" documents in Rooms and
        // ItemTypes.
        assertEquals(document("Rooms", "default").get("rooms"), team.get("rooms"));
        assertEquals(document("ItemTypes", "default").get("types"), team.get("itemTypes"));
        // The join code is the first six characters of the team id; for example, id "Ab12Cd34xy"
        // gives "Ab12Cd".
        assertEquals(id.substring(0, 6), team.get("joinCode"));
        assertTrue(texts(main.findViewById(R.id.teamList)).contains("Equipo nuevo"));
    }

    @Test
    public void renameTeamShowsTheNewNameOnMain() {
        MainActivity main = signUp();
        String id = newTeam(main, "Viejo");
        TeamSettingsActivity settings = openSettings(main, "Viejo");
        click(settings, R.id.renameTeamLayout);
        confirm("Nuevo");
        assertEquals("Nuevo", document("Teams", id).get("name"));
        assertTrue(texts(follow(settings, MainActivity.class).findViewById(R.id.teamList)).contains("Nuevo"));
    }

    @Test
    public void deleteTeamAfterTwoConfirmationsRemovesItsItems() {
        MainActivity main = signUp();
        String id = newTeam(main, "Borrable");
        Map<String, Object> item = new HashMap<>();
        item.put("teamID", id);
        db.collection("InventoryItems").add(item);
        db.collection("InventoryItems").add(item);
        TeamSettingsActivity settings = openSettings(main, "Borrable");
        click(settings, R.id.deleteTeamLayout);
        // The first confirmation alone must not delete anything, so the team still exists after
        // it.
        confirm(null);
        assertEquals(1, documents(db.collection("Teams").whereEqualTo("name", "Borrable")).size());
        // Only the second confirmation deletes both seeded items and the team document.
        confirm(null);
        assertTrue(documents(db.collection("InventoryItems").whereEqualTo("teamID", id)).isEmpty());
        assertNull(document("Teams", id));
        follow(settings, MainActivity.class);
    }

    /** Signs up a second user who joins the team through the profile screen; returns the profile. */
    private UserProfileActivity join(String code) {
        FirebaseAuth.getInstance().signOut();
        // Prefixes the email so the second sign-up does not collide with the first account.
        email = "other-" + email;
        MainActivity main = signUp();
        click(main, R.id.userProfile);
        UserProfileActivity profile = follow(main, UserProfileActivity.class);
        click(profile, R.id.joinTeam);
        confirm(code);
        return profile;
    }

    @Test
    public void joinTeamByCodeOpensTheTeamOnce() {
        String id = newTeam(signUp(), "Compartido");
        String code = (String) document("Teams", id).get("joinCode");
        UserProfileActivity profile = join(code);
        assertTrue(((List<?>) document("Teams", id).get("members")).contains(uid()));
        assertEquals(id, follow(profile, TeamActivity.class).getIntent().getStringExtra("teamID"));
        // After the one TeamActivity has been followed, no further start may remain, so the team
        // opens only once.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertTrue(texts(start(MainActivity.class, null).findViewById(R.id.teamList)).contains("Compartido"));
    }

    @Test
    public void joinWithAnUnknownCodeSaysSo() {
        UserProfileActivity profile = join("zzzzzz");
        // The refusal quotes the code that was typed.
        assertEquals("No se ha encontrado ningún equipo con el código zzzzzz", snackbar(profile));
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void membersShowEmailsAndTheCodeToOwnersOnly() {
        // Saved before join overwrites email with the second user's address.
        String owner = email;
        MainActivity main = signUp();
        String id = newTeam(main, "Con miembros");
        String code = (String) document("Teams", id).get("joinCode");
        join(code);
        TeamMembersActivity members = openMembers(start(MainActivity.class, null), "Con miembros");
        // Only the creator is an owner, while both accounts appear as members.
        assertEquals(Arrays.asList(owner), texts(members.findViewById(R.id.ownersLinearLay)));
        assertEquals(set(owner, email), new HashSet<>(texts(members.findViewById(R.id.memberLinearLay))));
        // The signed-in user is now the joined member, not an owner, so the code stays hidden.
        assertEquals(View.GONE, members.findViewById(R.id.joinCodeLayout).getVisibility());
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.emailField, owner);
        type(login, R.id.passwordField, "secreto1");
        click(login, R.id.loginButton);
        members = openMembers(follow(login, MainActivity.class), "Con miembros");
        // Once logged back in as the owner, the code row shows and carries the team's join code.
        assertEquals(View.VISIBLE, members.findViewById(R.id.joinCodeLayout).getVisibility());
        assertEquals(code, ((TextView) members.findViewById(R.id.teamCodeTextView)).getText().toString());
        // With the team document deleted, a fresh members screen must hide the code row again.
        db.collection("Teams").document(id).delete();
        members = start(TeamMembersActivity.class, members.getIntent());
        assertEquals(View.GONE, members.findViewById(R.id.joinCodeLayout).getVisibility());
    }

    private TeamMembersActivity openMembers(MainActivity main, String name) {
        TeamSettingsActivity settings = openSettings(main, name);
        click(settings, R.id.editMembersLayout);
        return follow(settings, TeamMembersActivity.class);
    }
}
