/*
 * Describes a team by its name, join code, owner and member id lists and a timestamp, and exports
 * the first four through toMap.
 */
package com.renlevan.pie2324.reinventariandolarueda.model;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Team {
    private String name;
    private String joinCode;
    private List<String> owners;
    private List<String> members;
    private Timestamp timestamp;
    public Team() {}
    /**
     * Seeds both owners and members with the same id, so the creator counts as owner and member
     * alike; joinCode and timestamp stay null.
     */
    public Team(
        String name,
        String ownerId
    ) {
        this.name = name;
        owners = new ArrayList<>();
        owners.add(ownerId);
        members = new ArrayList<>();
        members.add(ownerId);
    }
    public String getName() {
        return name;
    }
    public String getJoinCode() {
        return joinCode;
    }
    public List<String> getOwners() {
        return owners;
    }
    public List<String> getMembers() {
        return members;
    }
    public Timestamp getTimestamp() {
        return timestamp;
    }
    /**
     * The map holds this team's own list objects, not copies, so changing a list taken from the
     * map also changes this team.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("joinCode", joinCode);
        map.put("owners", owners);
        map.put("members", members);
        return map;
    }
}
