/*
 * Static string helpers that scan an object by reflection and fill its null String fields, write
 * blank-safe values into Android ContentValues, check UTF-8 byte lengths, compare and trim
 * null-safely, and strip tel:/sip: prefixes and @host suffixes from numbers.
 */
package com.talletia.sdk.util;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class StringUtils {

    /**
     * Returns null for a null object; otherwise it inspects only the fields declared by the
     * runtime class, not inherited ones. A null String field is recorded as null and then
     * overwritten with an empty string, and an empty one is recorded as EMPTY. Non-empty or
     * non-String fields leave no entry, so the map's keys show which fields were missing or empty.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> collectStringFieldStates(Object object) {
        Map<String, V> states = null;
        if (object != null) {
            states = new HashMap<String, V>();
            final Field[] classFields = object.getClass().getDeclaredFields();
            final int fieldCount = classFields.length;
            for (int fieldPos = 0; fieldPos < fieldCount; fieldPos++) {
                final String fieldName = classFields[fieldPos].getName();
                try {
                    boolean originalAccessible = classFields[fieldPos].isAccessible();
                    classFields[fieldPos].setAccessible(true);
                    if (classFields[fieldPos].getType().getName().equals(String.class.getName())) {
                        if (classFields[fieldPos].get(object) == null) {
                            states.put(fieldName, null);
                            // set field as empty
                            classFields[fieldPos].set(object, "");
                        } else if (classFields[fieldPos].get(object).toString().length() == 0) {
                            states.put(fieldName, (V) "EMPTY");
                        }
                    }
                    classFields[fieldPos].setAccessible(originalAccessible);
                } catch (IllegalArgumentException e) {
                    // Access failures are printed and the loop moves on to the next field.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return states;
    }

    public static void putStringOrEmpty(ContentValues contentValues, String key, String value) {
        // Whitespace-only input is stored as an empty string, while any other value is stored
        // untrimmed.
        if (!isBlank(value)) {
            contentValues.put(key, value);
        } else {
            contentValues.put(key, "");
        }
    }
    
    public static void checkUtf8Length(String string, int maxLength) {
        // Counts encoded bytes, not chars: é is one char but two UTF-8 bytes, and null counts as
        // 0.
        if (StringUtils.utf8Length(string) > maxLength) {
            throw new IllegalArgumentException(string + " Parameter too long:" + maxLength);
        }
    }

    public static boolean isBlank(String string) {
        if (string == null || string.trim().length() == 0) {
            return true;
        }
        return false;
    }
    
    public static boolean equalsNullSafe(String lhs, String rhs) {
        if (lhs == null && rhs == null) {
            return true;
        }
        
        if (lhs != null) {
            return lhs.equals(rhs);
        }
        return false;
    }
    
    public static String normalizeNumber(String number) {
        if (number == null) {
            return "";
        }
        number = number.trim();
        // (?i) makes both prefixes case-insensitive: ' SIP:+123@host ' is trimmed to
        // 'SIP:+123@host', loses its prefix here, then loses '@host' at the next step, giving
        // '+123'.
        number = number.replaceAll("(?i)(^tel:)|(^sip:)", "");
        number = number.replaceAll("@.*$", "");
        return number;
    }
    
    public static String trimNullSafe(String s) {
        if (s == null) {
            return "";
        }
        return s.trim();
    }
    
    private static int utf8Length(final String s) {
        if (s == null) {
            return 0;
        }
        try {
            byte[] bytes = s.getBytes("UTF-8");
            return bytes.length;
        } catch (Exception e) {
            return 0;
        }
    }
}
