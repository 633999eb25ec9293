/*
 * Static view helpers: one inflates a layout and null-checks the result with a caller-supplied
 * message, and the other appends two strings around a character.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHelper {

    /**
     * Inflates a view from the given [layoutId] with the given [parent] and [attachToRoot].
     */
    public static View inflateView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot, String message) {
        // With attachToRoot false, the parent only supplies layout parameters, and the inflated
        // root view is returned.
        View inflate = LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(inflate, message);
        return inflate;
    }

    public static void appendAll(StringBuilder builder, String first, char element, String second) {
        builder.append(first);
        builder.append(element);
        builder.append(second);
    }
}
