/*
 * Gson-mapped holder that splits a history payload into package entries under the JSON key "sch"
 * and non-package services under "non"; a key absent from the JSON leaves its list null.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryServicesModel {

    //for packages
    @SerializedName("sch")
    List<PackageModel> schList;

    //for non packages services
    @SerializedName("non")
    List<ServiceSubCategory> nonList;

    public List<ServiceSubCategory> getNonList() {
        return nonList;
    }
    public void setNonList(List<ServiceSubCategory> nonList) {
        this.nonList = nonList;
    }

    public List<PackageModel> getSchList() {
        return schList;
    }

    public void setSchList(List<PackageModel> schList) {
        this.schList = schList;
    }
}
