/*
 * One poll question for an agenda item, with bilingual text and its answer options. agendaId
 * matches Agenda.getId, the same value getSpeakerQuestions takes for its agendaId path segment.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Survey implements Serializable {

    /**
     * id, agendaId and responseAlotTime are primitive ints, so any missing key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("agendaId")
    @Expose
    private int agendaId;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    @SerializedName("responseAlotTime")
    @Expose
    private int responseAlotTime;
    /**
     * Null rather than an empty list when "surveyOptions" is absent.
     */
    @SerializedName("surveyOptions")
    @Expose
    private List<SurveyOption> surveyOptions;

    public int getId() {
        return id;
    }

    public int getAgendaId() {
        return agendaId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public int getResponseAlotTime() {
        return responseAlotTime;
    }

    public List<SurveyOption> getSurveyOptions() {
        return surveyOptions;
    }
}
