/*
 * Wrapper whose single field is the Company read from the "company" key; it is null when that key
 * is absent.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCompany implements Serializable {

    @SerializedName("company")
    @Expose
    private Company company;

    public Company getCompany() {
        return company;
    }
}
