package listeners;

/** The notifications list's host: opens, deletes and counts the member's notifications. */
public interface INotificationOpen {
    void openContent(int contentId, String type, int notificationId);

    void markAsRead(int notificationId, int position);

    void deleteAllNotifications();

    void setUnreadNotificationCount(int count);
}
