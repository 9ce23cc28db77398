/*
 * Gson model of one agenda item: a bilingual title and description, its time window, date,
 * location and speaker Person. Gson fills the fields from the JSON keys and the class offers only
 * getters, so an instance does not change after parsing. Session holds lists of these.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Agenda implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("titleEn")
    @Expose
    private String titleEn;
    @SerializedName("titleAr")
    @Expose
    private String titleAr;
    @SerializedName("descriptionEn")
    @Expose
    private String descriptionEn;
    @SerializedName("descriptionAr")
    @Expose
    private String descriptionAr;
    /**
     * fromTime and toTime stay raw strings. DateUtil methods such as isTimeBetweenTwoTime parse
     * them and throw ParseException when one is null.
     */
    @SerializedName("fromTime")
    @Expose
    private String fromTime;
    @SerializedName("toTime")
    @Expose
    private String toTime;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("person")
    @Expose
    private Person person;

    public Integer getId() {
        return id;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public Person getPerson() {
        return person;
    }
}
