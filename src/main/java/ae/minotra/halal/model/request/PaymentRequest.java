/*
 * Top-level payment body: contact email and phone, a token, and nested PaymentName, PaymentAddress
 * and PaymentOrder objects that Gson writes as JSON objects under name, address and order. It has
 * setters only. A nested part left unset is null, and Gson's default settings leave it out of the
 * JSON.
 */
package ae.minotra.halal.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("name")
    @Expose
    private PaymentName name;
    @SerializedName("address")
    @Expose
    private PaymentAddress address;
    @SerializedName("order")
    @Expose
    private PaymentOrder order;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(PaymentName name) {
        this.name = name;
    }

    public void setAddress(PaymentAddress address) {
        this.address = address;
    }

    public void setOrder(PaymentOrder order) {
        this.order = order;
    }
}
