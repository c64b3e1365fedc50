package com.lanrozo.util;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

/**
 * Linkify that gives its links their own colours and sends taps to a SpanClickListener first.
 */
public class CustomLinkify {

    /**
     * Finds the links of the Linkify mask (e.g. Linkify.WEB_URLS, Linkify.PHONE_NUMBERS) in text and
     * replaces each URL span with one drawn in linkColor on bgColor, without underline.
     */
    public static boolean linkify(Spannable text, int mask, final int linkColor, final int bgColor, final SpanClickListener listener) {
        // When nothing matches, the text is left unchanged and false is returned.
        if (!Linkify.addLinks(text, mask)) return false;
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Start, end and flags are kept so the replacement covers exactly the same text.
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With no listener, or when it returns false, the tap opens the link as the
                    // original URL span would.
                    if (listener == null || !listener.onSpanClick(span.getURL())) span.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.bgColor = bgColor;
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        return true;
    }
}
