/*
 * Gson fills historyModelList from the reply's "data" array, beside what BaseResponseModel maps;
 * with no "data" key the getter returns null.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Order history response; "data" holds the array.
 */
public class HistoryModelResult extends BaseResponseModel {

    @SerializedName("data")
    List<HistoryModel> historyModelList;

    public List<HistoryModel> getHistoryModelList() {
        return historyModelList;
    }
}
