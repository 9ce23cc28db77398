/*
 * Holds five int ids (agenda, event, survey, user and survey option), each set through its own
 * setter.
 */
package ae.minotra.halal.model.request;

public class PollsRequest {

    /**
     * With no SerializedName, a Gson serializer would use these capitalized field names as JSON
     * keys, and any id never set goes out as 0.
     */
    private int AgendaId;
    private int EventId;
    private int SurveyId;
    private int UserId;
    private int SurveyOptionId;

    public int getSurveyOptionId() {
        return SurveyOptionId;
    }

    public void setSurveyOptionId(int surveyOptionId) {
        SurveyOptionId = surveyOptionId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(int surveyId) {
        SurveyId = surveyId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public int getAgendaId() {
        return AgendaId;
    }

    public void setAgendaId(int agendaId) {
        AgendaId = agendaId;
    }
}
