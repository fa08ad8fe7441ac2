/*
 * Gson target for one past order: JSON keys map to fields through @SerializedName, and a nested
 * services object is deserialized into HistoryServicesModel. Every value except id and services is
 * kept as the raw string received, so dates, time slot, amount and statuses get no parsing or
 * checking here. The getters and setters just pass values through.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class HistoryModel {

    /**
     * It has no annotation, so it reads the JSON key id; a missing key leaves 0.
     */
    int id;
    @SerializedName("order_id")
    String orderID;
    @SerializedName("status")
    String status;

    @SerializedName("pick_date")
    String pickDate;
    @SerializedName("time_slot")
    String timeSlot;

    /**
     * A string, so callers must parse it before any arithmetic; a missing key gives null.
     */
    @SerializedName("amount")
    String amount;
    @SerializedName("buyer_name")
    String buyerName;

    @SerializedName("address")
    String address;
    /**
     * The key car_model fills modelName and car_name fills brandName; the JSON names differ from
     * the field names, so fields can be renamed freely as long as the annotations are kept.
     */
    @SerializedName("car_model")
    String modelName;

    @SerializedName("car_name")
    String brandName;
    /**
     * Gson matches key names exactly, so this camelCase key must stay as spelled, even though it
     * differs in style from the others.
     */
    @SerializedName("fuelType")
    String fuelType;

    @SerializedName("registration_no")
    String registrationNo;
    /**
     * A separate key from status; the two are stored side by side.
     */
    @SerializedName("service_status")
    String serviceStatus;

    @SerializedName("created_at")
    String createdAt;

    @SerializedName("services")
    HistoryServicesModel services;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFuelType() {
        return fuelType;
    }

    public int getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPickDate() {
        return pickDate;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public HistoryServicesModel getServices() {
        return services;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServices(HistoryServicesModel services) {
        this.services = services;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
