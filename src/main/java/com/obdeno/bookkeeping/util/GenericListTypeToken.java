/*
 * Gson type token for a LinkedList of Object elements, keeping the PersistentList it is given.
 */
package com.obdeno.bookkeeping.util;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken lets Gson read the generic list type at runtime.
 */
class GenericListTypeToken extends TypeToken<java.util.LinkedList<Object>> {

        final PersistentList owner;
        GenericListTypeToken(PersistentList pk) {
            owner = pk;
        }
    }
