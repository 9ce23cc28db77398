/*
 * Envelope of getSpeakerQuestions: the Survey list, a success flag and an error message.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpeakerPollResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private List<Survey> data;
    /**
     * Primitive, so a reply without a "successed" key reads as false, just as a reported failure
     * would.
     */
    @SerializedName("successed")
    @Expose
    private boolean successed;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public List<Survey> getData() {
        return data;
    }

    public boolean getSuccessed() {
        return successed;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
