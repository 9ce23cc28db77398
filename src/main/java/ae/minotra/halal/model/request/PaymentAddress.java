/*
 * Write-only address part of a payment request; Gson writes its fields under the keys city,
 * country and line1. @Expose matters only when Gson is built to exclude fields that lack it.
 */
package ae.minotra.halal.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentAddress {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("line1")
    @Expose
    private String line1;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }
}
