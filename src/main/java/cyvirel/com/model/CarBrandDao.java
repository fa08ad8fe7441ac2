/*
 * Maps CarBrand objects to the CAR_BRAND SQLite table for greenDAO. The static methods create or
 * drop the table, the bindValues pair copies an entity's fields into an insert or update
 * statement, and readKey and readEntity turn a cursor row back into a key or an object. The
 * Properties ordinals, the column order in CREATE TABLE, the 1-based bind indexes and the 0-based
 * cursor offsets all follow one order (id, car_brand_id, car_brand_name), so adding or reordering
 * a column means changing all four together.
 */
package cyvirel.com.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CAR_BRAND".
*/
public class CarBrandDao extends AbstractDao<CarBrand, Long> {

    public static final String TABLENAME = "CAR_BRAND";

    /**
     * Properties of entity CarBrand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * only Id is the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Car_brand_id = new Property(1, String.class, "car_brand_id", false, "CAR_BRAND_ID");
        public final static Property Car_brand_name = new Property(2, String.class, "car_brand_name", false, "CAR_BRAND_NAME");
    }


    public CarBrandDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CarBrandDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "CAR_BRAND", so a repeat
        // call does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_BRAND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAR_BRAND_ID\" TEXT," + // 1: car_brand_id
                "\"CAR_BRAND_NAME\" TEXT);"); // 2: car_brand_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_BRAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarBrand entity) {
        // Clearing first leaves every skipped index bound to NULL, so a null field stores NULL
        // rather than a value left over from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, which lets AUTOINCREMENT assign a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String car_brand_id = entity.getCar_brand_id();
        if (car_brand_id != null) {
            stmt.bindString(2, car_brand_id);
        }
 
        String car_brand_name = entity.getCar_brand_name();
        if (car_brand_name != null) {
            stmt.bindString(3, car_brand_name);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarBrand entity) {
        // Binds the same columns as the SQLiteStatement overload, but through greenDAO's database
        // wrapper; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String car_brand_id = entity.getCar_brand_id();
        if (car_brand_id != null) {
            stmt.bindString(2, car_brand_id);
        }
 
        String car_brand_name = entity.getCar_brand_name();
        if (car_brand_name != null) {
            stmt.bindString(3, car_brand_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL _id reads as null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CarBrand readEntity(Cursor cursor, int offset) {
        CarBrand entity = new CarBrand( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // car_brand_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // car_brand_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CarBrand entity, int offset) {
        // Refills an existing object from the row instead of creating one, using the same offsets
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCar_brand_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCar_brand_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CarBrand entity, long rowId) {
        // Copies the new row id into the entity so that later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CarBrand entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
