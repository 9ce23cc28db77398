/*
 * One entry of the list getCompanyLanguageApi returns: a record id, the language id and the nested
 * Language with its name.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LanguageResponse implements Serializable {

    /**
     * Primitive ints, so a missing "id" or "languageId" key reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("languageId")
    @Expose
    private int languageId;
    @SerializedName("language")
    @Expose
    private Language language;

    public int getId() {
        return id;
    }

    public int getLanguageId() {
        return languageId;
    }

    public Language getLanguage() {
        return language;
    }
}
