package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Car model list response; "data" holds the array.
 */
public class CarModelResult extends BaseResponseModel {

    @SerializedName("data")
    List<CarModel> carModelList;

    public List<CarModel> getCarModelList() {
        return carModelList;
    }
}
