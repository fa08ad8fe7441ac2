/*
 * Plain pair of a location name and an active flag, both set in the constructor and changeable
 * through the setters; the flag's getter is named getActive.
 */
package cyvirel.com.model;

public class LocationModel {
    String locationName;

    boolean active;

    public LocationModel(String locationName, boolean active) {
        this.locationName = locationName;
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
