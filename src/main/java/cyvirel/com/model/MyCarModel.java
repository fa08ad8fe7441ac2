/*
 * One car record as Gson reads it from JSON. The annotations map snake_case keys to camelCase
 * fields, while brand, model and id have no annotation and so match keys of the same name under
 * Gson's default naming. Every numeric field is a primitive int, so a key missing from the JSON
 * leaves 0 rather than null.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class MyCarModel {

    /**
     * Display text of the brand; the numeric brand reference is carBrandId below.
     */
    String brand;

    String model;

    @SerializedName("year")
    int year;

    /**
     * Unannotated, so it is read from the key "id"; it stays 0 if the response omits it.
     */
    int id;

    @SerializedName("average_mileage")
    int averageMileage;

    @SerializedName("fuel_type")
    String fuelType;

    @SerializedName("odometer_reading")
    int odometerReading;

    @SerializedName("no_of_transaction")
    int noOfTransaction;

    /**
     * Both service dates are kept as the raw strings from the JSON and are never parsed here, so
     * their format is whatever the server sends.
     */
    @SerializedName("last_service_date")
    String lastServiceDate;

    @SerializedName("next_service_date")
    String nextServiceDate;

    @SerializedName("registration_no")
    String registrationNo;

    /**
     * Numeric references for model and brand, separate from the text fields brand and model above;
     * 0 also results when the key is absent.
     */
    @SerializedName("car_model_id")
    int carModelID;

    @SerializedName("car_brand_id")
    int carBrandId;

    public int getAverageMileage() {
        return averageMileage;
    }

    public String getBrand() {
        return brand;
    }

    public int getCarBrandId() {
        return carBrandId;
    }

    public int getCarModelID() {
        return carModelID;
    }

    public String getFuelType() {
        return fuelType;
    }

    public int getId() {
        return id;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public String getModel() {
        return model;
    }

    public String getNextServiceDate() {
        return nextServiceDate;
    }

    public int getNoOfTransaction() {
        return noOfTransaction;
    }

    public int getOdometerReading() {
        return odometerReading;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public int getYear() {
        return year;
    }

    public void setAverageMileage(int averageMileage) {
        this.averageMileage = averageMileage;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarModelID(int carModelID) {
        this.carModelID = carModelID;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNextServiceDate(String nextServiceDate) {
        this.nextServiceDate = nextServiceDate;
    }

    public void setNoOfTransaction(int noOfTransaction) {
        this.noOfTransaction = noOfTransaction;
    }

    public void setOdometerReading(int odometerReading) {
        this.odometerReading = odometerReading;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
