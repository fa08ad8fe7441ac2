/*
 * Response wrapper that maps the "data" array to a list of ScheduleServiceModel, the entry type
 * that ScheduleServiceModelDao stores; the list is null if the key is absent.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleServiceResult extends BaseResponseModel {

    @SerializedName("data")
    List<ScheduleServiceModel> scheduleServiceModelList;

    public List<ScheduleServiceModel> getScheduleServiceModelList() {
        return scheduleServiceModelList;
    }

    public void setScheduleServiceModelList(List<ScheduleServiceModel> scheduleServiceModelList) {
        this.scheduleServiceModelList = scheduleServiceModelList;
    }
}
