package interfaces;

import com.dalvilia.Pojos.FirebasePojo.Messages;

/** The chat's moderation: a message selected, then deleted or its writer reported. */
public interface ChatMessageSelectListener {
    void onChatMessageSelected(Messages message);

    void onDeleteSelected(Messages message);

    void onReportSelected(Messages message, String cause);
}
