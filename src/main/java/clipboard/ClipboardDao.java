/*
 * Deletes stored clipboard entries by row id through the shared clipboard database helper, which
 * is passed up to BaseDao.
 */
package clipboard;

import android.content.Context;

import dao.BaseDao;
import database.DatabaseHelper;

public final class ClipboardDao extends BaseDao {
    
    public final DatabaseHelper database;
    
    public ClipboardDao(Context context) {
        super(context, ClipboardDatabase.getInstance(context));
        // helper is the field inherited from BaseDao, filled by the super call with the singleton
        // ClipboardDatabase.
        database = helper;
    }
    
    /**
     * Returns true only when at least one clip_content row with that _id was removed; the id is
     * bound as a query argument.
     */
    public final boolean deleteById(long id) {
        return database.getWritableDatabase().delete("clip_content", "_id=?", new String[]{String.valueOf(id)}) > 0;
    }
}
