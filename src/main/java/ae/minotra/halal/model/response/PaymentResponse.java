/*
 * Carries the JSON reply of a payment request: a payment reference, a loosely typed reference
 * value and a URL, each exposed through plain accessors.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    /**
     * Bound to the all-lowercase key paymentref, so the JSON must use exactly that spelling for
     * Gson to fill it.
     */
    @SerializedName("paymentref")
    @Expose
    private String paymentref;
    /**
     * Typed as Object, so it may be a String, Double, map or list depending on the JSON, or null.
     */
    @SerializedName("reference")
    @Expose
    private Object reference;
    @SerializedName("url")
    @Expose
    private String url;

    public Object getReference() {
        return reference;
    }

    public void setReference(Object reference) {
        this.reference = reference;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPaymentref() {
        return paymentref;
    }

    public void setPaymentref(String paymentref) {
        this.paymentref = paymentref;
    }

}
