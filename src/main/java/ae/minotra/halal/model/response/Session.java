/*
 * Named group of Agenda items, plus a selected flag that the client sets.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Session implements Serializable {

    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("agenda")
    @Expose
    private List<Agenda> agenda;
    private boolean selected;

    public String getNameEn() {
        return nameEn;
    }

    public List<Agenda> getAgenda() {
        return agenda;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
