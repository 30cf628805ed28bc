// Stand-in for LitePal (org.litepal), which no registry here serves: written from this app's callers.
// Entities map to tables of their class name and columns of their fields, over one SQLite database.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> checkedTables = new HashSet<>();

    /** Uses the given open database for every entity from now on. */
    public static void initialize(SQLiteDatabase db) {
        // This takes an open database, where LitePal's initialize takes a Context and reads
        // litepal.xml.
        database = db;
        checkedTables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int limit) {
        return new FluentQuery().limit(limit);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    /** The database, with the entity's table and columns made when missing. */
    public static SQLiteDatabase tableFor(Class<?> modelClass) {
        // Tables and columns are made lazily on first use and are never dropped, while LitePal
        // builds them from litepal.xml's mapping.
        if (checkedTables.add(modelClass)) {
            String table = modelClass.getSimpleName();
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field field : columnFields(modelClass)) {
                if (!columns.contains(field.getName().toLowerCase())) {
                    database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
        return database;
    }

    /** The entity's own persisted fields: not static, not transient, not LitePal's bookkeeping. */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return null;
    }

    /** The entity's fields as column values; the id column is left to the row key. */
    public static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(model.getClass())) {
                if (field.getName().equalsIgnoreCase("id")) continue;
                Object value = field.get(model);
                if (value instanceof Boolean) value = (Boolean) value ? 1 : 0;
                if (value == null) values.putNull(field.getName());
                else if (value instanceof String) values.put(field.getName(), (String) value);
                else if (value instanceof Number && sqlType(field.getType()).equals("REAL")) values.put(field.getName(), ((Number) value).doubleValue());
                else values.put(field.getName(), ((Number) value).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds an entity from the cursor's current row; the row key goes to its id field and bookkeeping. */
    static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : columnFields(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> type = field.getType();
                if (type == String.class) field.set(model, cursor.getString(index));
                else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
                else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
                else if (type == short.class || type == Short.class) field.set(model, cursor.getShort(index));
                else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(index));
                else field.set(model, cursor.getFloat(index));
            }
            if (model instanceof LitePalSupport) ((LitePalSupport) model).setBaseObjId(id);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
