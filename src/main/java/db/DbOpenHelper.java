/*
 * Passes the database name and cursor factory straight to DaoMaster.OpenHelper and adds nothing of
 * its own.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obtetro.sandboxdemo.databaseAPI.dao.DaoMaster;

/** Opens the legacy GreenDao database, creating its tables on first use. */
public class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
