/*
 * Groups agenda entries under one event session with its title and id, filled by Gson from session
 * JSON that nests an event_session_agendas array.
 */
package ae.minotra.halal.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventSessionsModel implements Serializable {

    @SerializedName("event_session_title")
    @Expose
    private String mEventSessionTitle;
    @SerializedName("id")
    @Expose
    private String mEventSessionId;

    /**
     * Starts as an empty list, so JSON without this key still yields a list; an explicit JSON null
     * or a null passed to the setter replaces it with null.
     */
    @SerializedName("event_session_agendas")
    @Expose
    private List<EventSessionAgendaModel> mEventSessionAgendaList = new ArrayList<>();

    public void setId(String mEventSessionId) {
        this.mEventSessionId = mEventSessionId;
    }

    public String getId() {
        return mEventSessionId;
    }

    public void setEventSessionTitle(String eventSessionTitle){
        mEventSessionTitle = eventSessionTitle;
    }

    public String getEventSessionTitle(){
        return mEventSessionTitle;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setEventSessionAgendas(List<EventSessionAgendaModel> eventSessionAgendaList) {
        mEventSessionAgendaList = eventSessionAgendaList;
    }

    public List<EventSessionAgendaModel> getEventSessionAgendas() {
        return mEventSessionAgendaList;
    }

}
