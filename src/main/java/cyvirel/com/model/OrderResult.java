/*
 * Response wrapper that maps its "data" object to an OrderDetail, so getOrderDetail().getOrderID()
 * yields the order id.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class OrderResult extends BaseResponseModel {

    @SerializedName("data")
    OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }
}
