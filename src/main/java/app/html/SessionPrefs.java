/*
 * Writes a logged-in user's session values through AppPrefs and reads some of them back.
 * saveLoginData calls one AppPrefs setter per value and sets the login flag to true. Each getter
 * first sets the static AppPrefs.prefFileName and prefKey to one name, which serves as both the
 * SharedPreferences file name and the key. It then reads that file in private mode. Those statics
 * therefore keep whatever name the last getter wrote. Missing values read as false, 0 or an empty
 * string.
 */
package app.html;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionPrefs {
    /**
     * Needed by every read and write; it must not be null.
     */
    public Context context;

    public final void saveLoginData(String username, String password, boolean vip, String vipDate,
                                    String email, String token, String name, int badge, String avatarId, int unreadMessageCount,
                                    boolean blockedState, String blockedMessage, String userId,
                                    boolean parentalControlEnabled) {
        // Kullanıcı adını ve şifreyi kaydet
        AppPrefs.setUsername(this.context, username);
        AppPrefs.setPassword(this.context, password);
        // Login is set to true whatever values were passed in.
        AppPrefs.setLogin(this.context, true);
        AppPrefs.setVip(this.context, vip);
        AppPrefs.setVipDate(this.context, vipDate);
        AppPrefs.setEmail(this.context, email);
        AppPrefs.setToken(this.context, token);
        AppPrefs.setName(this.context, name);
        AppPrefs.setBadge(this.context, badge);
        AppPrefs.setAvatarId(this.context, avatarId);
        AppPrefs.setUnreadMessageCount(this.context, unreadMessageCount);
        AppPrefs.setBlockedMessage(this.context, blockedMessage);
        AppPrefs.setBlockedState(this.context, blockedState);
        AppPrefs.setUserId(this.context, userId);
        AppPrefs.setParentalControl(this.context, parentalControlEnabled);
    }

    public final boolean isLoggedIn() {
        AppPrefs.prefFileName = "Pref_Login";
        AppPrefs.prefKey = "Pref_Login";
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        return sharedPreferences.getBoolean(AppPrefs.prefKey, false);
    }

    public final String getAvatarId() {
        AppPrefs.prefKey = "Pref_avatarid";
        AppPrefs.prefFileName = "Pref_avatarid";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        // Returns an empty string when no avatar id has been stored.
        return String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
    }

    public final boolean isParentalControlEnabled() {
        AppPrefs.prefKey = "Pref_ebevenyKontrol";
        AppPrefs.prefFileName = "Pref_ebevenyKontrol";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        // Parental control counts as off until something stores true.
        return sharedPreferences.getBoolean(AppPrefs.prefKey, false);
    }

    public final int getBadge() {
        AppPrefs.prefKey = "Pref_Rozet";
        AppPrefs.prefFileName = "Pref_Rozet";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        // A user with no stored badge reads as 0.
        return sharedPreferences.getInt(AppPrefs.prefKey, 0);
    }

    public final String getToken() {
        AppPrefs.prefKey = "Pref_Token";
        AppPrefs.prefFileName = "Pref_Token";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        // An empty string here means no token has been stored.
        return String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
    }

    public final String getUsername() {
        AppPrefs.prefFileName = "Pref_Username";
        AppPrefs.prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        return String.valueOf(sharedPreferences.getString(AppPrefs.prefKey, ""));
    }

    public final boolean isVip() {
        AppPrefs.prefFileName = "Pref_VIP";
        AppPrefs.prefKey = "Pref_VIP";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(AppPrefs.prefFileName, 0);
        // VIP status reads as false when nothing has been stored.
        return sharedPreferences.getBoolean(AppPrefs.prefKey, false);
    }

    // Constructor
    public SessionPrefs(Context context) {
        // The same context is used for all later reads and writes, so it must outlive this object.
        this.context = context;
    }

}
