/*
 * Mutable holder for one booked service: a name and five int values (service, sub-category and
 * type ids, a market price and a service price), each read and written through a plain getter and
 * setter with no validation.
 */
package cyvirel.com.model;

public class BookedServiceModel {

    /**
     * These fields are package-private, so same-package code can bypass the setters; a new
     * instance reads 0 for every int and null for the name until set.
     */
    int marketPrice, serviceID, serviceSubCategoryID, servicePrice, serviceType;
    String serviceName;

    public int getMarketPrice() {
        return marketPrice;
    }

    public int getServiceID() {
        return serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServicePrice() {
        return servicePrice;
    }

    public int getServiceSubCategoryID() {
        return serviceSubCategoryID;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePrice(int servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceSubCategoryID(int serviceSubCategoryID) {
        this.serviceSubCategoryID = serviceSubCategoryID;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
