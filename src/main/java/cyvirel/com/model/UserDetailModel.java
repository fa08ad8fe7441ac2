/*
 * Gson fills the seven fields from the server's user object by their JSON keys. Name, email,
 * gender and picture have setters and can be changed in place, while id, mobile and status have
 * none. setProfilePic writes the same field that getPicture reads, the one mapped to the "picture"
 * key.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

/**
 * Signed-in user as sent by the server and kept in the preferences.
 */
public class UserDetailModel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("email")
    String email;

    @SerializedName("mobile")
    String mobile;

    @SerializedName("gender")
    String gender;

    @SerializedName("picture")
    String picture;

    @SerializedName("status")
    int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPicture() {
        return picture;
    }

    public void setProfilePic(String picture) {
        this.picture = picture;
    }

    public int getStatus() {
        return status;
    }
}
