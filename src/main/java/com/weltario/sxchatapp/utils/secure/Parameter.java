package com.weltario.sxchatapp.utils.secure;

import java.util.Map;
import java.util.TreeMap;

/**
 * The signed text of a parameter map: its values joined without separators, in the order of
 * their keys; null values add nothing. Both sides sort, so a HashMap's order does not matter.
 */
public class Parameter {

    public static String joinValues(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Object value : new TreeMap<String, Object>(params).values()) {
            if (value != null) {
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
