/*
 * Stands in for GsonFactory's (com.hjq:gson-factory, not served) callback: told of each value whose
 * JSON type did not fit the field it was read into (the value was left at its default).
 */
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
