package com.obdeno.bookkeeping.util;

import c.g.a.c.TypeToken;

class GenericListTypeToken extends TypeToken {

        final PersistentList owner;
        GenericListTypeToken(PersistentList pk) {
            owner = pk;
        }
    }
