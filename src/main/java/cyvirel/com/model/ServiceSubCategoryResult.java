/*
 * Gson fills subCategoryList from the reply's "data" array, beside what BaseResponseModel maps;
 * with no "data" key the getter returns null.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sub-category list response; "data" holds the array.
 */
public class ServiceSubCategoryResult extends BaseResponseModel {

    @SerializedName("data")
    List<ServiceSubCategory> subCategoryList;

    public List<ServiceSubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}
