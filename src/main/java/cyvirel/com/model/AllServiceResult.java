package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Service category list response; "data" holds the array.
 */
public class AllServiceResult extends BaseResponseModel {

    @SerializedName("data")
    List<ServiceModel> list;

    public List<ServiceModel> getList() {
        return list;
    }
}
