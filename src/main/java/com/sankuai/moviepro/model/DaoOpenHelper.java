/*
 * Opens the app's SQLite database under the given name, handing all table creation and upgrade
 * handling to DaoMaster.DevOpenHelper.
 */
package com.sankuai.moviepro.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sankuai.moviepro.model.dao.DaoMaster;

public class DaoOpenHelper extends DaoMaster.DevOpenHelper {
    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
