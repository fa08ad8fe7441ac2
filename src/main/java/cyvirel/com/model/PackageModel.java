/*
 * Gson maps one package object onto these fields and reads its nested "price" object into
 * PackagePrice, so the JSON carries a "price" key at two levels.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * A scheduled-service package with its prices.
 */
public class PackageModel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("service_id")
    int serviceID;

    @SerializedName("price")
    PackagePrice price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getServiceID() {
        return serviceID;
    }

    public PackagePrice getPrice() {
        return price;
    }

    /**
     * Both amounts are int, so Gson needs whole numbers in the inner object, and a missing key
     * reads as 0.
     */
    public static class PackagePrice {

        @SerializedName("price")
        int price;

        @SerializedName("market_price")
        int marketPrice;

        public int getPrice() {
            return price;
        }

        public int getMarketPrice() {
            return marketPrice;
        }
    }
}
