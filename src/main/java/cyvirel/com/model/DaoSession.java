/*
 * Builds one greenDAO session over a database: per-session configs with their identity scope, one
 * DAO for each of the three entity types, and getters for those DAOs. Entity classes are
 * registered against their DAOs so that generic session calls reach the right table.
 */
package cyvirel.com.model;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig carBrandDaoConfig;
    private final DaoConfig carModelDaoConfig;
    private final DaoConfig scheduleServiceModelDaoConfig;

    /**
     * Each DAO is bound to this session's own config, so its identity scope is the one clear()
     * empties.
     */
    private final CarBrandDao carBrandDao;
    private final CarModelDao carModelDao;
    private final ScheduleServiceModelDao scheduleServiceModelDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() takes a copy of the master's configuration, so the initIdentityScope(type)
        // call that follows applies only to this session.
        carBrandDaoConfig = daoConfigMap.get(CarBrandDao.class).clone();
        carBrandDaoConfig.initIdentityScope(type);

        carModelDaoConfig = daoConfigMap.get(CarModelDao.class).clone();
        carModelDaoConfig.initIdentityScope(type);

        scheduleServiceModelDaoConfig = daoConfigMap.get(ScheduleServiceModelDao.class).clone();
        scheduleServiceModelDaoConfig.initIdentityScope(type);

        carBrandDao = new CarBrandDao(carBrandDaoConfig, this);
        carModelDao = new CarModelDao(carModelDaoConfig, this);
        scheduleServiceModelDao = new ScheduleServiceModelDao(scheduleServiceModelDaoConfig, this);

        // Registration keys each DAO by entity class; AbstractDaoSession's generic insert, update
        // and load methods find the DAO this way.
        registerDao(CarBrand.class, carBrandDao);
        registerDao(CarModel.class, carModelDao);
        registerDao(ScheduleServiceModel.class, scheduleServiceModelDao);
    }

    /**
     * Clears each DAO configuration's identity scope.
     */
    public void clear() {
        // Afterwards, loads return freshly read objects rather than instances cached earlier in
        // this session.
        carBrandDaoConfig.getIdentityScope().clear();
        carModelDaoConfig.getIdentityScope().clear();
        scheduleServiceModelDaoConfig.getIdentityScope().clear();
    }

    public CarBrandDao getCarBrandDao() {
        return carBrandDao;
    }

    public CarModelDao getCarModelDao() {
        return carModelDao;
    }

    public ScheduleServiceModelDao getScheduleServiceModelDao() {
        return scheduleServiceModelDao;
    }

}
