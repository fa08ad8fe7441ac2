package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package price response; "data" holds the array.
 */
public class PackageResult extends BaseResponseModel {

    @SerializedName("data")
    List<PackageModel> data;

    public List<PackageModel> getData() {
        return data;
    }
}
