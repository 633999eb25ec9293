package app.text;

import androidx.core.text.HtmlCompat;

public final class HtmlTextUtils {
    private HtmlTextUtils() {
    }

    /** The text of an HTML fragment, without its markup. */
    public static String stripHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }
}
