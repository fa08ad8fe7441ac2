package cyvirel.com.model;

import com.google.gson.a.c_2;

/**
 * The order id is kept as a string, as sent.
 */
public class OrderDetail {

    @c_2(a = "order_id")
    String orderID;

    public String getOrderID() {
        return orderID;
    }
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

}
