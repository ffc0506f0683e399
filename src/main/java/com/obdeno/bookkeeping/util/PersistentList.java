/*
 * Keeps a list as one JSON string in PrefsHelper under the key given at construction. Loading
 * returns a new empty list when nothing is stored. The untyped load leaves elements as Gson's
 * generic values, while the typed load parses each element as a JSON object and converts it to the
 * given class. Saving serializes the whole list and overwrites the previous string.
 */
package com.obdeno.bookkeeping.util;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PersistentList implements Serializable {
    private String key;
    public PersistentList(String key){
        this.key=key;
    }

    public <T> LinkedList<T> loadList() {
        LinkedList<T> result = new LinkedList<>();
        String data = PrefsHelper.getInstance().getString(this.key, "");
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        // Without an element class, Gson maps JSON objects to maps and numbers to doubles, so
        // callers get generic values rather than beans.
        Type type = new GenericListTypeToken(this).getType();
        result = new Gson().fromJson(data, type);
        return result;
    }

    public <T> LinkedList<T> loadList(Class<T> typeClass) {
        LinkedList<T> result = new LinkedList<>();
        String data = PrefsHelper.getInstance().getString(this.key, "");
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        Type type = new ClassifyListTypeToken(this).getType();
        // Every stored element must be a JSON object, since the list is first read as JsonObjects.
        LinkedList<JsonObject> ob0=new Gson().fromJson(data, type);
        result=new LinkedList<>();
        Gson ogson = new Gson();
        for(JsonObject ob : ob0){
            T bean = ogson.fromJson(ob, typeClass);
            result.add(bean);
        }
        return result;
    }

    /**
     * Removes the first saved entry equal to each of the given ones and saves the rest, so entries
     * saved since they were loaded stay.
     */
    public <T> void removeSaved(List<T> sent) {
        // Loading as JsonObject lets remove() compare structurally with the JSON trees built from
        // the given items.
        LinkedList<JsonObject> saved = loadList(JsonObject.class);
        for (T item : sent) {
            saved.remove(new Gson().toJsonTree(item));
        }
        saveList(saved);
    }

    public <T> void saveList(LinkedList<T> objects) {
        if (objects == null || objects.size() < 0) {
            return;
        }
        String strList = new Gson().toJson(objects);
        PrefsHelper.getInstance().putString(this.key, strList);
    }
}
