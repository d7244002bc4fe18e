/*
 * Names the hv_product table and its name and data columns, on top of the _ID and _COUNT columns
 * that BaseColumns provides.
 */
package vn.alralin.pama.caches;

import android.provider.BaseColumns;

public class ReaderContract {
    public static class ProductEntry implements BaseColumns {
        public static final String TABLE_NAME = "hv_product";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_NAME_DATA = "data";
    }
}
