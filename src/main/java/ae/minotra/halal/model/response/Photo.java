/*
 * Describes one photo linked to an event, decoded from JSON by Gson and Serializable for Java
 * serialization. Its name, full path and ids are typed, while approval and both descriptions are
 * plain Objects whose runtime type follows whatever JSON token arrives. Accessors only read or
 * replace fields.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived id and breaks
 * reading bytes serialized earlier.
 */
public class Photo implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("photoName")
    @Expose
    private String photoName;
    @SerializedName("photoFullPath")
    @Expose
    private String photoFullPath;
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    /**
     * Object rather than Boolean, so a JSON true arrives as Boolean, a number as Double and a
     * missing key as null; callers must test the type before using it.
     */
    @SerializedName("approved")
    @Expose
    private Object approved;
    /**
     * Both description fields are Object-typed for the same reason, so read them with instanceof
     * String checks rather than a direct cast.
     */
    @SerializedName("descEn")
    @Expose
    private Object descEn;
    @SerializedName("descAr")
    @Expose
    private Object descAr;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getPhotoFullPath() {
        return photoFullPath;
    }

    public void setPhotoFullPath(String photoFullPath) {
        this.photoFullPath = photoFullPath;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    /**
     * Returns the decoded value unchanged, possibly null or of any JSON-derived type.
     */
    public Object getApproved() {
        return approved;
    }

    public void setApproved(Object approved) {
        this.approved = approved;
    }

    public Object getDescEn() {
        return descEn;
    }

    public void setDescEn(Object descEn) {
        this.descEn = descEn;
    }

    public Object getDescAr() {
        return descAr;
    }

    public void setDescAr(Object descAr) {
        this.descAr = descAr;
    }

}
