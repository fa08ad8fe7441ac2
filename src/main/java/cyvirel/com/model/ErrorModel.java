package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an unsuccessful reply.
 */
public class ErrorModel {

    @SerializedName("error")
    String error;

    public String getError() {
        return error;
    }
}
