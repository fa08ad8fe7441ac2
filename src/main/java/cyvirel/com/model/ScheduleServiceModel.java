/*
 * Scheduled-service record with two uses: Gson fills it from JSON, where cat_id and the three
 * service-level keys map through annotations, and ScheduleServiceModelDao stores it in the
 * SCHEDULE_SERVICE_MODEL table and rebuilds it from rows. The DAO reads rows through the
 * eight-argument constructor and writes through the getters. For that reason, the constructor's
 * argument order and the field types here must match the DAO's column list.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleServiceModel {

    /**
     * Boxed so that null can mean "not yet stored"; the DAO then lets SQLite assign the key on
     * insert and writes the new row id back through setId.
     */
    private Long id;

    @SerializedName("cat_id")
    private int categoryID;

    private String name;
    /**
     * Unannotated, so Gson reads it from the key "available"; it is stored in a NOT NULL INTEGER
     * column.
     */
    int available;

    @SerializedName("general_service")
    private String generalService;

    @SerializedName("standard_services")
    private String standardServices;

    @SerializedName("comprehensive_service")
    private String comprehensiveService;

    private String description;
    /**
     * Argument order is id, categoryID, name, available, then the three service strings and
     * description, the same order as the table's columns 0 to 7.
     */
    public ScheduleServiceModel(Long id, int categoryID, String name,
            int available, String generalService, String standardServices,
            String comprehensiveService, String description) {
        this.id = id;
        this.categoryID = categoryID;
        this.name = name;
        this.available = available;
        this.generalService = generalService;
        this.standardServices = standardServices;
        this.comprehensiveService = comprehensiveService;
        this.description = description;
    }
    /**
     * No-argument constructor, through which Gson can create an instance before it fills the
     * fields.
     */
    public ScheduleServiceModel() {
    }
    public int getAvailable() {
        return this.available;
    }
    public int getCategoryID() {
        return this.categoryID;
    }
    public String getComprehensiveService() {
        return this.comprehensiveService;
    }
    public String getDescription() {
        return this.description;
    }
    public String getGeneralService() {
        return this.generalService;
    }
    public Long getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public String getStandardServices() {
        return this.standardServices;
    }
    public void setAvailable(int available) {
        this.available = available;
    }
    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }
    public void setComprehensiveService(String comprehensiveService) {
        this.comprehensiveService = comprehensiveService;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setGeneralService(String generalService) {
        this.generalService = generalService;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setStandardServices(String standardServices) {
        this.standardServices = standardServices;
    }
}
