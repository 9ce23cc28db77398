/*
 * Holds one agenda entry of an event session: speaker name, image, rating and short description,
 * the agenda start time and an id, all as text. Gson fills the fields from snake_case JSON keys
 * through SerializedName, and Serializable lets the object go through Java serialization.
 */
package ae.minotra.halal.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventSessionAgendaModel implements Serializable {

    @SerializedName("speaker_name")
    @Expose
    private String mSpeakerName;
    @SerializedName("speaker_profile_image")
    @Expose
    private String mSpeakerProfileImage;
    /**
     * The rating here and the start time below stay strings exactly as received; any number or
     * time parsing is left to callers.
     */
    @SerializedName("speaker_rating")
    @Expose
    private String mSpeakerRating;
    @SerializedName("agenda_start_time")
    @Expose
    private String mAgendaStartTime;
    @SerializedName("speaker_short_description")
    @Expose
    private String mSpeakerShortDescription;
    @SerializedName("id")
    @Expose
    private String mId;

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setSpeakerName(String speakerName){
        mSpeakerName = speakerName;
    }

    public String getSpeakerName(){
        return mSpeakerName;
    }

    public String getSpeakerProfileImage() {
        return mSpeakerProfileImage;
    }

    public void setSpeakerProfileImage(String speakerProfileImage) {
        mSpeakerProfileImage = speakerProfileImage;
    }

    public String getSpeakerRating() {
        return mSpeakerRating;
    }

    public void setSpeakerRating(String speakerRating) {
        mSpeakerRating = speakerRating;
    }


    public String getAgendaStartTime() {
        return mAgendaStartTime;
    }

    public void setAgendaStartTime(String agendaStartTime) {
        mAgendaStartTime = agendaStartTime;
    }


    public String getSpeakerShortDescription() {
        return mSpeakerShortDescription;
    }

    public void setSpeakerShortDescription(String speakerShortDescription) {
        mSpeakerShortDescription = speakerShortDescription;
    }




}
