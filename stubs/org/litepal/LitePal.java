// Replacement for LitePal (not served): the static calls the app makes, over Android's SQLite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelTable;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        ModelTable.init(context);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelTable.query(modelClass);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * This deletes only the row itself; LitePal also deletes rows that reference it.
     */
    public static int delete(Class<?> modelClass, long id) {
        return ModelTable.delete(modelClass, "id = ?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelTable.delete(modelClass, conditions);
    }
}
