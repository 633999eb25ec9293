/*
 * Holds one message: a text, a date value, a visibility flag, an id string and a nested Users
 * object. Every field starts null and is read and written without checks.
 */
package com.dalvilia.Pojos.FirebasePojo;

public final class Messages {
    private String message;
    /**
     * Typed as Object, so any value can be stored here; callers must check its runtime type before
     * treating it as a particular kind.
     */
    private Object messageDate;
    private Boolean visibility;
    private String messageID;
    /**
     * setUsers stores the given object reference itself, so later changes made to that Users
     * instance are seen through getUsers.
     */
    private Users users;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final Object getMessageDate() {
        return this.messageDate;
    }

    public final void setMessageDate(Object messageDate) {
        this.messageDate = messageDate;
    }

    public final Boolean getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(Boolean visibility) {
        this.visibility = visibility;
    }

    public final String getMessageID() {
        return this.messageID;
    }

    public final void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public final Users getUsers() {
        return this.users;
    }

    public final void setUsers(Users users) {
        this.users = users;
    }
}
