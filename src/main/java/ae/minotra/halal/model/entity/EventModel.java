/*
 * Read-only event summary with an id, start date, banner photo path, and names in English and
 * Arabic for callers to pick by language. It has no setters or constructor, so its fields keep
 * their defaults unless filled from outside, for example by reflection.
 */
package ae.minotra.halal.model.entity;

public class EventModel {

    private int id;
    private String startDate;
    private String bannerPhotoFullPath;
    private String nameEn;
    private String nameAr;

    public int getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getBannerPhotoFullPath() {
        return bannerPhotoFullPath;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }
}
