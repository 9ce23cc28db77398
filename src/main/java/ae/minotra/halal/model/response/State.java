/*
 * Gson model holding only a state's English name, which is null when "nameEn" is absent.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class State implements Serializable {

    @SerializedName("nameEn")
    @Expose
    private String nameEn;

    public String getNameEn() {
        return nameEn;
    }
}
