/*
 * Gson model of one question on an agenda item, as listed by getQuestions for a given agendaId and
 * userId.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Question implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("agendaId")
    @Expose
    private Integer agendaId;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * Public, so callers read the English text directly; it is null when "questionEn" is absent.
     */
    @SerializedName("questionEn")
    @Expose
    public String questionEn;
}
