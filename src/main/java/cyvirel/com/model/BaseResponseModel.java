package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply envelope: a success flag and a message.
 */
public class BaseResponseModel {

    @SerializedName("status")
    boolean status;

    @SerializedName("message")
    String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
