/*
 * Holds the order identifier that Gson reads from the JSON key "order_id", kept as a string.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    @SerializedName("order_id")
    String orderID;

    public String getOrderID() {
        return orderID;
    }
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

}
