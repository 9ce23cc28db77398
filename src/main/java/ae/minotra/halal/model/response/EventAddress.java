/*
 * Wrapper whose only field is a nested Address read from the "address" key; it is null when that
 * key is absent.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventAddress implements Serializable {

    @SerializedName("address")
    @Expose
    private Address address;

    public Address getAddress() {
        return address;
    }
}
