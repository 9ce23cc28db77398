/*
 * Gson model of a company: a bilingual name, phone, email, photo path and a nested Address. It is
 * reached through UserCompany and UserProfile.company. It has only getters, so its values change
 * only when the JSON is parsed again.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Company implements Serializable {

    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("photoFullPath")
    @Expose
    private String photoFullPath;
    /**
     * Serializing a Company with java.io also writes this object, so Address must be Serializable
     * as well.
     */
    @SerializedName("address")
    @Expose
    private Address address;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoFullPath() {
        return photoFullPath;
    }

    public Address getAddress() {
        return address;
    }
}
