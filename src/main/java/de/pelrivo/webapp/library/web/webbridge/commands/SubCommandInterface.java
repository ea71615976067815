package de.pelrivo.webapp.library.web.webbridge.commands;

/**
 * The conversions that the web bridge's sub-commands apply to the values they are given.
 */
public interface SubCommandInterface {

    /**
     * A value's text; null gives an empty string, so that a missing value never reads "null".
     */
    static String convertToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A number's value, or the value of a text holding one; other text throws
     * NumberFormatException.
     */
    static long convertToLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.parseLong(convertToString(value).trim());
    }
}
