// Replacement for LitePal (not served): the result of LitePal.where(...).
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * Only find is offered here; there is no select, order, limit or count.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.query(modelClass, conditions);
    }
}
