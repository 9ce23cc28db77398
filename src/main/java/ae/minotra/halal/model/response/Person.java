/*
 * Gson model of a person shown for an event or agenda item: a bilingual name, title and
 * description plus a photo path. Agenda and EventPerson nest it. Java.io serialization of either
 * one writes it along with them, which works because Person is Serializable too. Only getters are
 * offered.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Person implements Serializable {

    /**
     * Boxed, so a missing "id" key leaves null, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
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
    @SerializedName("photoFullPath")
    @Expose
    private String photoFullPath;

    public Integer getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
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

    public String getPhotoFullPath() {
        return photoFullPath;
    }
}
