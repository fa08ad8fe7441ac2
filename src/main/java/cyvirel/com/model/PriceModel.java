package cyvirel.com.model;

import com.google.gson.a.c_2;

/**
 * Both prices stay strings; callers must parse them before doing any arithmetic.
 */
public class PriceModel {
    @c_2(a = "price")
    String ourPrice;

    @c_2(a = "market_price")
    String marketPrice;

    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * The getter and setter names differ from the field, which is read under the key "price".
     */
    public String getPrice() {
        return ourPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPrice(String ourPrice) {
        this.ourPrice = ourPrice;
    }
}
