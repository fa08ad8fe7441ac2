package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Car brand list response; "data" holds the array.
 */
public class CarBrandResult extends BaseResponseModel {

    @SerializedName("data")
    List<CarBrand> carBrandList;

    public List<CarBrand> getCarBrandList() {
        return carBrandList;
    }
}
