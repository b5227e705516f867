/*
 * Holds one inventory entry as six strings plus a Firebase Timestamp and turns it into a
 * string-keyed map through toMap. Values come in only through the six-argument constructor, and
 * the getters read them back. Nothing here assigns timestamp, so it stays null on objects built by
 * these constructors.
 */
package com.renlevan.pie2324.reinventariandolarueda.model;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InventoryItem implements Serializable {
    private String reference;
    private String owner;
    private String teamID;
    private String room;
    private String type;
    private String description;
    private Timestamp timestamp;
    /**
     * Leaves every field null, timestamp included.
     */
    public InventoryItem() {}
    public InventoryItem(
        String reference,
        String owner,
        String teamID,
        String room,
        String type,
        String description
    ) {
        this.reference = reference;
        this.owner = owner;
        this.teamID = teamID;
        this.room = room;
        this.type = type;
        this.description = description;
    }
    public String getReference() {
        return reference;
    }
    public String getOwner() {
        return owner;
    }
    public String getTeamID() {
        return teamID;
    }
    public String getRoom() {
        return room;
    }
    public String getType() {
        return type;
    }
    public String getDescription() {
        return description;
    }
    public Timestamp getTimestamp() {
        return timestamp;
    }
    /**
     * Builds a new HashMap on each call with one key per string field, named exactly like the
     * field. Timestamp is not added, and null fields are stored as null values.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("reference", reference);
        map.put("owner", owner);
        map.put("teamID", teamID);
        map.put("room", room);
        map.put("type", type);
        map.put("description", description);
        return map;
    }
}
