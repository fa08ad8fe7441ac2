/*
 * Response wrapper whose "data" key holds a JSON array, which Gson turns into a list of MyCarModel
 * entries; the list is null if the key is absent.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCarModelResult extends BaseResponseModel{

    @SerializedName("data")
    List<MyCarModel> myCarModels;

    public List<MyCarModel> getMyCarModels() {
        return myCarModels;
    }

    public void setMyCarModels(List<MyCarModel> myCarModels) {
        this.myCarModels = myCarModels;
    }
}
