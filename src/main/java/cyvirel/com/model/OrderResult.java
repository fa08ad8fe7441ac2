package cyvirel.com.model;

import com.google.gson.a.c_2;

/**
 * Order response; "data" holds the order detail.
 */
public class OrderResult extends BaseResponseModel {

    @c_2(a = "data")
    OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }
}
