/*
 * Serializable location: street, latitude and longitude kept as strings, plus State and Country
 * objects. Java serialization walks every non-transient field, so those nested types must also be
 * Serializable for an Address to be written out.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("state")
    @Expose
    private State state;
    @SerializedName("country")
    @Expose
    private Country country;

    public String getStreet() {
        return street;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public State getState() {
        return state;
    }

    public Country getCountry() {
        return country;
    }
}
