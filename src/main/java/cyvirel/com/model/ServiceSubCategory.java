/*
 * One service item as Gson reads it from JSON; lists of it appear in HistoryServicesModel under
 * "non". Fields with no annotation, such as id, match JSON keys of the same name. When a key is
 * missing, a numeric field stays 0, while a string field or the price object stays null.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class ServiceSubCategory {

    @SerializedName("as_single_service")
    private int asSingleService;

    @SerializedName("custom_box")
    private int customBox;

    /**
     * button_type is kept as a free string rather than an enum, so any value the server sends is
     * accepted.
     */
    @SerializedName("button_type")
    private String buttonType;

    @SerializedName("savings_tips")
    String savingsTips;

    @SerializedName("recommended_freq")
    String recommendedFreq;

    @SerializedName("description")
    private String description;

    /**
     * Unannotated long read from the key "id"; unlike serviceID it is 64-bit.
     */
    private long id;

    @SerializedName("image_url")
    String imageUrl;

    public int getAsSingleService() {
        return asSingleService;
    }

    public void setAsSingleService(int asSingleService) {
        this.asSingleService = asSingleService;
    }

    /**
     * name and sub_service_name are separate JSON keys, kept in the separate fields name and
     * subCategoryName.
     */
    @SerializedName("name")
    private String name;

    /**
     * The "price" key holds a nested object rather than a number; Gson maps it through
     * PriceModel's "price" and "market_price" keys, and it is null when absent.
     */
    @SerializedName("price")
    PriceModel priceModel;

    @SerializedName("request_quote")
    int requestQuote;

    /**
     * Read from service_id, which is separate from this record's own id above.
     */
    @SerializedName("service_id")
    int serviceID;

    @SerializedName("status")
    private int status;

    /**
     * Read from "sub_service_name"; the field name differs from the key.
     */
    @SerializedName("sub_service_name")
    private String subCategoryName;

    public String getDescription() {
        return description;
    }


    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public PriceModel getPriceModel() {
        return priceModel;
    }

    public int getRequestQuote() {
        return requestQuote;
    }

    public int getServiceID() {
        return serviceID;
    }

    public int getStatus() {
        return status;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceModel(PriceModel priceModel) {
        this.priceModel = priceModel;
    }

    public void setRequestQuote(int requestQuote) {
        this.requestQuote = requestQuote;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public int getCustomBox() {
        return customBox;
    }

    public void setCustomBox(int customBox) {
        this.customBox = customBox;
    }

    public String getRecommendedFreq() {
        return recommendedFreq;
    }

    public void setRecommendedFreq(String recommendedFreq) {
        this.recommendedFreq = recommendedFreq;
    }

    public String getSavingsTips() {
        return savingsTips;
    }

    public void setSavingsTips(String savingsTips) {
        this.savingsTips = savingsTips;
    }
}
