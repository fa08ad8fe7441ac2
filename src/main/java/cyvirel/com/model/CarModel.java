/*
 * Holds one car model's identity, its fuel values and a flat set of per-service strings. It has a
 * no-argument constructor for deserialization and a 33-argument constructor that sets every field
 * at once. The getters and setters are plain pass-throughs, listed alphabetically rather than in
 * declaration order, and none of them checks or converts a value. Adding a service takes a field
 * with its key, a getter and setter, and an extra parameter if the full constructor should still
 * set every field.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * Car model record used both as a Gson target and, with id, as a stored entity. Annotated fields
 * take their JSON names from @SerializedName. Unannotated fields (model, petrol, diesel, cng) rely
 * on the JSON key matching the field name. The service fields are held as strings exactly as
 * received, with no parsing here.
 */
public class CarModel {
    /**
     * A wrapper Long, so null can mark a model with no stored key; with no annotation, it would
     * also take a JSON key named id.
     */
    private Long id;
    /**
     * A primitive int: a missing car_model_id leaves 0, which cannot be told apart from a real id
     * of 0.
     */
    @SerializedName("car_model_id")
    private int carModelID;
    /**
     * Held as a String, like CarBrand.car_brand_id; comparing the two needs equals, since == on
     * strings checks identity.
     */
    @SerializedName("car_brand_id")
    private String carBrandID;
    private String model;
    /**
     * The fuel values are ints rather than the strings used for services; an absent key leaves 0,
     * and nothing here restricts the range.
     */
    private int petrol, diesel, cng;
    /**
     * Wash and detailing keys: each absent key leaves its field null, so readers of these getters
     * must handle null.
     */
    @SerializedName("car_wash")
    private String carWash;
    @SerializedName("interior_detail")
    private String interiorDetail;
    @SerializedName("car_exterior")
    private String carExterior;
    /**
     * The key is spelled tyre_dressingcar_cleaning and Gson matches it exactly; renaming the field
     * is harmless, but changing the annotation is not.
     */
    @SerializedName("tyre_dressingcar_cleaning")
    private String tyreDressingcarCleaning;
    @SerializedName("dry_cleaning")
    private String dryCleaning;

    /**
     * Wheel and tyre group; tyre_replacement appears under two keys, one here with wheel_care and
     * one below with custom_repair, each in its own field.
     */
    @SerializedName("wheel_alignment")
    private String wheelAlignment;
    @SerializedName("wheel_balancing")
    private String wheelBalancing;
    @SerializedName("flat_tyre")
    private String flatTyre;
    @SerializedName("tyre_dressing_wheel_care")
    private String tyreDressingWheelCare;
    @SerializedName("tyre_replacement_wheel_care")
    private String tyreReplacementWheelCare;
    @SerializedName("battery_replacement")
    private String batteryReplacement;
    @SerializedName("tyre_replacement_custom_repair")
    private String tyreReplacementCustomRepair;

    /**
     * Repair keys; values stay as received, so a string that looks numeric is never converted to a
     * number here.
     */
    @SerializedName("ac_repair")
    private String acRepair;
    @SerializedName("brake_repair")
    private String brakeRepair;
    @SerializedName("custom_repair")
    private String customRepair;

    /**
     * Body and appearance keys, followed by custom_request, all stored as plain strings.
     */
    @SerializedName("denting_painting")
    private String dentingPainting;
    @SerializedName("teflon_coating_body")
    private String teflonCoatingBody;

    @SerializedName("teflon_coating_underbody")
    private String teflonCoatingUnderbody;
    @SerializedName("headlight_restoration")
    private String headlightRestoration;
    @SerializedName("custom_request")
    private String customRequest;

    /**
     * The field comprehensiveServices is plural, while its key comprehensive_service is singular;
     * only the annotation decides what is read.
     */
    @SerializedName("general_service")
    private String generalService;
    @SerializedName("standard_service")
    private String standardService;
    @SerializedName("comprehensive_service")
    private String comprehensiveServices;

    /**
     * A second set of the three service keys with a 1 suffix, held in separate fields that are
     * independent of the unsuffixed set.
     */
    @SerializedName("general_service1")
    private String generalService1;
    @SerializedName("standard_service1")
    private String standardService1;
    @SerializedName("comprehensive_service1")
    private String comprehensiveService1;


    /**
     * Gson builds through this constructor, so every field starts at its default (null, or 0 for
     * the ints) before keys are applied.
     */
    public CarModel() {
    }

    /**
     * The arguments are assigned in declaration order: id, the two ids, model, the three fuel
     * ints, then 26 service strings. With so many adjacent String parameters, swapping two
     * compiles silently and stores a value under the wrong service.
     */
    public CarModel(Long id, int carModelID, String carBrandID, String model,
                    int petrol, int diesel, int cng, String carWash, String interiorDetail,
                    String carExterior, String tyreDressingcarCleaning, String dryCleaning,
                    String wheelAlignment, String wheelBalancing, String flatTyre,
                    String tyreDressingWheelCare, String tyreReplacementWheelCare,
                    String batteryReplacement, String tyreReplacementCustomRepair, String acRepair,
                    String brakeRepair, String customRepair, String dentingPainting,
                    String teflonCoatingBody, String teflonCoatingUnderbody,
                    String headlightRestoration, String customRequest, String generalService,
                    String standardService, String comprehensiveServices, String generalService1,
                    String standardService1, String comprehensiveService1) {
        // Every parameter is stored as given; null strings and a null id are accepted.
        this.id = id;
        this.carModelID = carModelID;
        this.carBrandID = carBrandID;
        this.model = model;
        this.petrol = petrol;
        this.diesel = diesel;
        this.cng = cng;
        this.carWash = carWash;
        this.interiorDetail = interiorDetail;
        this.carExterior = carExterior;
        this.tyreDressingcarCleaning = tyreDressingcarCleaning;
        this.dryCleaning = dryCleaning;
        this.wheelAlignment = wheelAlignment;
        this.wheelBalancing = wheelBalancing;
        this.flatTyre = flatTyre;
        this.tyreDressingWheelCare = tyreDressingWheelCare;
        this.tyreReplacementWheelCare = tyreReplacementWheelCare;
        this.batteryReplacement = batteryReplacement;
        this.tyreReplacementCustomRepair = tyreReplacementCustomRepair;
        this.acRepair = acRepair;
        this.brakeRepair = brakeRepair;
        this.customRepair = customRepair;
        this.dentingPainting = dentingPainting;
        this.teflonCoatingBody = teflonCoatingBody;
        this.teflonCoatingUnderbody = teflonCoatingUnderbody;
        this.headlightRestoration = headlightRestoration;
        this.customRequest = customRequest;
        this.generalService = generalService;
        this.standardService = standardService;
        this.comprehensiveServices = comprehensiveServices;
        this.generalService1 = generalService1;
        this.standardService1 = standardService1;
        this.comprehensiveService1 = comprehensiveService1;
    }

    /**
     * Returns null when ac_repair was absent from the JSON and never set.
     */
    public String getAcRepair() {
        return acRepair;
    }

    public String getBatteryReplacement() {
        return batteryReplacement;
    }

    public String getBrakeRepair() {
        return brakeRepair;
    }

    public String getCarBrandID() {
        return carBrandID;
    }

    public String getCarExterior() {
        return carExterior;
    }

    /**
     * Returns 0 when the key was absent.
     */
    public int getCarModelID() {
        return carModelID;
    }

    public String getCarWash() {
        return carWash;
    }

    public int getCng() {
        return cng;
    }

    public String getComprehensiveService1() {
        return comprehensiveService1;
    }

    /**
     * The getter keeps the plural field name, unlike getComprehensiveService1 and the JSON key.
     */
    public String getComprehensiveServices() {
        return comprehensiveServices;
    }

    public String getCustomRepair() {
        return customRepair;
    }

    public String getCustomRequest() {
        return customRequest;
    }

    public String getDentingPainting() {
        return dentingPainting;
    }

    public int getDiesel() {
        return diesel;
    }

    public String getDryCleaning() {
        return dryCleaning;
    }

    public String getFlatTyre() {
        return flatTyre;
    }

    public String getGeneralService() {
        return generalService;
    }

    public String getGeneralService1() {
        return generalService1;
    }

    public String getHeadlightRestoration() {
        return headlightRestoration;
    }

    /**
     * May be null; only setId, the full constructor or a JSON id key sets it.
     */
    public Long getId() {
        return id;
    }

    public String getInteriorDetail() {
        return interiorDetail;
    }

    public String getModel() {
        return model;
    }

    public int getPetrol() {
        return petrol;
    }

    public String getStandardService() {
        return standardService;
    }

    public String getStandardService1() {
        return standardService1;
    }

    public String getTeflonCoatingBody() {
        return teflonCoatingBody;
    }

    public String getTeflonCoatingUnderbody() {
        return teflonCoatingUnderbody;
    }

    public String getTyreDressingWheelCare() {
        return tyreDressingWheelCare;
    }

    public String getTyreDressingcarCleaning() {
        return tyreDressingcarCleaning;
    }

    public String getTyreReplacementCustomRepair() {
        return tyreReplacementCustomRepair;
    }

    public String getTyreReplacementWheelCare() {
        return tyreReplacementWheelCare;
    }

    public String getWheelAlignment() {
        return wheelAlignment;
    }

    public String getWheelBalancing() {
        return wheelBalancing;
    }

    /**
     * Setters store the value as given, including null; nothing ties a service string to the fuel
     * fields or the ids.
     */
    public void setAcRepair(String acRepair) {
        this.acRepair = acRepair;
    }

    public void setBatteryReplacement(String batteryReplacement) {
        this.batteryReplacement = batteryReplacement;
    }

    public void setBrakeRepair(String brakeRepair) {
        this.brakeRepair = brakeRepair;
    }

    public void setCarBrandID(String carBrandID) {
        this.carBrandID = carBrandID;
    }

    public void setCarExterior(String carExterior) {
        this.carExterior = carExterior;
    }

    public void setCarModelID(int carModelID) {
        this.carModelID = carModelID;
    }

    public void setCarWash(String carWash) {
        this.carWash = carWash;
    }

    public void setCng(int cng) {
        this.cng = cng;
    }

    public void setComprehensiveService1(String comprehensiveService1) {
        this.comprehensiveService1 = comprehensiveService1;
    }

    public void setComprehensiveServices(String comprehensiveServices) {
        this.comprehensiveServices = comprehensiveServices;
    }

    public void setCustomRepair(String customRepair) {
        this.customRepair = customRepair;
    }

    public void setCustomRequest(String customRequest) {
        this.customRequest = customRequest;
    }

    public void setDentingPainting(String dentingPainting) {
        this.dentingPainting = dentingPainting;
    }

    public void setDiesel(int diesel) {
        this.diesel = diesel;
    }

    public void setDryCleaning(String dryCleaning) {
        this.dryCleaning = dryCleaning;
    }

    public void setFlatTyre(String flatTyre) {
        this.flatTyre = flatTyre;
    }

    public void setGeneralService(String generalService) {
        this.generalService = generalService;
    }

    public void setGeneralService1(String generalService1) {
        this.generalService1 = generalService1;
    }

    public void setHeadlightRestoration(String headlightRestoration) {
        this.headlightRestoration = headlightRestoration;
    }

    /**
     * Overwrites the key with no check; passing null clears it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInteriorDetail(String interiorDetail) {
        this.interiorDetail = interiorDetail;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * There is no range check; any int is stored.
     */
    public void setPetrol(int petrol) {
        this.petrol = petrol;
    }

    public void setStandardService(String standardService) {
        this.standardService = standardService;
    }

    public void setStandardService1(String standardService1) {
        this.standardService1 = standardService1;
    }

    public void setTeflonCoatingBody(String teflonCoatingBody) {
        this.teflonCoatingBody = teflonCoatingBody;
    }

    public void setTeflonCoatingUnderbody(String teflonCoatingUnderbody) {
        this.teflonCoatingUnderbody = teflonCoatingUnderbody;
    }

    public void setTyreDressingWheelCare(String tyreDressingWheelCare) {
        this.tyreDressingWheelCare = tyreDressingWheelCare;
    }

    public void setTyreDressingcarCleaning(String tyreDressingcarCleaning) {
        this.tyreDressingcarCleaning = tyreDressingcarCleaning;
    }

    public void setTyreReplacementCustomRepair(String tyreReplacementCustomRepair) {
        this.tyreReplacementCustomRepair = tyreReplacementCustomRepair;
    }

    public void setTyreReplacementWheelCare(String tyreReplacementWheelCare) {
        this.tyreReplacementWheelCare = tyreReplacementWheelCare;
    }

    public void setWheelAlignment(String wheelAlignment) {
        this.wheelAlignment = wheelAlignment;
    }

    public void setWheelBalancing(String wheelBalancing) {
        this.wheelBalancing = wheelBalancing;
    }
}
