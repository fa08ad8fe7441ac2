/*
 * greenDAO data-access class that maps ScheduleServiceModel to the SQLite table
 * SCHEDULE_SERVICE_MODEL. Writes go through bindValues, which puts each field at a fixed 1-based
 * statement parameter. Reads go through readEntity, which takes each field from the cursor column
 * at offset plus its 0-based position. The Properties ordinals and the CREATE TABLE column list
 * use that same eight-column order, so adding or moving a field means changing all of them
 * together.
 */
package cyvirel.com.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class ScheduleServiceModelDao extends AbstractDao<ScheduleServiceModel, Long> {

    public static final String TABLENAME = "SCHEDULE_SERVICE_MODEL";

    public ScheduleServiceModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ScheduleServiceModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
 
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table exists; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the row id, and an insert that
        // leaves it NULL gets a new key. categoryID and available are NOT NULL, which matches
        // their primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_SERVICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryID
                "\"NAME\" TEXT," + // 2: name
                "\"AVAILABLE\" INTEGER NOT NULL ," + // 3: available
                "\"GENERAL_SERVICE\" TEXT," + // 4: generalService
                "\"STANDARD_SERVICES\" TEXT," + // 5: standardServices
                "\"COMPREHENSIVE_SERVICE\" TEXT," + // 6: comprehensiveService
                "\"DESCRIPTION\" TEXT);"); // 7: description
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE_SERVICE_MODEL\"";
        db.execSQL(sql);
    }
    
    /**
     * Each parameter index is the column position plus one, so id goes to 1 and description to 8.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScheduleServiceModel entity) {
        // Clearing first turns every parameter skipped below into NULL; if the statement is reused
        // for another entity, a null field would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite fills in _id itself on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCategoryID());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getAvailable());
 
        String generalService = entity.getGeneralService();
        if (generalService != null) {
            stmt.bindString(5, generalService);
        }
 
        String standardServices = entity.getStandardServices();
        if (standardServices != null) {
            stmt.bindString(6, standardServices);
        }
 
        String comprehensiveService = entity.getComprehensiveService();
        if (comprehensiveService != null) {
            stmt.bindString(7, comprehensiveService);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
    }

    /**
     * Same binding as the SQLiteStatement variant above, done through greenDAO's DatabaseStatement
     * type; the two methods must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScheduleServiceModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCategoryID());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getAvailable());
 
        String generalService = entity.getGeneralService();
        if (generalService != null) {
            stmt.bindString(5, generalService);
        }
 
        String standardServices = entity.getStandardServices();
        if (standardServices != null) {
            stmt.bindString(6, standardServices);
        }
 
        String comprehensiveService = entity.getComprehensiveService();
        if (comprehensiveService != null) {
            stmt.bindString(7, comprehensiveService);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
    }

    /**
     * Returns the entity's id, or null for a null entity; a new entity that has not been saved
     * also yields null.
     */
    @Override
    public Long getKey(ScheduleServiceModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    


	/**
	 * Builds a new entity from the cursor row. offset is the index of the _id column, so with
	 * offset 0 the fields come from columns 0 to 7, and with offset 3 they come from columns 3 to
	 * 10.
	 */
	@Override
    public ScheduleServiceModel readEntity(Cursor cursor, int offset) {
        // Nullable key and TEXT columns are checked with isNull first, so a NULL column becomes a
        // null field; the NOT NULL int columns are read directly.
        ScheduleServiceModel entity = new ScheduleServiceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // categoryID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // available
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // generalService
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // standardServices
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comprehensiveService
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // description
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at the same offsets, keeping the
     * instance but replacing whatever it held.
     */
    @Override
    public void readEntity(Cursor cursor, ScheduleServiceModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryID(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvailable(cursor.getInt(offset + 3));
        entity.setGeneralService(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardServices(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComprehensiveService(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Writes SQLite's new row id into the entity, which is correct because _id aliases the row id;
     * for example, an entity inserted with a null id that lands in row 42 then reports getId() as
     * 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ScheduleServiceModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Properties of entity ScheduleServiceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 match the cursor offsets in readEntity; only Id is flagged as the
         * primary key, with the column name _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryID = new Property(1, int.class, "categoryID", false, "CATEGORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Available = new Property(3, int.class, "available", false, "AVAILABLE");
        public final static Property GeneralService = new Property(4, String.class, "generalService", false, "GENERAL_SERVICE");
        public final static Property StandardServices = new Property(5, String.class, "standardServices", false, "STANDARD_SERVICES");
        public final static Property ComprehensiveService = new Property(6, String.class, "comprehensiveService", false, "COMPREHENSIVE_SERVICE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
    }

}
