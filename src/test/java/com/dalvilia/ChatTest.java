/*
 * Robolectric tests of the chat on the main screen's fourth tab (`custom_tab_icon` index 3), which
 * reads and writes the Firebase Realtime Database while the stub server supplies logins and chat
 * bans. Each test seeds database paths before `openChat` logs in and opens the chat, then checks
 * the rows that are shown (`comments`) and what was stored (`read`). Moderation is reached by a
 * long press through `hold`, followed by choices in a dialog. Setup clears the cached
 * `FirebaseDatabase` instance, so paths written in one test do not carry into the next.
 */
package com.dalvilia;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvilia.Pojos.FirebasePojo.Messages;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: the chat and its moderation (jobs 62-63), on the main screen's fourth tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The one message in the initial data, stored at `Messages/-NaSeed00000000000001`, as the
     * admin test shows when deleting it removes that path.
     */
    private static final String OKUR_MESSAGE = "Merhaba, yeni bölüm ne zaman gelir?";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // each test starts with the database stand-in's initial data, without the listeners of earlier tests
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        // `instance` is a private static field, so it must be made accessible and is set with a
        // null target.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theChatAsksForALoginOnlyWhenItIsOpenedLoggedOut() throws Exception {
        Device device = Flows.start();
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        // Opening tab 2 while logged out shows no toast; only the chat tab asks for a login, and
        // it writes no `Users/1` node.
        assertNull(ShadowToast.getTextOfLatestToast());
        device.tap("custom_tab_icon", 3);
        device.settle(300);
        assertEquals("Giriş yapmanız gerekmektedir!", ShadowToast.getTextOfLatestToast());
        assertFalse(read("Users/1").exists());

        Flows.login(device, "deneme", "deneme123");
        device.tap("custom_tab_icon", 3);
        assertTrue(device.waitFor(() -> comments(device).equals(List.of(OKUR_MESSAGE)), 5000));
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        device.tap("ftUserScreen_btn_LogOut");
        assertTrue(device.waitFor(() -> device.shown("ftLogin_btn_Login"), 10000));
        // Clears the toast from the first visit so the final assertion proves the login prompt
        // appears again after logging out.
        ShadowToast.reset();
        device.tap("custom_tab_icon", 3);
        device.settle(300);
        assertEquals("Giriş yapmanız gerekmektedir!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberReadsAndSendsAfterTheCooldownButNoEmptyTextOrLinks() throws Exception {
        Device device = openChat("deneme", "deneme123");
        assertEquals(List.of(OKUR_MESSAGE), comments(device));
        // Opening the chat writes the member's role and name under `Users/<id>` and also saves the
        // role in the `Pref_role` shared preferences.
        assertEquals("Üye", read("Users/1/role").getValue(String.class));
        assertEquals("deneme", read("Users/1/userName").getValue(String.class));
        assertEquals("Üye", RuntimeEnvironment.getApplication().getSharedPreferences("Pref_role", Context.MODE_PRIVATE)
                .getString("Pref_role", null));

        // An empty send is tried first; the message count checked after the link attempt shows
        // neither attempt added a message.
        device.tap("ftChat_btn_sendMessage");
        device.type("ftChat_edt_Comment", "www.ornek.net adresine bakın");
        device.tap("ftChat_btn_sendMessage");
        assertEquals("Link Paylaşmazsınız!", ShadowToast.getTextOfLatestToast());
        device.settle(300);
        assertEquals(1, count(read("Messages").getChildren()));

        device.type("ftChat_edt_Comment", "Herkese merhaba");
        device.tap("ftChat_btn_sendMessage");
        assertTrue(device.waitFor(() -> comments(device).size() == 2, 5000));
        assertEquals("Herkese merhaba", comments(device).get(1));
        Messages sent = last(read("Messages").getChildren()).getValue(Messages.class);
        assertEquals("deneme", sent.getUsers().getUserName());
        assertEquals(Boolean.TRUE, sent.getVisibility());
        // The stored message records its writer, is visible, and has a `Long` date.
        assertTrue(sent.getMessageDate() instanceof Long);
        assertEquals("", device.text("ftChat_edt_Comment"));
        Button send = (Button) device.find("ftChat_btn_sendMessage", 0);
        assertFalse(send.isEnabled());
        // After a send the button is disabled and shows the seconds left; idling the main looper
        // for 5000 ms runs the countdown until the button is enabled with its normal label again.
        assertEquals("5", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(send.isEnabled());
        assertEquals("Gönder", send.getText().toString());
    }

    @Test
    public void aClosedChatShowsItsMessage() throws Exception {
        // Written before the chat opens, so the screen reads the closed flag on its first load.
        FirebaseDatabase.getInstance().getReference("FirebaseConfig/open").setValue(false);
        Device device = openChat("deneme", "deneme123");
        assertEquals("Sohbet şu an kapalı.", device.text("ftChat_txt_message"));
        assertFalse(device.find("ftChat_edt_Comment", 0).isEnabled());
        assertFalse(device.find("ftChat_btn_sendMessage", 0).isEnabled());
        assertTrue(comments(device).isEmpty());
    }

    @Test
    public void aBlockedMemberCantSend() throws Exception {
        // The ban text comes from the stub server's member row, while the Firebase user node marks
        // user 4 as blocked; the screen shows that text and disables sending.
        member("okur").addProperty("chatBanMessage", "Canlı sohbetten engellendiniz.");
        FirebaseDatabase.getInstance().getReference("Users/4").setValue(user("4", "okur", "Üye", true));
        Device device = openChat("okur", "okur1234");
        assertEquals("Canlı sohbetten engellendiniz.", device.text("ftChat_txt_message"));
        assertFalse(device.find("ftChat_edt_Comment", 0).isEnabled());
        assertFalse(device.find("ftChat_btn_sendMessage", 0).isEnabled());
        assertTrue(comments(device).isEmpty());
    }

    @Test
    public void aMessageWhoseWriterHasNoPictureIsShown() throws Exception {
        // Key `-NaSeed00000000000002` sorts after the initial message's key, so this message is
        // listed second; its user map has no `userPictureURL`, and the row must still appear.
        FirebaseDatabase.getInstance().getReference("Messages/-NaSeed00000000000002").setValue(message("Resimsiz",
                Map.of("userID", "5", "userName", "yeni", "role", "Üye", "blocked", false)));
        Device device = openChat("deneme", "deneme123");
        assertEquals(List.of(OKUR_MESSAGE, "Resimsiz"), comments(device));
    }

    @Test
    public void anAdminDeletesAMessageAndBlocksItsWriter() throws Exception {
        FirebaseDatabase.getInstance().getReference("Messages/-NaSeed00000000000002")
                .setValue(message("Reklam: ucuz takipçi", user("4", "okur", "Üye", false)));
        Device device = openChat("admin", "admin123");
        assertEquals(List.of(OKUR_MESSAGE, "Reklam: ucuz takipçi"), comments(device));

        // A long press on the first message (the initial one) opens the moderator dialog, where
        // the delete choice removes that message's path.
        hold(device.find("custom_rec_chat_txt_comment", 0));
        device.settle(300);
        device.tap("custom_alert_moderator_rd_deleteMessage");
        device.tap("alert_btn_goahead");
        assertTrue(device.waitFor(() -> comments(device).size() == 1, 5000));
        assertFalse(read("Messages/-NaSeed00000000000001").exists());

        hold(device.find("custom_rec_chat_txt_comment", 0));
        device.settle(300);
        device.tap("custom_alert_moderator_rd_blockUser");
        device.tap("alert_btn_goahead");
        // Confirming a block with an empty cause shows an error on the cause field and does not
        // block.
        assertEquals("Boş Bırakmayınız!", ((TextInputLayout) device.find("custom_alert_moderator_txtlayout_cause", 0)).getError());
        device.type("custom_alert_moderator_edt_cause", "reklam");
        device.tap("alert_btn_goahead");
        assertTrue(device.waitFor(() -> Boolean.TRUE.equals(read("Users/4/blocked").getValue(Boolean.class)), 5000));
        assertEquals("okur canlı sohbetten engellendi.", ShadowToast.getTextOfLatestToast());
        JsonObject block = StubServer.db.getAsJsonArray("chatBlocks").get(0).getAsJsonObject();
        // The block record stores the message text and the cause joined by "----", with the
        // reporting admin's username.
        assertEquals("Reklam: ucuz takipçi----reklam", block.get("userMessage").getAsString());
        assertEquals("admin", block.get("bildirenUser").getAsString());
    }

    @Test
    public void aModeratorCantActOnAnAdminsMessage() throws Exception {
        // Makes user 2 a moderator, and key `-NaSeed00000000000000` puts the admin's message
        // before the initial one in the list.
        FirebaseDatabase.getInstance().getReference("Users/2").setValue(user("2", "vipuye", "Moderatör", false));
        FirebaseDatabase.getInstance().getReference("Messages/-NaSeed00000000000000")
                .setValue(message("Kurallara uyalım.", user("3", "admin", "Admin", false)));
        Device device = openChat("vipuye", "vip12345");
        assertEquals(List.of("Kurallara uyalım.", OKUR_MESSAGE), comments(device));

        hold(device.find("custom_rec_chat_txt_comment", 0));
        device.settle(300);
        // A long press on the admin's message shows no dialog, while the same press on the
        // member's message does, so moderators cannot act on an admin.
        assertFalse(device.shown("alert_btn_goahead"));
        hold(device.find("custom_rec_chat_txt_comment", 1));
        device.settle(300);
        assertTrue(device.shown("alert_btn_goahead"));
    }

    /** As a member does: opens the chat logged out, logs in on the account tab, then opens the chat again. */
    private static Device openChat(String username, String password) throws Exception {
        Device device = Flows.start();
        // The chat is opened once while logged out, before logging in, and opened again
        // afterwards.
        device.tap("custom_tab_icon", 3);
        device.settle(300);
        Flows.login(device, username, password);
        device.tap("custom_tab_icon", 3);
        device.settle(500);
        return device;
    }

    private static List<String> comments(Device device) {
        List<String> texts = new ArrayList<>();
        // Returns the message texts in the order `device.all` finds the rows.
        for (View view : device.all("custom_rec_chat_txt_comment")) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** A long press, landing on the view or its nearest long-clickable parent. */
    private static void hold(View view) {
        // Climbs while the view is not long-clickable and has a parent that is a `View`; if none
        // qualifies, the press lands on the topmost view reached.
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** What the Realtime Database holds at path now. */
    private static DataSnapshot read(String path) {
        DataSnapshot[] snapshot = new DataSnapshot[1];
        // A one-element array holds the result because the anonymous listener can only write to an
        // effectively final variable.
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                // Keeps only the first snapshot delivered, so later updates during the idle do not
                // replace it.
                if (snapshot[0] == null) {
                    snapshot[0] = data;
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper lets the first value be delivered; if none arrives during the
        // idle, the method returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return snapshot[0];
    }

    private static Map<String, Object> user(String id, String name, String role, boolean blocked) {
        // Builds a user node with the fields the app stores under `Users/<id>`, with a fixed
        // picture name.
        return Map.of("userID", id, "userName", name, "role", role, "blocked", blocked, "userPictureURL", "avatar1.png");
    }

    private static Map<String, Object> message(String text, Map<String, Object> user) {
        // Builds a visible message with a fixed `messageDate` and the given user map nested under
        // `users`.
        return Map.of("message", text, "messageDate", 1700000100000L, "visibility", true, "users", user);
    }

    private static JsonObject member(String username) {
        for (JsonElement m : StubServer.db.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("username").getAsString().equals(username)) {
                return m.getAsJsonObject();
            }
        }
        // Fails the test with the username when no member row has it.
        throw new AssertionError(username);
    }

    private static int count(Iterable<DataSnapshot> children) {
        int n = 0;
        // Counts by iterating, because the children come only as an `Iterable`.
        for (DataSnapshot ignored : children) {
            n++;
        }
        return n;
    }

    private static DataSnapshot last(Iterable<DataSnapshot> children) {
        DataSnapshot last = null;
        for (DataSnapshot child : children) {
            last = child;
        }
        // Returns null when there are no children.
        return last;
    }
}
