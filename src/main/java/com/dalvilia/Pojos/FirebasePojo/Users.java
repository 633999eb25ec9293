/*
 * Describes one user with four strings and a Boolean flag; every field starts null, and the
 * accessors read and write it without checks.
 */
package com.dalvilia.Pojos.FirebasePojo;

public final class Users {
    private String userName;
    private String role;
    /**
     * Boxed Boolean, so getBlocked returns null until it is set. Callers testing it in a condition
     * need a null check to avoid a NullPointerException on unboxing.
     */
    private Boolean blocked;
    private String userPictureURL;
    private String userID;

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getRole() {
        return this.role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final Boolean getBlocked() {
        return this.blocked;
    }

    public final void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public final String getUserPictureURL() {
        return this.userPictureURL;
    }

    public final void setUserPictureURL(String userPictureURL) {
        this.userPictureURL = userPictureURL;
    }

    public final String getUserID() {
        return this.userID;
    }

    public final void setUserID(String userID) {
        this.userID = userID;
    }
}
