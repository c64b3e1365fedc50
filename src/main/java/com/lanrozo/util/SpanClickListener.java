package com.lanrozo.util;

/**
 * Taps on the links CustomLinkify marks. Returning true means the tap was handled; false lets the
 * link open as a plain URL span would.
 */
public interface SpanClickListener {
    /**
     * text is the link's URL as Linkify built it, such as one starting with "tel:" for a phone
     * number.
     */
    boolean onSpanClick(String text);
}
