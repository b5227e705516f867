// Stand-in for Firebase Auth's AdditionalUserInfo: whether a sign-in made the account, and through
// which provider, see README.md.
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean newUser;
    private final String providerId;

    AdditionalUserInfo(boolean newUser, String providerId) {
        this.newUser = newUser;
        this.providerId = providerId;
    }

    public boolean isNewUser() {
        return newUser;
    }

    /** "password" for email/password, otherwise the provider's id such as "microsoft.com". */
    public String getProviderId() {
        return providerId;
    }
}
