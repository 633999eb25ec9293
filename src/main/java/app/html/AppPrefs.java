/*
 * Combines two unrelated sets of helpers: Parcel writers that frame each field with a header word,
 * and SharedPreferences setters that each store one value in a file named after its key. The
 * framed writers call beginObjectHeader and finishObjectHeader as a pair around the payload, so
 * the reserved length slot gets patched, and writeNestedParcelable frames each non-null element of
 * arrays and lists. The setters and getPrefs share the mutable static prefFileName and prefKey.
 * getPrefs therefore opens whichever file the most recent setter, or HtmlImageGetter's login
 * check, last pointed at. The remaining statics escape bytes, map small ints, and test the thread
 * or the HTTP method.
 */
package app.html;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.TreeSet;

import okio.ByteString;

public class AppPrefs {
    /**
     * Two distinct instances created once in the static block; the class has no instance fields,
     * so they hold no state of their own.
     */
    public static final AppPrefs defaultInstance;
    public static final AppPrefs sharedInstance;
    // Preferences file name and key; every setter points both at its own entry before writing.
    public static String prefFileName;
    public static String prefKey;

    static {
        // Initial values; getPrefs opens the LoginPref file only until the first setter call or
        // image login check reassigns prefFileName.
        prefFileName = "LoginPref";
        prefKey = "IsLogin";
        defaultInstance = new AppPrefs();
        sharedInstance = new AppPrefs();
    }

    public AppPrefs() {
    }

    /**
     * The int argument is ignored; this builds the same empty object as the no-arg constructor.
     */
    public AppPrefs(int i) {
    }

    /**
     * The header keeps the caller's field word in the low bits and puts 4 in the high 16 bits, the
     * byte size of the single int that follows; the boolean is stored as 1 or 0.
     */
    public static void writeBoolean(Parcel parcel, int firstWord, boolean value)
    {
        parcel.writeInt(firstWord | 0x00040000);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Same header as writeBoolean: size 4 in the high half, then the raw int.
     */
    public static void writeIntField(Parcel parcel, int firstWord, int value)
    {
        parcel.writeInt(firstWord | 0x00040000);
        parcel.writeInt(value);
    }

    /**
     * The high half of the header is 8 here because a long takes the space of two ints.
     */
    public static void writeLongField(Parcel parcel, int firstWord , long value)
    {
        parcel.writeInt(firstWord | 0x00080000);
        parcel.writeLong(value);
    }

    /**
     * A null parcelable writes nothing at all, not even the header, so readers must treat an
     * absent field as null; the same rule holds for every framed object writer below.
     */
    public static void writeParcelable(Parcel parcel, int firstWord, Parcelable parcelable, int flags)
    {
        if (parcelable != null) {
            final int start = beginObjectHeader(parcel, firstWord);
            parcelable.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeString(Parcel parcel, int firstWord, String string)
    {
        if (string != null) {
            final int start = beginObjectHeader(parcel, firstWord);
            parcel.writeString(string);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int firstWord, String[] array)
    {
        if (array != null) {
            final int start = beginObjectHeader(parcel, firstWord);
            parcel.writeStringArray(array);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int firstWord, List list)
    {
        if (list != null) {
            final int start = beginObjectHeader(parcel, firstWord);
            parcel.writeStringList(list);
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * Layout inside the frame is the element count, then for each slot either a single 0 for null
     * or a size-prefixed body from writeNestedParcelable. Example: {a, null} gives count 2, a's
     * size and bytes, then 0.
     */
    public static void writeParcelableArray(Parcel parcel, int firstWord, Parcelable[] array, int flags)
    {
        if (array != null) {
            final int start = beginObjectHeader(parcel, firstWord);
            final int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; ++i) {
                final Parcelable parcelable = array[i];
                if (parcelable == null) {
                    parcel.writeInt(0);
                }
                else {
                    writeNestedParcelable(parcel, parcelable, flags);
                }
            }
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * Same layout as writeParcelableArray, but each element is cast to Parcelable, so a
     * non-Parcelable element throws ClassCastException partway through; nested elements always get
     * flags 0.
     */
    public static void writeParcelableList(Parcel parcel, int firstWord, List list)
    {
        if (list != null) {
            final int start = beginObjectHeader(parcel, firstWord);
            final int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; ++i) {
                final Parcelable parcelable = (Parcelable) list.get(i);
                if (parcelable == null) {
                    parcel.writeInt(0);
                }
                else {
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * Returns a new empty TreeSet on every call; with no comparator given, added elements must be
     * Comparable with each other.
     */
    public Object createSortedSet() {
        return new TreeSet();
    }

    /**
     * Maps 0..5 to 1..6 by comparing each candidate minus one with the input; any other input,
     * negatives included, falls through to 1. Example: input 2 matches candidate 3 and returns 3;
     * input 9 returns 1.
     */
    public static int toEnumValue(int input) {
        for (int i : new int[]{1,2,3,4,5,6}) {
            int value;
            if (i == 0) {
                throw null;
            }
            value = i;
            int ordinal = value - 1;
            if (input == ordinal) {
                return value;
            }
        }
        return 1;
    }

    // Writes the field header with a placeholder length and returns the position right after it.
    public static int beginObjectHeader(Parcel parcel, int firstWord) {
        // 0xFFFF in the high half marks that the size is not packed into the header but stored in
        // the next int, written here as 0 until finishObjectHeader patches it.
        parcel.writeInt(firstWord | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Produces a C-style escaped form of the bytes: named escapes for the listed control and quote
     * characters, printable ASCII unchanged, and a three-digit octal escape for everything else.
     */
    public static String escapeJavaString(ByteString safeString) {

        int length = safeString.size();
        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < safeString.size(); ++i) {
            // getByte is signed, so bytes 0x80 to 0xFF arrive as negative ints and reach the octal
            // branch through c < 32.
            int c = safeString.getByte(i);
            switch (c) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    if (c < 32 || c > 126) {
                        sb.append('\\');
                        // Each digit masks one octal place of the low 8 bits. Example: 0x80 read
                        // as -128 gives digits 2, 0, 0, so \200 is appended; byte 1 gives \001.
                        sb.append((char) ('0' + ((c >>> 6) & 3)));
                        sb.append((char) ('0' + ((c >>> 3) & 7)));
                        sb.append((char) ('0' + (c & 7)));
                    } else {
                        sb.append((char) c);
                    }
            }
        }
        return sb.toString();
    }
    /**
     * True only when the calling thread's looper is the main looper; on a thread with no looper,
     * myLooper returns null and the result is false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Fills in the length left open by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int startIndex) {
        final int dataPosition = parcel.dataPosition();
        // startIndex - 4 is the placeholder int written by beginObjectHeader. Example: if the
        // payload starts at 8 and ends at 20, 12 is written at position 4 and the position returns
        // to 20 for the next field.
        parcel.setDataPosition(startIndex - 4);
        parcel.writeInt(dataPosition - startIndex);
        parcel.setDataPosition(dataPosition);
    }

    // Writes a presence flag, then the parcelable, then patches its size over the flag slot.
    public static void writeNestedParcelable(Parcel parcel, Parcelable value, int flags) {
        final int flagPosition = parcel.dataPosition();
        // The 1 only reserves the slot and is overwritten with the body size below, so readers see
        // a byte count there, while null elements in the array and list writers leave 0.
        parcel.writeInt(1);
        final int startPosition = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        final int endPosition = parcel.dataPosition();
        parcel.setDataPosition(flagPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    /**
     * Opens the file named by the current prefFileName, which depends on the last setter called;
     * after setEmail, for example, this returns the Pref_Email file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * The check is case-sensitive: anything other than exactly GET or HEAD, including "get" or
     * "POST", counts as a write, and a null method throws NullPointerException.
     */
    public static boolean isWriteMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Each setter reassigns both shared statics, then stores one value under a key equal to its
     * file name; commit writes synchronously before returning, and its boolean result is ignored.
     */
    public static void setBlockedMessage(Context context, String newValue) {
        prefKey = "Pref_BlockedMessage";
        prefFileName = "Pref_BlockedMessage";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    /**
     * Boolean setters follow the same pattern; readers must use getBoolean on the matching file
     * and key, or they get their own default back.
     */
    public static void setBlockedState(Context context, boolean newValue) {
        prefKey = "Pref_BlockedState";
        prefFileName = "Pref_BlockedState";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefKey, newValue);
        editor.commit();
    }

    public static void setParentalControl(Context context, boolean newValue) {
        prefKey = "Pref_ebevenyKontrol";
        prefFileName = "Pref_ebevenyKontrol";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefKey, newValue);
        editor.commit();
    }

    public static void setAvatarId(Context context, String newValue) {
        prefKey = "Pref_avatarid";
        prefFileName = "Pref_avatarid";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    public static void setEmail(Context context, String newValue) {
        prefKey = "Pref_Email";
        prefFileName = "Pref_Email";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    /**
     * HtmlImageGetter reads this flag before downloading images; storing false makes every image
     * load return nothing.
     */
    public static void setLogin(Context context, boolean newValue) {
        prefKey = "Pref_Login";
        prefFileName = "Pref_Login";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefKey, newValue);
        editor.commit();
    }

    public static void setName(Context context, String newValue) {
        prefKey = "Pref_Name";
        prefFileName = "Pref_Name";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    public static void setPassword(Context context, String newValue) {
        prefKey = "Pref_Password";
        prefFileName = "Pref_Password";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    /**
     * Int setters store with putInt, so readers need getInt on the Pref_Rozet file and key.
     */
    public static void setBadge(Context context, int newValue) {
        prefKey = "Pref_Rozet";
        prefFileName = "Pref_Rozet";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(prefKey, newValue);
        editor.commit();
    }

    /**
     * The two assignments come in the other order here, but both are done before use, so the file
     * and key match the other setters' pattern.
     */
    public static void setUsername(Context context, String newValue) {
        prefFileName = "Pref_Username";
        prefKey = "Pref_Username";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    public static void setVip(Context context, boolean newValue) {
        prefFileName = "Pref_VIP";
        prefKey = "Pref_VIP";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefKey, newValue);
        editor.commit();
    }

    public static void setVipDate(Context context, String newValue) {
        prefKey = "Pref_VipDate";
        prefFileName = "Pref_VipDate";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    /**
     * Stores an empty string rather than removing the key, so contains on Pref_role still returns
     * true afterwards.
     */
    public static void clearRole(Context context) {
        prefKey = "Pref_role";
        prefFileName = "Pref_role";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, "");
        editor.commit();
    }

    public static void setToken(Context context, String newValue) {
        prefKey = "Pref_Token";
        prefFileName = "Pref_Token";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, newValue);
        editor.commit();
    }

    /**
     * Int setter like setBadge; the value is stored as given, so a negative count is kept.
     */
    public static void setUnreadMessageCount(Context context, int newValue) {
        prefKey = "Pref_unreadmessage";
        prefFileName = "Pref_unreadmessage";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(prefKey, newValue);
        editor.commit();
    }

    public static void setUserId(Context context, String userID) {
        prefKey = "Pref_UserID";
        prefFileName = "Pref_UserID";
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefKey, userID);
        editor.commit();
    }

    /**
     * Framed like the other object writers; a null bundle writes nothing, and the patched length
     * covers everything writeBundle emitted.
     */
    public static void writeBundle(Parcel parcel, int firstWord, Bundle bundle) {
        if (bundle != null) {
            int start = beginObjectHeader(parcel, firstWord);
            parcel.writeBundle(bundle);
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * The patched length counts every byte writeByteArray emitted, so a reader can skip the field
     * without decoding it.
     */
    public static void writeByteArray(Parcel parcel, int firstWord, byte[] bytes) {
        if (bytes != null) {
            int start = beginObjectHeader(parcel, firstWord);
            parcel.writeByteArray(bytes);
            finishObjectHeader(parcel, start);
        }
    }

    /**
     * The binder goes in as a strong reference via writeStrongBinder; the frame length lets
     * readers skip it like any other field.
     */
    public static void writeBinder(Parcel parcel, int firstWord, IBinder binder) {
        if (binder != null) {
            int start = beginObjectHeader(parcel, firstWord);
            parcel.writeStrongBinder(binder);
            finishObjectHeader(parcel, start);
        }
    }

}
