// Stand-in for LitePal's FluentQuery (see LitePal.java): a query that collects its clauses, then runs them.
package org.litepal;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String selection;
    private String[] selectionArgs;
    private String orderBy;
    private Integer limit;
    private Integer offset;

    /** The first string is the clause and the rest its arguments; a blank clause is no condition. */
    public FluentQuery where(String... conditions) {
        if (conditions.length > 0 && !conditions[0].trim().isEmpty()) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit == null ? null : (offset == null ? "" : offset + ",") + limit;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.tableFor(modelClass).query(modelClass.getSimpleName(), null, selection,
                selectionArgs, null, null, orderBy, limitClause)) {
            while (cursor.moveToNext()) {
                result.add(LitePal.fromCursor(modelClass, cursor));
            }
        }
        return result;
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = limit(1).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(LitePal.tableFor(modelClass), modelClass.getSimpleName(), selection, selectionArgs);
    }
}
