/*
 * Gson maps one service object onto these four fields through their @SerializedName keys; the
 * class offers getters only and no setters.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * One service category; pack 1 marks the scheduled-package category.
 */
public class ServiceModel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("img")
    String img;

    @SerializedName("pack")
    int pack;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPack() {
        return pack;
    }
}
