/*
 * Envelope for getHistory; getData returns the list Gson read from the "data" key, or null when
 * the key was absent.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private List<History> data;

    public List<History> getData() {
        return data;
    }
}
