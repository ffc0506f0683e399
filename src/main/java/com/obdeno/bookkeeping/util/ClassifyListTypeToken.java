/*
 * Subclassed Gson token whose getType() yields LinkedList<JsonObject>, used by
 * PersistentList.loadList(Class) to parse stored JSON.
 */
package com.obdeno.bookkeeping.util;

import java.util.LinkedList;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

class ClassifyListTypeToken extends TypeToken<LinkedList<JsonObject>> {

        final PersistentList owner;

        ClassifyListTypeToken(PersistentList pk) {
            owner = pk;
        }
    }
