package cyvirel.com.model;

import java.util.Map;

import org.a.a.c.d_2;
import org.a.a.c_2;
import org.a.a.d.a_2;

/**
 * Holds one DAO per entity, each built on its own copy of the shared configuration.
 */
public class DaoSession extends c_2 {

    private final a_2 carBrandDaoConfig;
    private final a_2 carModelDaoConfig;
    private final a_2 scheduleServiceModelDaoConfig;

    private final CarBrandDao carBrandDao;
    private final CarModelDao carModelDao;
    private final ScheduleServiceModelDao scheduleServiceModelDao;

    public DaoSession(org.a.a.b.a_2 db, d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // a() takes a copy of the master's configuration, so the a(type) call that follows applies
        // only to this session.
        carBrandDaoConfig = daoConfigMap.get(CarBrandDao.class).a();
        carBrandDaoConfig.a(type);

        carModelDaoConfig = daoConfigMap.get(CarModelDao.class).a();
        carModelDaoConfig.a(type);

        scheduleServiceModelDaoConfig = daoConfigMap.get(ScheduleServiceModelDao.class).a();
        scheduleServiceModelDaoConfig.a(type);

        // The DAOs are built only after their configs are prepared, because each constructor takes
        // its config.
        carBrandDao = new CarBrandDao(carBrandDaoConfig, this);
        carModelDao = new CarModelDao(carModelDaoConfig, this);
        scheduleServiceModelDao = new ScheduleServiceModelDao(scheduleServiceModelDaoConfig, this);

        // Maps each entity class to its DAO so the base session can route entity operations by
        // class.
        registerDao(CarBrand.class, carBrandDao);
        registerDao(CarModel.class, carModelDao);
        registerDao(ScheduleServiceModel.class, scheduleServiceModelDao);
    }

    /**
     * Clears each DAO configuration's b() object.
     */
    public void clear() {
        carBrandDaoConfig.b().a();
        carModelDaoConfig.b().a();
        scheduleServiceModelDaoConfig.b().a();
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
