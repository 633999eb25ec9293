/*
 * Mutable holder of an int choice, which defaults to 0, and text that starts as an empty string,
 * not null.
 */
package app.moderator.dialog;

public final class ReportDraft {

    public int choice;
    public String text = "";

}
