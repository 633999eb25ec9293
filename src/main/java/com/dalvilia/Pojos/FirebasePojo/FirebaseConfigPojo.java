/*
 * Carries a set of settings values: two Long, one Integer, three Boolean and two String fields,
 * each with a plain getter and setter. Every field is a boxed type and none is initialised. Each
 * getter therefore returns null until its setter runs, and a caller unboxing a value, for example
 * into a long, must check for null first.
 */
package com.dalvilia.Pojos.FirebasePojo;

public final class FirebaseConfigPojo {
    private Long AdmobAgainTime;
    private Long Wait;
    private Integer LastMessage;
    /**
     * Boolean rather than boolean, so null is a third possible state. A condition such as if
     * (getAdmobErrorAgain()) throws NullPointerException while the value is unset.
     */
    private Boolean AdmobErrorAgain;
    private Boolean Open;
    private String Version;
    private String Message;
    private Boolean ChatStopped;

    public final Long getAdmobAgainTime() {
        return this.AdmobAgainTime;
    }

    public final void setAdmobAgainTime(Long admobAgainTime) {
        this.AdmobAgainTime = admobAgainTime;
    }

    public final Long getWait() {
        return this.Wait;
    }

    public final void setWait(Long wait) {
        this.Wait = wait;
    }

    public final Integer getLastMessage() {
        return this.LastMessage;
    }

    public final void setLastMessage(Integer lastMessage) {
        this.LastMessage = lastMessage;
    }

    public final Boolean getAdmobErrorAgain() {
        return this.AdmobErrorAgain;
    }

    public final void setAdmobErrorAgain(Boolean admobErrorAgain) {
        this.AdmobErrorAgain = admobErrorAgain;
    }

    public final Boolean getOpen() {
        return this.Open;
    }

    public final void setOpen(Boolean open) {
        this.Open = open;
    }

    public final String getVersion() {
        return this.Version;
    }

    public final void setVersion(String version) {
        this.Version = version;
    }

    public final String getMessage() {
        return this.Message;
    }

    public final void setMessage(String message) {
        this.Message = message;
    }

    public final Boolean getChatStopped() {
        return this.ChatStopped;
    }

    public final void setChatStopped(Boolean chatStopped) {
        this.ChatStopped = chatStopped;
    }
}
