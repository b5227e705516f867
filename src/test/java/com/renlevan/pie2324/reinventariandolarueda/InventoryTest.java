/*
 * Tests a team's inventory through TeamActivity, AddItemActivity, EditItemActivity, SearchActivity
 * and the settings screens for rooms and item types. newTeam must run first: it signs up and
 * creates the team, and sets main and teamID. Most tests seed items with addItem, which writes
 * straight to InventoryItems and skips the UI. The tests then compare what the screens show, read
 * through AppTest.rows as reference, owner, room, type and description, with the stored documents.
 * editTeamList backs the room and item-type tests with one shared flow, selected by ids and a
 * field name.
 */
package com.renlevan.pie2324.reinventariandolarueda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.renlevan.pie2324.reinventariandolarueda.model.InventoryItem;
import com.renlevan.pie2324.reinventariandolarueda.model.Team;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A team's inventory: list, add, edit, delete, search, and its rooms and item types. */
public class InventoryTest extends AppTest {
    /**
     * Set by newTeam and read by the tests to open the team again.
     */
    MainActivity main;
    String teamID;

    /** Signs up and creates a team through MainActivity. */
    private void newTeam() {
        main = signUp();
        teamID = newTeam(main, "Inventario");
    }

    private String addItem(String team, String room, String type, String description) {
        InventoryItem item = new InventoryItem(null, uid(), team, room, type, description);
        // Writes the item first and then stores its generated id as "reference", since the id is
        // only known after add. The screens' reference column and the tests' expected rows both
        // depend on that second write.
        String id = db.collection("InventoryItems").add(item.toMap()).getResult().getId();
        db.collection("InventoryItems").document(id).update("reference", id);
        // Lets the main looper run the work queued by these writes, such as list refreshes, before
        // the caller reads any view.
        idle();
        return id;
    }

    @Test
    public void teamListsItsOwnItems() {
        newTeam();
        String id = addItem(teamID, "Cocina", "Mueble", "Mesa");
        // Belongs to another team, so the single expected row proves that the list filters by
        // teamID.
        addItem("otro equipo", "Cocina", "Mueble", "Silla");
        TeamActivity team = openTeam(main, "Inventario");
        // Row format is reference, owner, room, type, description; for example [id, uid, "Cocina",
        // "Mueble", "Mesa"].
        assertEquals(Arrays.asList(Arrays.asList(id, uid(), "Cocina", "Mueble", "Mesa")),
                rows(team, R.id.inventoryRecyclerView));
    }

    @Test
    public void addItemStoresItsReferenceAndShowsOnTheTeam() {
        newTeam();
        // Built with its own controller so the screen can be paused while AddItemActivity is open
        // and resumed afterwards, as it would be when coming back to it.
        ActivityController<TeamActivity> controller = Robolectric.buildActivity(TeamActivity.class,
                openTeam(main, "Inventario").getIntent()).setup();
        click(controller.get(), R.id.addItemFAB);
        AddItemActivity add = follow(controller.pause().get(), AddItemActivity.class);
        // The team's default rooms and types must contain these names, because select leaves the
        // spinner unchanged when no option matches.
        select(add, R.id.roomAddItemSpinner, "Oficina");
        select(add, R.id.typeAddItemSpinner, "Herramienta");
        type(add, R.id.descriptionAddItemEditText, "Taladro");
        click(add, R.id.addItemAcceptButton);
        assertTrue(add.isFinishing());
        List<DocumentSnapshot> items = documents(db.collection("InventoryItems").whereEqualTo("teamID", teamID));
        assertEquals(1, items.size());
        Map<String, Object> item = items.get(0).getData();
        // The saved item's reference must equal its own document id.
        assertEquals(items.get(0).getId(), item.get("reference"));
        assertEquals(Arrays.asList("Oficina", "Herramienta", "Taladro", uid()),
                Arrays.asList(item.get("room"), item.get("type"), item.get("description"), item.get("owner")));
        controller.resume();
        idle();
        assertEquals(1, rows(controller.get(), R.id.inventoryRecyclerView).size());
        // Added with no further resume, so the second row shows that the list follows the
        // collection live.
        addItem(teamID, "Cocina", "Mueble", "Mesa");
        assertEquals(2, rows(controller.get(), R.id.inventoryRecyclerView).size());
    }

    /** Taps the team's first row and returns the edit screen it opens. */
    private EditItemActivity editFirst(Activity list, int id) {
        // Measures and lays out the RecyclerView; without this it has no child views and
        // getChildAt(0) would return null.
        rows(list, id);
        ((RecyclerView) list.findViewById(id)).getChildAt(0).performClick();
        return follow(list, EditItemActivity.class);
    }

    @Test
    public void editItemUpdatesTheDocument() {
        newTeam();
        String id = addItem(teamID, "Cocina", "Mueble", "Mesa");
        TeamActivity team = openTeam(main, "Inventario");
        EditItemActivity edit = editFirst(team, R.id.inventoryRecyclerView);
        // The edit screen must open with the item's current room and type already selected.
        assertEquals("Cocina", selected(edit, R.id.roomAddItemSpinner));
        assertEquals("Mueble", selected(edit, R.id.typeAddItemSpinner));
        select(edit, R.id.roomAddItemSpinner, "Almacén");
        type(edit, R.id.descriptionAddItemEditText, "Mesa plegable");
        click(edit, R.id.editItemAcceptButton);
        assertTrue(edit.isFinishing());
        Map<String, Object> item = document("InventoryItems", id);
        assertEquals(Arrays.asList("Almacén", "Mueble", "Mesa plegable"),
                Arrays.asList(item.get("room"), item.get("type"), item.get("description")));
        // Restarts TeamActivity with the same intent to read the rows as freshly loaded.
        assertEquals(Arrays.asList(id, uid(), "Almacén", "Mueble", "Mesa plegable"),
                rows(start(TeamActivity.class, team.getIntent()), R.id.inventoryRecyclerView).get(0));
    }

    @Test
    public void deleteItemAfterConfirming() {
        newTeam();
        String id = addItem(teamID, "Cocina", "Mueble", "Mesa");
        TeamActivity team = openTeam(main, "Inventario");
        EditItemActivity edit = editFirst(team, R.id.inventoryRecyclerView);
        click(edit, R.id.removeItemFAB);
        // null means nothing is typed; only the positive button of the confirmation is pressed.
        confirm(null);
        // document returns null data once the item is deleted.
        assertNull(document("InventoryItems", id));
        assertTrue(edit.isFinishing());
        assertTrue(rows(start(TeamActivity.class, team.getIntent()), R.id.inventoryRecyclerView).isEmpty());
    }

    @Test
    public void searchFindsMatchingItemsOfThisTeamOnly() {
        newTeam();
        addItem(teamID, "Cocina", "Mueble", "Mesa");
        addItem(teamID, "Cocina", "Herramienta", "Martillo");
        addItem(teamID, "Oficina", "Mueble", "Silla");
        addItem("otro equipo", "Cocina", "Mueble", "Ajena");
        TeamActivity team = openTeam(main, "Inventario");
        click(team, R.id.searchItemFAB);
        SearchActivity search = follow(team, SearchActivity.class);
        assertEquals("Inventario", ((TextView) search.findViewById(R.id.mainTitle)).getText().toString());
        // Room "Cocina" matches Mesa and Martillo of this team; "Ajena" is also in Cocina but
        // belongs to another team, so 2 results are expected.
        select(search, R.id.roomSpiner, "Cocina");
        click(search, R.id.buscar_btn);
        assertEquals(2, rows(search, R.id.searchResultRecyclerView).size());
        // Adds the type filter while keeping the room, which narrows the results to Mesa alone.
        select(search, R.id.spin_tipo, "Mueble");
        click(search, R.id.buscar_btn);
        // "Sierra" matches the room but not the type, so the count must stay at 1 after this
        // write.
        addItem(teamID, "Cocina", "Herramienta", "Sierra");
        // Index 4 of a row is the description.
        assertEquals("Mesa", rows(search, R.id.searchResultRecyclerView).get(0).get(4));
        assertEquals(1, rows(search, R.id.searchResultRecyclerView).size());
        EditItemActivity edit = editFirst(search, R.id.searchResultRecyclerView);
        assertEquals("Mueble", selected(edit, R.id.typeAddItemSpinner));
        click(edit, R.id.editItemAcceptButton);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void teamWithoutRoomsOrTypesOpensItsScreens() {
        newTeam();
        String id = addItem(teamID, "Cocina", "Mueble", "Mesa");
        // Replaces the team document with the map from Team's two-argument constructor; the
        // assertions that follow expect it to hold no rooms or item types.
        db.collection("Teams").document(teamID).set(new Team("Inventario", uid()).toMap());
        TeamSettingsActivity settings = openSettings(main, "Inventario");
        click(settings, R.id.editRoomsLayout);
        assertEquals(0, ((ViewGroup) follow(settings, EditRoomActivity.class).findViewById(R.id.roomsLinearLayout)).getChildCount());
        click(settings, R.id.editTypesLayout);
        assertEquals(0, ((ViewGroup) follow(settings, ItemTypesEditActivity.class).findViewById(R.id.itemTypesLinearLayout)).getChildCount());
        TeamActivity team = openTeam(main, "Inventario");
        EditItemActivity edit = editFirst(team, R.id.inventoryRecyclerView);
        // With no rooms, the edit screen's room spinner has no options.
        assertEquals(0, ((Spinner) edit.findViewById(R.id.roomAddItemSpinner)).getCount());
        click(edit, R.id.editItemAcceptButton);
        // Accepting with nothing selected must keep the screen open and leave the stored room
        // unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("Cocina", document("InventoryItems", id).get("room"));
        click(team, R.id.addItemFAB);
        AddItemActivity add = follow(team, AddItemActivity.class);
        click(add, R.id.addItemAcceptButton);
        // Adding is refused in the same way, so the item count stays at one.
        assertFalse(add.isFinishing());
        assertEquals(1, documents(db.collection("InventoryItems").whereEqualTo("teamID", teamID)).size());
    }

    @Test
    public void searchAsksForAValueAndSaysWhenNothingMatches() {
        newTeam();
        TeamActivity team = openTeam(main, "Inventario");
        click(team, R.id.searchItemFAB);
        SearchActivity search = follow(team, SearchActivity.class);
        click(search, R.id.buscar_btn);
        // A search with no value selected must warn and not run.
        assertEquals("Selecciona algun valor", ShadowToast.getTextOfLatestToast());
        select(search, R.id.spin_tipo, "Mueble");
        click(search, R.id.buscar_btn);
        // The new team has no items, so even a valid filter reports that nothing matched.
        assertEquals("No hay Elementos", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Through the settings entry, adds a name, adds an empty one, deletes an existing one, and
     * returns what the add-item spinner then offers.
     */
    private List<String> editTeamList(int entry, Class<? extends Activity> screen, int add,
            int list, int delete, String field, int spinner, String deleted) {
        // Starts from a new team, so the list begins with the defaults copied into it.
        newTeam();
        TeamSettingsActivity settings = openSettings(main, "Inventario");
        click(settings, entry);
        Activity edit = follow(settings, screen);
        click(edit, add);
        confirm("Nuevo nombre");
        // Records the list size after one valid addition; the checks below use it as a baseline.
        int size = ((List<?>) document("Teams", teamID).get(field)).size();
        click(edit, add);
        // An empty name must not be stored, so the size must equal the baseline.
        confirm("");
        assertEquals(size, ((List<?>) document("Teams", teamID).get(field)).size());
        ViewGroup rows = edit.findViewById(list);
        assertTrue(texts(rows).contains("Nuevo nombre"));
        // Finds the row that shows the name to delete and taps that row's own delete button.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(deleted)) rows.getChildAt(i).findViewById(delete).performClick();
        }
        idle();
        assertFalse(texts(rows).contains(deleted));
        // One deletion leaves the stored list at baseline minus one.
        assertEquals(size - 1, ((List<?>) document("Teams", teamID).get(field)).size());
        TeamActivity team = openTeam(main, "Inventario");
        click(team, R.id.addItemFAB);
        Spinner options = follow(team, AddItemActivity.class).findViewById(spinner);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < options.getCount(); i++) offered.add((String) options.getItemAtPosition(i));
        // The add-item spinner must offer exactly the stored list, in the same order.
        assertEquals(document("Teams", teamID).get(field), offered);
        return offered;
    }

    @Test
    public void itemTypesChangeTheTeamAndTheAddItemOptions() {
        // Passes the item-type ids and the "itemTypes" field, and deletes the default type
        // "Mueble".
        List<String> types = editTeamList(R.id.editTypesLayout, ItemTypesEditActivity.class,
                R.id.addNewItemTypeButton, R.id.itemTypesLinearLayout, R.id.deleteItemTypeButton,
                "itemTypes", R.id.typeAddItemSpinner, "Mueble");
        assertTrue(types.contains("Nuevo nombre"));
        assertFalse(types.contains("Mueble"));
    }

    @Test
    public void roomsChangeTheTeamAndTheAddItemOptions() {
        // The same flow for rooms, with the "rooms" field and the default room "Cocina" deleted.
        List<String> rooms = editTeamList(R.id.editRoomsLayout, EditRoomActivity.class,
                R.id.addNewRoomButton, R.id.roomsLinearLayout, R.id.deleteRoomButton,
                "rooms", R.id.roomAddItemSpinner, "Cocina");
        assertTrue(rooms.contains("Nuevo nombre"));
        assertFalse(rooms.contains("Cocina"));
    }
}
