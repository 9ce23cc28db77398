/*
 * Holds one attended-event entry from JSON: event names in two languages, a start date, the role
 * text and the user id. Fields are public and also have pass-through accessors that neither
 * convert nor validate values.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {

    @SerializedName("eventNameEn")
    @Expose
    public String eventNameEn;
    @SerializedName("eventNameAr")
    @Expose
    public String eventNameAr;
    @SerializedName("startDate")
    @Expose
    public String startDate;

    /**
     * A free-text role taken as sent; no set of allowed values is enforced here.
     */
    @SerializedName("attendedAs")
    @Expose
    public String attendedAs;

    /**
     * Boxed, so it stays null when the key is missing.
     */
    @SerializedName("userId")
    @Expose
    public Integer userId;

    public String getEventNameEn() {
        return eventNameEn;
    }

    public void setEventNameEn(String eventNameEn) {
        this.eventNameEn = eventNameEn;
    }

    public String getEventNameAr() {
        return eventNameAr;
    }

    public void setEventNameAr(String eventNameAr) {
        this.eventNameAr = eventNameAr;
    }

    public String getAttendedAs() {
        return attendedAs;
    }

    public void setAttendedAs(String attendedAs) {
        this.attendedAs = attendedAs;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Returns the date string untouched; sorting history by date needs parsing first.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


}
