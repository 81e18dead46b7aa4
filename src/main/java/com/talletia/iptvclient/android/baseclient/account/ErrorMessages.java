package com.talletia.iptvclient.android.baseclient.account;

/**
 * Puts a server result code into the text shown to the user: a text with a %d (or %s) place
 * takes the code there, any other text gets it appended in brackets, e.g. "Wrong password (70116206)".
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String format(String text, int code) {
        if (text == null) {
            return String.valueOf(code);
        }
        if (text.contains("%")) {
            try {
                return String.format(text, code);
            } catch (java.util.IllegalFormatException e) {
                return text + " (" + code + ")";
            }
        }
        return text + " (" + code + ")";
    }

    public static String getMessage(String text, int code) {
        return format(text, code);
    }
}
