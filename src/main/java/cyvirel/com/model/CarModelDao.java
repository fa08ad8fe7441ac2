/*
 * Stores CarModel objects in the SQLite table CAR_MODEL through greenDAO's AbstractDao, which
 * calls the overrides here to move data between objects and rows. Each field has a fixed ordinal
 * in Properties, and that ordinal is its column index both in the table and in a cursor. Its bind
 * index is that ordinal plus one. bindValues writes an object into a statement, readEntity and
 * readKey read a row back, and updateKeyAfterInsert copies the new row id into the object. The
 * column order in createTable, the bind indices and the cursor offsets must all agree.
 */
package cyvirel.com.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_MODEL".
*/
public class CarModelDao extends AbstractDao<CarModel, Long> {

    /**
     * Same name as the one used in createTable and dropTable; all three must match.
     */
    public static final String TABLENAME = "CAR_MODEL";

    /**
     * Properties of entity CarModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, primary key true, column "_id". The boxed Long lets null mean the object has
         * no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The int-typed properties, this one and petrol, diesel and cng, map to INTEGER NOT NULL
         * columns; the String-typed ones map to nullable TEXT.
         */
        public final static Property CarModelID = new Property(1, int.class, "carModelID", false, "CAR_MODEL_ID");
        /**
         * Held as a String in a TEXT column, so SQL comparisons on it are text comparisons; for
         * example, "10" sorts before "9".
         */
        public final static Property CarBrandID = new Property(2, String.class, "carBrandID", false, "CAR_BRAND_ID");
        /**
         * Ordinal 3: read from cursor column offset + 3 and bound as parameter 4.
         */
        public final static Property Model = new Property(3, String.class, "model", false, "MODEL");
        /**
         * Petrol, diesel and cng are int columns, bound by bindLong at 5, 6 and 7 for every
         * entity.
         */
        public final static Property Petrol = new Property(4, int.class, "petrol", false, "PETROL");
        public final static Property Diesel = new Property(5, int.class, "diesel", false, "DIESEL");
        public final static Property Cng = new Property(6, int.class, "cng", false, "CNG");
        /**
         * From here to ordinal 32 every property is a nullable String in a TEXT column, in the
         * same order as the columns in createTable.
         */
        public final static Property CarWash = new Property(7, String.class, "carWash", false, "CAR_WASH");
        public final static Property InteriorDetail = new Property(8, String.class, "interiorDetail", false, "INTERIOR_DETAIL");
        public final static Property CarExterior = new Property(9, String.class, "carExterior", false, "CAR_EXTERIOR");
        public final static Property TyreDressingcarCleaning = new Property(10, String.class, "tyreDressingcarCleaning", false, "TYRE_DRESSINGCAR_CLEANING");
        public final static Property DryCleaning = new Property(11, String.class, "dryCleaning", false, "DRY_CLEANING");
        public final static Property WheelAlignment = new Property(12, String.class, "wheelAlignment", false, "WHEEL_ALIGNMENT");
        public final static Property WheelBalancing = new Property(13, String.class, "wheelBalancing", false, "WHEEL_BALANCING");
        public final static Property FlatTyre = new Property(14, String.class, "flatTyre", false, "FLAT_TYRE");
        public final static Property TyreDressingWheelCare = new Property(15, String.class, "tyreDressingWheelCare", false, "TYRE_DRESSING_WHEEL_CARE");
        public final static Property TyreReplacementWheelCare = new Property(16, String.class, "tyreReplacementWheelCare", false, "TYRE_REPLACEMENT_WHEEL_CARE");
        public final static Property BatteryReplacement = new Property(17, String.class, "batteryReplacement", false, "BATTERY_REPLACEMENT");
        public final static Property TyreReplacementCustomRepair = new Property(18, String.class, "tyreReplacementCustomRepair", false, "TYRE_REPLACEMENT_CUSTOM_REPAIR");
        public final static Property AcRepair = new Property(19, String.class, "acRepair", false, "AC_REPAIR");
        public final static Property BrakeRepair = new Property(20, String.class, "brakeRepair", false, "BRAKE_REPAIR");
        public final static Property CustomRepair = new Property(21, String.class, "customRepair", false, "CUSTOM_REPAIR");
        public final static Property DentingPainting = new Property(22, String.class, "dentingPainting", false, "DENTING_PAINTING");
        public final static Property TeflonCoatingBody = new Property(23, String.class, "teflonCoatingBody", false, "TEFLON_COATING_BODY");
        public final static Property TeflonCoatingUnderbody = new Property(24, String.class, "teflonCoatingUnderbody", false, "TEFLON_COATING_UNDERBODY");
        public final static Property HeadlightRestoration = new Property(25, String.class, "headlightRestoration", false, "HEADLIGHT_RESTORATION");
        public final static Property CustomRequest = new Property(26, String.class, "customRequest", false, "CUSTOM_REQUEST");
        public final static Property GeneralService = new Property(27, String.class, "generalService", false, "GENERAL_SERVICE");
        public final static Property StandardService = new Property(28, String.class, "standardService", false, "STANDARD_SERVICE");
        public final static Property ComprehensiveServices = new Property(29, String.class, "comprehensiveServices", false, "COMPREHENSIVE_SERVICES");
        public final static Property GeneralService1 = new Property(30, String.class, "generalService1", false, "GENERAL_SERVICE1");
        public final static Property StandardService1 = new Property(31, String.class, "standardService1", false, "STANDARD_SERVICE1");
        /**
         * Ordinal 32 is the last, so a full row has 33 columns and bindValues uses parameters 1 to
         * 33.
         */
        public final static Property ComprehensiveService1 = new Property(32, String.class, "comprehensiveService1", false, "COMPREHENSIVE_SERVICE1");
    }

    /**
     * Builds the DAO from a config alone, without a DaoSession.
     */
    public CarModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO inside a DaoSession; BaseActivity obtains its instance through
     * getDaoSession().getCarModelDao().
     */
    public CarModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list order defines the ordinals. A new column has to go here, in Properties,
        // in both bindValues methods and in both readEntity methods, all at the same position.
        // AUTOINCREMENT on _id means SQLite never hands out an id again, even after its row is
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAR_MODEL_ID\" INTEGER NOT NULL ," + // 1: carModelID
                "\"CAR_BRAND_ID\" TEXT," + // 2: carBrandID
                "\"MODEL\" TEXT," + // 3: model
                "\"PETROL\" INTEGER NOT NULL ," + // 4: petrol
                "\"DIESEL\" INTEGER NOT NULL ," + // 5: diesel
                "\"CNG\" INTEGER NOT NULL ," + // 6: cng
                "\"CAR_WASH\" TEXT," + // 7: carWash
                "\"INTERIOR_DETAIL\" TEXT," + // 8: interiorDetail
                "\"CAR_EXTERIOR\" TEXT," + // 9: carExterior
                "\"TYRE_DRESSINGCAR_CLEANING\" TEXT," + // 10: tyreDressingcarCleaning
                "\"DRY_CLEANING\" TEXT," + // 11: dryCleaning
                "\"WHEEL_ALIGNMENT\" TEXT," + // 12: wheelAlignment
                "\"WHEEL_BALANCING\" TEXT," + // 13: wheelBalancing
                "\"FLAT_TYRE\" TEXT," + // 14: flatTyre
                "\"TYRE_DRESSING_WHEEL_CARE\" TEXT," + // 15: tyreDressingWheelCare
                "\"TYRE_REPLACEMENT_WHEEL_CARE\" TEXT," + // 16: tyreReplacementWheelCare
                "\"BATTERY_REPLACEMENT\" TEXT," + // 17: batteryReplacement
                "\"TYRE_REPLACEMENT_CUSTOM_REPAIR\" TEXT," + // 18: tyreReplacementCustomRepair
                "\"AC_REPAIR\" TEXT," + // 19: acRepair
                "\"BRAKE_REPAIR\" TEXT," + // 20: brakeRepair
                "\"CUSTOM_REPAIR\" TEXT," + // 21: customRepair
                "\"DENTING_PAINTING\" TEXT," + // 22: dentingPainting
                "\"TEFLON_COATING_BODY\" TEXT," + // 23: teflonCoatingBody
                "\"TEFLON_COATING_UNDERBODY\" TEXT," + // 24: teflonCoatingUnderbody
                "\"HEADLIGHT_RESTORATION\" TEXT," + // 25: headlightRestoration
                "\"CUSTOM_REQUEST\" TEXT," + // 26: customRequest
                "\"GENERAL_SERVICE\" TEXT," + // 27: generalService
                "\"STANDARD_SERVICE\" TEXT," + // 28: standardService
                "\"COMPREHENSIVE_SERVICES\" TEXT," + // 29: comprehensiveServices
                "\"GENERAL_SERVICE1\" TEXT," + // 30: generalService1
                "\"STANDARD_SERVICE1\" TEXT," + // 31: standardService1
                "\"COMPREHENSIVE_SERVICE1\" TEXT);"); // 32: comprehensiveService1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement adds IF EXISTS, so dropping a missing table does not
        // throw; when the table exists, its rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarModel entity) {
        // The statement is reused across entities, so earlier bindings are cleared first.
        // Otherwise a null field below would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so the AUTOINCREMENT
        // column picks the next id; a set id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // carModelID is a primitive int and cannot be null, so it is bound for every entity.
        stmt.bindLong(2, entity.getCarModelID());
 
        // Each String field follows the same pattern: it is bound only when non-null and otherwise
        // left NULL after clearBindings. Example: a CarModel with model set and carBrandID null
        // binds parameter 4 and leaves 3 as NULL.
        String carBrandID = entity.getCarBrandID();
        if (carBrandID != null) {
            stmt.bindString(3, carBrandID);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }
        // Bound with no null check because these are primitive ints.
        stmt.bindLong(5, entity.getPetrol());
        stmt.bindLong(6, entity.getDiesel());
        stmt.bindLong(7, entity.getCng());
 
        // Parameter 8 matches ordinal 7; every text field from here on keeps its index equal to
        // its ordinal plus one.
        String carWash = entity.getCarWash();
        if (carWash != null) {
            stmt.bindString(8, carWash);
        }
 
        String interiorDetail = entity.getInteriorDetail();
        if (interiorDetail != null) {
            stmt.bindString(9, interiorDetail);
        }
 
        String carExterior = entity.getCarExterior();
        if (carExterior != null) {
            stmt.bindString(10, carExterior);
        }
 
        // Ordinal 10 binds at 11. Only this index arithmetic ties the line to the
        // TYRE_DRESSINGCAR_CLEANING column.
        String tyreDressingcarCleaning = entity.getTyreDressingcarCleaning();
        if (tyreDressingcarCleaning != null) {
            stmt.bindString(11, tyreDressingcarCleaning);
        }
 
        String dryCleaning = entity.getDryCleaning();
        if (dryCleaning != null) {
            stmt.bindString(12, dryCleaning);
        }
 
        // wheelAlignment, ordinal 12, binds at 13; wheelBalancing follows at 14.
        String wheelAlignment = entity.getWheelAlignment();
        if (wheelAlignment != null) {
            stmt.bindString(13, wheelAlignment);
        }
 
        String wheelBalancing = entity.getWheelBalancing();
        if (wheelBalancing != null) {
            stmt.bindString(14, wheelBalancing);
        }
 
        String flatTyre = entity.getFlatTyre();
        if (flatTyre != null) {
            stmt.bindString(15, flatTyre);
        }
 
        String tyreDressingWheelCare = entity.getTyreDressingWheelCare();
        if (tyreDressingWheelCare != null) {
            stmt.bindString(16, tyreDressingWheelCare);
        }
 
        String tyreReplacementWheelCare = entity.getTyreReplacementWheelCare();
        if (tyreReplacementWheelCare != null) {
            stmt.bindString(17, tyreReplacementWheelCare);
        }
 
        String batteryReplacement = entity.getBatteryReplacement();
        if (batteryReplacement != null) {
            stmt.bindString(18, batteryReplacement);
        }
 
        String tyreReplacementCustomRepair = entity.getTyreReplacementCustomRepair();
        if (tyreReplacementCustomRepair != null) {
            stmt.bindString(19, tyreReplacementCustomRepair);
        }
 
        String acRepair = entity.getAcRepair();
        if (acRepair != null) {
            stmt.bindString(20, acRepair);
        }
 
        // brakeRepair, ordinal 20, binds at 21.
        String brakeRepair = entity.getBrakeRepair();
        if (brakeRepair != null) {
            stmt.bindString(21, brakeRepair);
        }
 
        String customRepair = entity.getCustomRepair();
        if (customRepair != null) {
            stmt.bindString(22, customRepair);
        }
 
        String dentingPainting = entity.getDentingPainting();
        if (dentingPainting != null) {
            stmt.bindString(23, dentingPainting);
        }
 
        String teflonCoatingBody = entity.getTeflonCoatingBody();
        if (teflonCoatingBody != null) {
            stmt.bindString(24, teflonCoatingBody);
        }
 
        String teflonCoatingUnderbody = entity.getTeflonCoatingUnderbody();
        if (teflonCoatingUnderbody != null) {
            stmt.bindString(25, teflonCoatingUnderbody);
        }
 
        String headlightRestoration = entity.getHeadlightRestoration();
        if (headlightRestoration != null) {
            stmt.bindString(26, headlightRestoration);
        }
 
        String customRequest = entity.getCustomRequest();
        if (customRequest != null) {
            stmt.bindString(27, customRequest);
        }
 
        // generalService and generalService1 are separate columns, bound at 28 and 31. Swapping
        // their indices would store each value in the other's column without any error.
        String generalService = entity.getGeneralService();
        if (generalService != null) {
            stmt.bindString(28, generalService);
        }
 
        String standardService = entity.getStandardService();
        if (standardService != null) {
            stmt.bindString(29, standardService);
        }
 
        String comprehensiveServices = entity.getComprehensiveServices();
        if (comprehensiveServices != null) {
            stmt.bindString(30, comprehensiveServices);
        }
 
        String generalService1 = entity.getGeneralService1();
        if (generalService1 != null) {
            stmt.bindString(31, generalService1);
        }
 
        String standardService1 = entity.getStandardService1();
        if (standardService1 != null) {
            stmt.bindString(32, standardService1);
        }
 
        String comprehensiveService1 = entity.getComprehensiveService1();
        if (comprehensiveService1 != null) {
            // Parameter 33 is the last one and matches ordinal 32, the final column.
            stmt.bindString(33, comprehensiveService1);
        }
    }

    /**
     * Makes the same bindings through greenDAO's DatabaseStatement wrapper instead of Android's
     * SQLiteStatement. The two methods must stay identical in index and order, or rows written
     * through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarModel entity) {
        // Cleared for the same reason as in the SQLiteStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound here too, so the database picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally, as in the other overload.
        stmt.bindLong(2, entity.getCarModelID());
 
        String carBrandID = entity.getCarBrandID();
        if (carBrandID != null) {
            stmt.bindString(3, carBrandID);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }
        // Same indices 5 to 7 for the three int columns as in the other overload.
        stmt.bindLong(5, entity.getPetrol());
        stmt.bindLong(6, entity.getDiesel());
        stmt.bindLong(7, entity.getCng());
 
        String carWash = entity.getCarWash();
        if (carWash != null) {
            stmt.bindString(8, carWash);
        }
 
        String interiorDetail = entity.getInteriorDetail();
        if (interiorDetail != null) {
            stmt.bindString(9, interiorDetail);
        }
 
        String carExterior = entity.getCarExterior();
        if (carExterior != null) {
            stmt.bindString(10, carExterior);
        }
 
        String tyreDressingcarCleaning = entity.getTyreDressingcarCleaning();
        if (tyreDressingcarCleaning != null) {
            stmt.bindString(11, tyreDressingcarCleaning);
        }
 
        String dryCleaning = entity.getDryCleaning();
        if (dryCleaning != null) {
            stmt.bindString(12, dryCleaning);
        }
 
        String wheelAlignment = entity.getWheelAlignment();
        if (wheelAlignment != null) {
            stmt.bindString(13, wheelAlignment);
        }
 
        String wheelBalancing = entity.getWheelBalancing();
        if (wheelBalancing != null) {
            stmt.bindString(14, wheelBalancing);
        }
 
        String flatTyre = entity.getFlatTyre();
        if (flatTyre != null) {
            stmt.bindString(15, flatTyre);
        }
 
        String tyreDressingWheelCare = entity.getTyreDressingWheelCare();
        if (tyreDressingWheelCare != null) {
            stmt.bindString(16, tyreDressingWheelCare);
        }
 
        String tyreReplacementWheelCare = entity.getTyreReplacementWheelCare();
        if (tyreReplacementWheelCare != null) {
            stmt.bindString(17, tyreReplacementWheelCare);
        }
 
        String batteryReplacement = entity.getBatteryReplacement();
        if (batteryReplacement != null) {
            stmt.bindString(18, batteryReplacement);
        }
 
        String tyreReplacementCustomRepair = entity.getTyreReplacementCustomRepair();
        if (tyreReplacementCustomRepair != null) {
            stmt.bindString(19, tyreReplacementCustomRepair);
        }
 
        String acRepair = entity.getAcRepair();
        if (acRepair != null) {
            stmt.bindString(20, acRepair);
        }
 
        String brakeRepair = entity.getBrakeRepair();
        if (brakeRepair != null) {
            stmt.bindString(21, brakeRepair);
        }
 
        String customRepair = entity.getCustomRepair();
        if (customRepair != null) {
            stmt.bindString(22, customRepair);
        }
 
        String dentingPainting = entity.getDentingPainting();
        if (dentingPainting != null) {
            stmt.bindString(23, dentingPainting);
        }
 
        String teflonCoatingBody = entity.getTeflonCoatingBody();
        if (teflonCoatingBody != null) {
            stmt.bindString(24, teflonCoatingBody);
        }
 
        String teflonCoatingUnderbody = entity.getTeflonCoatingUnderbody();
        if (teflonCoatingUnderbody != null) {
            stmt.bindString(25, teflonCoatingUnderbody);
        }
 
        String headlightRestoration = entity.getHeadlightRestoration();
        if (headlightRestoration != null) {
            stmt.bindString(26, headlightRestoration);
        }
 
        String customRequest = entity.getCustomRequest();
        if (customRequest != null) {
            stmt.bindString(27, customRequest);
        }
 
        String generalService = entity.getGeneralService();
        if (generalService != null) {
            stmt.bindString(28, generalService);
        }
 
        String standardService = entity.getStandardService();
        if (standardService != null) {
            stmt.bindString(29, standardService);
        }
 
        String comprehensiveServices = entity.getComprehensiveServices();
        if (comprehensiveServices != null) {
            stmt.bindString(30, comprehensiveServices);
        }
 
        // Same indices 31 to 33 for the numbered service columns as above.
        String generalService1 = entity.getGeneralService1();
        if (generalService1 != null) {
            stmt.bindString(31, generalService1);
        }
 
        String standardService1 = entity.getStandardService1();
        if (standardService1 != null) {
            stmt.bindString(32, standardService1);
        }
 
        String comprehensiveService1 = entity.getComprehensiveService1();
        if (comprehensiveService1 != null) {
            // The last parameter, 33, as in the other overload.
            stmt.bindString(33, comprehensiveService1);
        }
    }

    /**
     * The key is column offset + 0, the _id column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than 0, so a missing key is not taken for row 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CarModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, larger
        // when other columns come before them. Example: with offset 10, carModelID is read from
        // column 11 and comprehensiveService1 from column 42. Arguments are passed in column
        // order, so the CarModel constructor's parameters must follow the same order.
        CarModel entity = new CarModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // carModelID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carBrandID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // model
            cursor.getInt(offset + 4), // petrol
            cursor.getInt(offset + 5), // diesel
            cursor.getInt(offset + 6), // cng
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carWash
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // interiorDetail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // carExterior
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tyreDressingcarCleaning
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dryCleaning
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wheelAlignment
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wheelBalancing
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // flatTyre
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tyreDressingWheelCare
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tyreReplacementWheelCare
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // batteryReplacement
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tyreReplacementCustomRepair
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // acRepair
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // brakeRepair
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // customRepair
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dentingPainting
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // teflonCoatingBody
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // teflonCoatingUnderbody
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // headlightRestoration
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // customRequest
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // generalService
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // standardService
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // comprehensiveServices
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // generalService1
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // standardService1
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // comprehensiveService1
        );
        // A new object on each call; the other readEntity refreshes an existing one instead.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, setting null where a text column
     * is NULL, so stale values do not survive a reload.
     */
    @Override
    public void readEntity(Cursor cursor, CarModel entity, int offset) {
        // Id comes first, at column offset + 0, the same slot readKey reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive fields use getInt without a null check; their columns are NOT NULL in
        // createTable.
        entity.setCarModelID(cursor.getInt(offset + 1));
        entity.setCarBrandID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPetrol(cursor.getInt(offset + 4));
        entity.setDiesel(cursor.getInt(offset + 5));
        entity.setCng(cursor.getInt(offset + 6));
        entity.setCarWash(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInteriorDetail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCarExterior(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTyreDressingcarCleaning(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDryCleaning(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWheelAlignment(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWheelBalancing(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFlatTyre(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTyreDressingWheelCare(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTyreReplacementWheelCare(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBatteryReplacement(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTyreReplacementCustomRepair(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAcRepair(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBrakeRepair(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCustomRepair(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDentingPainting(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTeflonCoatingBody(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTeflonCoatingUnderbody(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHeadlightRestoration(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCustomRequest(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The three plain and three numbered service columns sit at offsets 27 to 32, the same
        // order as their bind indices 28 to 33.
        entity.setGeneralService(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStandardService(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setComprehensiveServices(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setGeneralService1(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStandardService1(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // This method must cover every ordinal, as the constructor call above does; a field left
        // out here would keep its old value on refresh.
        entity.setComprehensiveService1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
    }

    /**
     * Receives the new SQLite row id after an insert. Storing it on the entity makes later updates
     * and deletes of the same object target that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CarModel entity, long rowId) {
        entity.setId(rowId);
        // The same value just stored is returned as the entity's key.
        return rowId;
    }

    @Override
    public Long getKey(CarModel entity) {
        // Gives null for a null entity and also for an entity never inserted, whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true allows update calls for CarModel through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
