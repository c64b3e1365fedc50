package com.lanrozo.util;

/**
 * Hides part of a name or phone number shown to others, e.g. for anonymous comments.
 */
public class PrivacyUtils {

    /**
     * Keeps the first and last character and puts * for the rest: "张三丰" gives "张*丰", a phone
     * number "13800000000" gives "138****0000" (first 3 and last 4 kept), one or two characters give
     * the first followed by "*". null or empty gives "".
     */
    public static String privacyStr(String text) {
        if (text == null || text.isEmpty()) return "";
        int length = text.length();
        if (length <= 2) return text.charAt(0) + "*";
        // Only an 11-character all-digit string counts as a phone number; "abcd" gives "a**d", and
        // "138000" (6 digits) gives "1****0".
        int head = length == 11 && text.matches("\\d+") ? 3 : 1;
        int tail = head == 3 ? 4 : 1;
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        for (int i = head; i < length - tail; i++) builder.append('*');
        return builder.append(text.substring(length - tail)).toString();
    }
}
