/*
 * Checks that an 18-character ID has 17 digits, a month of 1 to 12 and a day of 1 to 31, and a
 * final character that matches the weighted-sum check.
 */
package com.lanrozo.utils;

/** Checks a Chinese resident ID number: 18 characters, a valid birth date and the check character. */
public class IdNumber {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean strongVerifyIdNumber(String idNumber) {
        // The regex guarantees that every substring parsed below is made of digits, so parseInt
        // cannot throw.
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dxX]")) {
            return false;
        }
        int month = Integer.parseInt(idNumber.substring(10, 12));
        int day = Integer.parseInt(idNumber.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and sum % 11 indexes CHECKS; a
        // remainder of 2 needs 'X', and toUpperCase accepts 'x' as well.
        return Character.toUpperCase(idNumber.charAt(17)) == CHECKS[sum % 11];
    }
}
