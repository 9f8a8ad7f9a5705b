// Replacement for LitePal (not served): one table per model class, one column per plain field;
// a field named id is the row key (kept when set before the first save, else assigned).
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ModelTable {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static synchronized void init(Context context) {
        if (helper != null) helper.close();
        created.clear();
        // Unlike LitePal, litepal.xml is not read: the file is always litepal.db at version 1, and
        // onUpgrade does nothing.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static String name(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize() was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each table is created once per class with "if not exists", so a field added to a model
        // later never gets a column. LitePal instead alters tables when the version in litepal.xml
        // rises.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists \"" + name(modelClass)
                    + "\" (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                if (!isId(field)) sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static <T> List<T> query(Class<T> modelClass, String... conditions) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(name(modelClass), null, where(conditions), args(conditions), null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) field.set(model, read(cursor, index, field.getType()));
                }
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    public static int update(Class<?> modelClass, ContentValues values, String... conditions) {
        return database(modelClass).update(name(modelClass), values, where(conditions), args(conditions));
    }

    public static int delete(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(name(modelClass), where(conditions), args(conditions));
    }

    /** changedOnly: only fields holding other than their default value (what updateAll writes). */
    static ContentValues values(LitePalSupport model, boolean changedOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                boolean isDefault = value == null || Boolean.FALSE.equals(value)
                        || value instanceof Number && ((Number) value).doubleValue() == 0;
                if (isId(field) ? changedOnly || isDefault : changedOnly && isDefault) continue;
                String column = isId(field) ? "id" : "\"" + field.getName() + "\"";
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        try {
            for (Field field : fields(model.getClass())) {
                if (isId(field)) field.set(model, read(id, field.getType()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id") && "integer".equals(sqlType(field.getType()));
    }

    /**
     * Only strings, numbers and booleans map to columns here. LitePal also stores Date, char, byte
     * and byte[] fields and association fields, which this stub skips.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "real";
        if (type == int.class || type == long.class || type == short.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Boolean.class) return "integer";
        return null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        return read(cursor.getLong(index), type);
    }

    private static Object read(long value, Class<?> type) {
        if (type == int.class || type == Integer.class) return (int) value;
        if (type == short.class || type == Short.class) return (short) value;
        return value;
    }

    private static String where(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
