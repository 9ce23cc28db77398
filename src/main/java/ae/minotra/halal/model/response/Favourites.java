/*
 * Holds one favourite entry as decoded from JSON, linking a user to an agenda item, with speaker
 * and event ids and a creation time. Its fields are public and also wrapped by plain getters and
 * setters, so both direct and accessor access reach the same values.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field is public, so code can bypass the accessors, and Gson reads or writes the fields
 * directly either way.
 */
public class Favourites {
    /**
     * All ids are boxed Integers and stay null when their keys are absent, so they need a check
     * before unboxing or comparing with ==.
     */
    @SerializedName("favoriteAgendaId")
    @Expose
    public Integer favoriteAgendaId;
    @SerializedName("userId")
    @Expose
    public Integer userId;
    @SerializedName("agendaId")
    @Expose
    public Integer agendaId;
    /**
     * Kept as the raw string sent in the JSON, with no parsing.
     */
    @SerializedName("createdOn")
    @Expose
    public String createdOn;
    @SerializedName("speakerId")
    @Expose
    public Integer speakerId;
    @SerializedName("eventId")
    @Expose
    public Integer eventId;

    public Integer getFavoriteAgendaId() {
        return favoriteAgendaId;
    }

    public void setFavoriteAgendaId(Integer favoriteAgendaId) {
        this.favoriteAgendaId = favoriteAgendaId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(Integer agendaId) {
        this.agendaId = agendaId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Integer getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(Integer speakerId) {
        this.speakerId = speakerId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }


}
