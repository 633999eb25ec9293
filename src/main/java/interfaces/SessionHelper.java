package interfaces;

/** The main screen, asked to move on when a member must log in. */
public interface SessionHelper {
    void selectMessagesTab();
}
