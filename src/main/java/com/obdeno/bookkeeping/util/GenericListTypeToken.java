package com.obdeno.bookkeeping.util;

import com.google.gson.reflect.TypeToken;

class GenericListTypeToken extends TypeToken {

        final PersistentList owner;
        GenericListTypeToken(PersistentList pk) {
            owner = pk;
        }
    }
