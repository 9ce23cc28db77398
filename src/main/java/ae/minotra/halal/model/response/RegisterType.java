/*
 * One registration type from getRegisterLookups: an id paired with an English name.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterType implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    /**
     * Lets callers overwrite the label after parsing; this is the only field with a setter.
     */
    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
