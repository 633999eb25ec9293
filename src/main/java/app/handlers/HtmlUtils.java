package app.handlers;

import android.text.Html;
import android.text.Spanned;

import app.html.HtmlImageGetter;

public final class HtmlUtils {
    /**
     * Flags 0 selects legacy HTML mode. Images load through imageGetter, and no custom tag handler
     * is used.
     */
    public static Spanned fromHtml(String html, HtmlImageGetter imageGetter) {
        return Html.fromHtml(html, 0, imageGetter, null);
    }
}
