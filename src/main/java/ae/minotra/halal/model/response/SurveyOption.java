/*
 * One answer option of a Survey: a bilingual label plus a selected flag set on the client.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyOption implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    /**
     * Has no annotation and starts false unless the JSON holds "selected". setSelected changes it
     * in place, so the same Survey instance carries the choice.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
