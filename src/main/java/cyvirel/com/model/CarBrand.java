/*
 * Entity for one CAR_BRAND row, which CarBrandDao binds through the getters and rebuilds through
 * the three-argument constructor.
 */
package cyvirel.com.model;

public class CarBrand {
    /**
     * Null until the row is inserted; CarBrandDao then writes the generated row id back through
     * setId.
     */
    private Long id;
    private String car_brand_id;
    private String car_brand_name;

    /**
     * Leaves all three fields null.
     */
    public CarBrand() {
    }

    public CarBrand(Long id, String car_brand_id, String car_brand_name) {
        this.id = id;
        this.car_brand_id = car_brand_id;
        this.car_brand_name = car_brand_name;
    }

    public String getCar_brand_id() {
        return this.car_brand_id;
    }

    public String getCar_brand_name() {
        return this.car_brand_name;
    }

    public Long getId() {
        return this.id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public void setId(Long id) {
        this.id = id;
    }


}
