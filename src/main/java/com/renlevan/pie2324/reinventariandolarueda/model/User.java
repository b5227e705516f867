/*
 * Immutable account value holding the uid and email; the constructor sets both fields and no
 * setters exist.
 */
package com.renlevan.pie2324.reinventariandolarueda.model;

/**
 * The Users/{uid} document of a signed-in account.
 */
public class User {
    private String uid;
    private String email;
    public User(
        String uid,
        String email
    ) {
        this.uid = uid;
        this.email = email;
    }
    public String getUid() {
        return uid;
    }
    public String getEmail() {
        return email;
    }
}
