// Stand-in for LitePal's LitePalSupport (see org/litepal/LitePal.java): save, update and delete of one entity.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row key once saved or loaded; 0 while the entity is not stored. */
    private transient long baseObjId;

    public void setBaseObjId(long id) {
        baseObjId = id;
        try {
            for (Field field : LitePal.columnFields(getClass())) {
                if (!field.getName().equalsIgnoreCase("id")) continue;
                if (field.getType() == int.class || field.getType() == Integer.class) field.set(this, (int) id);
                else field.set(this, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inserts the entity, or updates its row once it is stored; false when nothing was written. */
    public boolean save() {
        if (baseObjId > 0) {
            return update(baseObjId) > 0;
        }
        long id = LitePal.tableFor(getClass()).insert(getClass().getSimpleName(), null, LitePal.toValues(this));
        if (id > 0) setBaseObjId(id);
        return id > 0;
    }

    /** Writes every field of this entity to the row with that id. */
    public int update(long id) {
        // Fields at default values are written too, while LitePal's update skips them unless
        // setToDefault names them.
        ContentValues values = LitePal.toValues(this);
        SQLiteDatabase db = LitePal.tableFor(getClass());
        return db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int rows = LitePal.tableFor(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
