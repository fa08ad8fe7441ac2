/*
 * Price pair that Gson reads from the keys "price" and "market_price"; both are kept as strings
 * and are not parsed as numbers.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class PriceModel {
    @SerializedName("price")
    String ourPrice;

    @SerializedName("market_price")
    String marketPrice;

    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * Returns ourPrice, which holds the "price" key.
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
