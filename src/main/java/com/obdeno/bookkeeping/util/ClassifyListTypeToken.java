package com.obdeno.bookkeeping.util;

import java.util.LinkedList;

import c.g.a.c.TypeToken;
import c.g.a.x;

class ClassifyListTypeToken extends TypeToken<LinkedList<x>> {

        final PersistentList owner;

        ClassifyListTypeToken(PersistentList pk) {
            owner = pk;
        }
    }
