/*
 * Holds two lists of event data, read by Gson from the JSON keys currentWeek and next.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CompanyEvents implements Serializable {

    /**
     * Stays null, not empty, when the JSON lacks the key, so iterating it unchecked fails.
     */
    @SerializedName("currentWeek")
    private List<EventData> currentWeek = null;
    @SerializedName("next")
    private List<EventData> next = null;

    public List<EventData> getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(List<EventData> currentWeek) {
        this.currentWeek = currentWeek;
    }

    public List<EventData> getNext() {
        return next;
    }

    public void setNext(List<EventData> next) {
        this.next = next;
    }

}
