/*
 * Name part of a payment request, written as "forenames" and "surname". It has setters only, so it
 * is filled and then serialized.
 */
package ae.minotra.halal.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentName {

    @SerializedName("forenames")
    @Expose
    private String forenames;
    @SerializedName("surname")
    @Expose
    private String surname;

    public void setForenames(String forenames) {
        this.forenames = forenames;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
