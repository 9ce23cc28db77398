/*
 * Order part of a payment request. Every field, including amount, is a string that Gson writes
 * under its annotated key, so a caller sets the amount as text such as "10.00". There are only
 * setters; fields left unset stay null, and Gson omits null fields unless its builder is set to
 * serialize nulls.
 */
package ae.minotra.halal.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOrder {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("cartid")
    @Expose
    private String cartid;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("paymentref")
    @Expose
    private String paymentref;
    @SerializedName("reference")
    @Expose
    private String reference;
    /**
     * The test flag is a string like the other fields, so it goes into the JSON quoted.
     */
    @SerializedName("test")
    @Expose
    private String test;
    @SerializedName("url")
    @Expose
    private String url;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaymentref(String paymentref) {
        this.paymentref = paymentref;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
