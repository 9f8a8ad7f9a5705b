// Replacement for LitePal (not served): base class of the stored models.
package org.litepal.crud;

import android.content.ContentValues;

public class LitePalSupport {
    transient long baseObjId;

    public boolean save() {
        ContentValues values = ModelTable.values(this, false);
        if (baseObjId > 0) {
            return ModelTable.update(getClass(), values, "id = ?", String.valueOf(baseObjId)) > 0;
        }
        long rowId = ModelTable.database(getClass()).insert(ModelTable.name(getClass()), null, values);
        if (rowId == -1) return false;
        ModelTable.setId(this, rowId);
        return true;
    }

    /**
     * There is no setToDefault here, so updateAll can never write default values.
     */
    public int updateAll(String... conditions) {
        ContentValues values = ModelTable.values(this, true);
        return values.size() == 0 ? 0 : ModelTable.update(getClass(), values, conditions);
    }
}
