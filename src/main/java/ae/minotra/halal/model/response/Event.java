/*
 * Maps one event record from JSON onto fields through Gson's SerializedName keys: paired English
 * and Arabic names and descriptions, dates as text, photo and logo paths, social links, audit
 * fields and nested user, type, company and person data. Getters and setters only pass values
 * through, with no checks or conversion. Wrapper types throughout mean a key missing from the JSON
 * leaves its field null.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Event implements Serializable {

    /**
     * Integer rather than int, so an absent id stays null and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * English and Arabic text sit side by side; choosing one for the current language is left to
     * callers.
     */
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    /**
     * Dates are kept as the raw strings from the JSON; nothing here parses them or checks their
     * format.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    /**
     * Object-typed fields take whatever JSON kind arrives: Gson gives a String for text, a Double
     * for any number, a Boolean, a map for an object, a list for an array, or null.
     */
    @SerializedName("badgePhoto")
    @Expose
    private Object badgePhoto;
    @SerializedName("badgePhotoFullPath")
    @Expose
    private Object badgePhotoFullPath;
    /**
     * Both the short form and the full-path form of each image are kept as received; neither is
     * built from the other here.
     */
    @SerializedName("bannerPhoto")
    @Expose
    private String bannerPhoto;
    @SerializedName("bannerPhotoFullPath")
    @Expose
    private String bannerPhotoFullPath;
    @SerializedName("descriptionEn")
    @Expose
    private String descriptionEn;
    @SerializedName("descriptionAr")
    @Expose
    private String descriptionAr;
    /**
     * These Boolean wrappers are null when the key is missing, so a test such as if
     * (getHasSponsors()) throws NullPointerException then, while Boolean.TRUE.equals(...) treats
     * null as false.
     */
    @SerializedName("hasSponsors")
    @Expose
    private Boolean hasSponsors;
    @SerializedName("hasExhibitors")
    @Expose
    private Boolean hasExhibitors;
    @SerializedName("hasSpeaker")
    @Expose
    private Boolean hasSpeaker;
    @SerializedName("hasPartners")
    @Expose
    private Boolean hasPartners;
    @SerializedName("hasVIP")
    @Expose
    private Boolean hasVIP;
    @SerializedName("sponsorsOnlineRegister")
    @Expose
    private Boolean sponsorsOnlineRegister;
    @SerializedName("exhibitorsOnlineRegister")
    @Expose
    private Boolean exhibitorsOnlineRegister;
    @SerializedName("speakerOnlineRegister")
    @Expose
    private Boolean speakerOnlineRegister;
    @SerializedName("partnersOnlineRegister")
    @Expose
    private Boolean partnersOnlineRegister;
    @SerializedName("vipOnlineRegister")
    @Expose
    private Boolean vipOnlineRegister;
    /**
     * createdOn and lastModified are strings while deletedOn is Object, so that one takes whatever
     * JSON type is sent, null included.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("lastModified")
    @Expose
    private String lastModified;
    @SerializedName("deletedOn")
    @Expose
    private Object deletedOn;
    /**
     * createdBy and modifiedBy are Integer ids, while deletedBy is Object, so a numeric id there
     * arrives as a Double.
     */
    @SerializedName("createdBy")
    @Expose
    private Integer createdBy;
    @SerializedName("deletedBy")
    @Expose
    private Object deletedBy;
    @SerializedName("modifiedBy")
    @Expose
    private Integer modifiedBy;
    @SerializedName("eventLogo")
    @Expose
    private String eventLogo;
    @SerializedName("eventLogoFullPath")
    @Expose
    private String eventLogoFullPath;
    /**
     * videoURL is a String while video and videoFullPath are Object, so reading those two as text
     * needs an instanceof check first.
     */
    @SerializedName("videoURL")
    @Expose
    private String videoURL;
    @SerializedName("video")
    @Expose
    private Object video;
    @SerializedName("videoFullPath")
    @Expose
    private Object videoFullPath;
    /**
     * Social links are stored exactly as received, with no URL checks.
     */
    @SerializedName("instagramURL")
    @Expose
    private String instagramURL;
    @SerializedName("facebookURL")
    @Expose
    private String facebookURL;
    @SerializedName("twitterURL")
    @Expose
    private String twitterURL;
    /**
     * Unlike the other social links this one is Object, so it is a String only at runtime and
     * callers cast it.
     */
    @SerializedName("linkedInURL")
    @Expose
    private Object linkedInURL;
    /**
     * Nested objects are parsed by Gson from the same JSON; Java serialization of an Event writes
     * them too, so UserProfile, EventType and EventPerson have to be Serializable as well, as
     * EventCompany is.
     */
    @SerializedName("user")
    @Expose
    private UserProfile user;
    /**
     * eventTypeId repeats the nested type's id as a plain field, and nothing here keeps the two in
     * step when either setter is used.
     */
    @SerializedName("eventType")
    @Expose
    private EventType eventType;
    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("eventCompanies")
    @Expose
    private List<EventCompany> eventCompanies = null;
    @SerializedName("eventPersons")
    @Expose
    private List<EventPerson> eventPersons = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the boxed id; == on two of these compares references, so values outside the small
     * Integer cache need equals.
     */
    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public Object getBadgePhoto() {
        return badgePhoto;
    }

    public void setBadgePhoto(Object badgePhoto) {
        this.badgePhoto = badgePhoto;
    }

    public Object getBadgePhotoFullPath() {
        return badgePhotoFullPath;
    }

    public void setBadgePhotoFullPath(Object badgePhotoFullPath) {
        this.badgePhotoFullPath = badgePhotoFullPath;
    }

    public String getBannerPhoto() {
        return bannerPhoto;
    }

    public void setBannerPhoto(String bannerPhoto) {
        this.bannerPhoto = bannerPhoto;
    }

    public String getBannerPhotoFullPath() {
        return bannerPhotoFullPath;
    }

    public void setBannerPhotoFullPath(String bannerPhotoFullPath) {
        this.bannerPhotoFullPath = bannerPhotoFullPath;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public Boolean getHasSponsors() {
        return hasSponsors;
    }

    public void setHasSponsors(Boolean hasSponsors) {
        this.hasSponsors = hasSponsors;
    }

    public Boolean getHasExhibitors() {
        return hasExhibitors;
    }

    public void setHasExhibitors(Boolean hasExhibitors) {
        this.hasExhibitors = hasExhibitors;
    }

    public Boolean getHasSpeaker() {
        return hasSpeaker;
    }

    public void setHasSpeaker(Boolean hasSpeaker) {
        this.hasSpeaker = hasSpeaker;
    }

    public Boolean getHasPartners() {
        return hasPartners;
    }

    public void setHasPartners(Boolean hasPartners) {
        this.hasPartners = hasPartners;
    }

    /**
     * Like the other has flags, returns null rather than false for an absent key.
     */
    public Boolean getHasVIP() {
        return hasVIP;
    }

    public void setHasVIP(Boolean hasVIP) {
        this.hasVIP = hasVIP;
    }

    /**
     * Each OnlineRegister flag is stored apart from its has flag; nothing here ties them, so a
     * true register flag can sit beside a false or null has flag.
     */
    public Boolean getSponsorsOnlineRegister() {
        return sponsorsOnlineRegister;
    }

    public void setSponsorsOnlineRegister(Boolean sponsorsOnlineRegister) {
        this.sponsorsOnlineRegister = sponsorsOnlineRegister;
    }

    public Boolean getExhibitorsOnlineRegister() {
        return exhibitorsOnlineRegister;
    }

    public void setExhibitorsOnlineRegister(Boolean exhibitorsOnlineRegister) {
        this.exhibitorsOnlineRegister = exhibitorsOnlineRegister;
    }

    public Boolean getSpeakerOnlineRegister() {
        return speakerOnlineRegister;
    }

    public void setSpeakerOnlineRegister(Boolean speakerOnlineRegister) {
        this.speakerOnlineRegister = speakerOnlineRegister;
    }

    public Boolean getPartnersOnlineRegister() {
        return partnersOnlineRegister;
    }

    public void setPartnersOnlineRegister(Boolean partnersOnlineRegister) {
        this.partnersOnlineRegister = partnersOnlineRegister;
    }

    public Boolean getVipOnlineRegister() {
        return vipOnlineRegister;
    }

    public void setVipOnlineRegister(Boolean vipOnlineRegister) {
        this.vipOnlineRegister = vipOnlineRegister;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public Object getDeletedOn() {
        return deletedOn;
    }

    public void setDeletedOn(Object deletedOn) {
        this.deletedOn = deletedOn;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Object getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    public String getEventLogoFullPath() {
        return eventLogoFullPath;
    }

    public void setEventLogoFullPath(String eventLogoFullPath) {
        this.eventLogoFullPath = eventLogoFullPath;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public Object getVideo() {
        return video;
    }

    public void setVideo(Object video) {
        this.video = video;
    }

    public Object getVideoFullPath() {
        return videoFullPath;
    }

    public void setVideoFullPath(Object videoFullPath) {
        this.videoFullPath = videoFullPath;
    }

    public String getInstagramURL() {
        return instagramURL;
    }

    public void setInstagramURL(String instagramURL) {
        this.instagramURL = instagramURL;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public void setTwitterURL(String twitterURL) {
        this.twitterURL = twitterURL;
    }

    public Object getLinkedInURL() {
        return linkedInURL;
    }

    public void setLinkedInURL(Object linkedInURL) {
        this.linkedInURL = linkedInURL;
    }

    /**
     * Returns the nested UserProfile, or null when the JSON had no user object.
     */
    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns the stored list itself, so changes made through it change this Event; it may be
     * null.
     */
    public List<EventCompany> getEventCompanies() {
        return eventCompanies;
    }

    public void setEventCompanies(List<EventCompany> eventCompanies) {
        this.eventCompanies = eventCompanies;
    }

    public List<EventPerson> getEventPersons() {
        return eventPersons;
    }

    /**
     * Stores the passed list reference without copying, so later changes to that list show up
     * here.
     */
    public void setEventPersons(List<EventPerson> eventPersons) {
        this.eventPersons = eventPersons;
    }
}
