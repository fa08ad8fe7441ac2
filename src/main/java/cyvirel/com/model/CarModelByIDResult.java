/*
 * Response wrapper whose JSON data object is deserialized into a single CarModel, alongside
 * BaseResponseModel's fields.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class CarModelByIDResult extends BaseResponseModel{

    @SerializedName("data")
    CarModel carModel;

    public CarModel getCarModel() {
        return carModel;
    }

    public void setCarModel(CarModel carModel) {
        this.carModel = carModel;
    }
}
