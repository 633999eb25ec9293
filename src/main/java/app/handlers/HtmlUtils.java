package app.handlers;

import android.text.Html;
import android.text.Spanned;

import app.html.HtmlImageGetter;

public final class HtmlUtils {
    /**
     * Uses legacy HTML mode. Images load through imageGetter, and no custom tag handler is used.
     */
    public static Spanned fromHtml(String html, HtmlImageGetter imageGetter) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }
}
