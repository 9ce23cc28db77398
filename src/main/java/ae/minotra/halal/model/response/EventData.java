/*
 * Holds one event as a plain data object whose fields map to JSON keys through Gson's
 * SerializedName annotations, so a Gson instance fills it by reflection and the accessors only
 * read or replace those fields. The record mixes scalar details (names in two languages, dates
 * kept as text, media paths, social links), per-role feature flags and counts, and nested
 * collections for agenda, sessions, addresses, companies, persons and surveys. No accessor
 * validates, converts or copies anything, so every value is exactly what was decoded or last set.
 * Nothing here depends on call order.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can be written with Java serialization, for example to
 * pass between components. That write also covers the nested user and list elements, so their
 * runtime objects must be serializable too, or writeObject throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing a
 * field changes it, and bytes written earlier then fail to read with InvalidClassException.
 */
public class EventData implements Serializable {

    @SerializedName("participantFees")
    private Double participantFees;
    /**
     * A primitive boolean, unlike the other flags, so a missing or skipped key leaves it false
     * rather than null. Callers therefore cannot tell "no payment" from "not sent".
     */
    @SerializedName("hasPayment")
    private boolean hasPayment;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    /**
     * Dates are kept as raw strings and never parsed here, so any ordering or comparison must
     * parse them first, in whatever format the server sends.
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
     * Typed as Object, so Gson's generic adapter picks the runtime type from the JSON token. A
     * string arrives as String, a number as Double (5 becomes 5.0), an object as a map and an
     * array as a list. JSON null or a missing key leaves null, so callers must check the type
     * before casting.
     */
    @SerializedName("badgePhoto")
    @Expose
    private Object badgePhoto;
    @SerializedName("badgePhotoFullPath")
    @Expose
    private Object badgePhotoFullPath;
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
     * Boxed Booleans, so each of these flags is null when absent. Auto-unboxing a null, as in if
     * (event.getHasSponsors()), throws NullPointerException; compare with Boolean.TRUE.equals(...)
     * instead.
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
    /**
     * The online-register flags follow the same null rule as the has-flags above. Nothing in this
     * class ties a register flag to its matching has-flag, so both must be checked separately.
     */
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
     * Audit timestamps, stored as text exactly as received.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("lastModified")
    @Expose
    private String lastModified;
    /**
     * Object-typed like the photo fields, so its runtime class depends on the JSON token and it
     * stays null when not sent.
     */
    @SerializedName("deletedOn")
    @Expose
    private Object deletedOn;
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
    @SerializedName("videoURL")
    @Expose
    private String videoURL;
    @SerializedName("video")
    @Expose
    private Object video;
    @SerializedName("videoFullPath")
    @Expose
    private Object videoFullPath;
    @SerializedName("instagramURL")
    @Expose
    private String instagramURL;
    @SerializedName("facebookURL")
    @Expose
    private String facebookURL;
    @SerializedName("twitterURL")
    @Expose
    private String twitterURL;
    @SerializedName("linkedInURL")
    @Expose
    private Object linkedInURL;
    @SerializedName("themeURL")
    @Expose
    private String themeURL;
    /**
     * Counts are boxed Integers and are null when absent, not 0. They are stored independently of
     * the lists below, so a count need not equal the size of the matching list.
     */
    @SerializedName("speakersCount")
    @Expose
    private Integer speakersCount;
    @SerializedName("vipCount")
    @Expose
    private Integer vipCount;
    @SerializedName("registeredUsersCount")
    @Expose
    private Integer registeredUsersCount;
    @SerializedName("sponsorsCount")
    @Expose
    private Integer sponsorsCount;
    @SerializedName("partnersCount")
    @Expose
    private Integer partnersCount;
    @SerializedName("exhibitorsCount")
    @Expose
    private Integer exhibitorsCount;
    @SerializedName("sessionCount")
    @Expose
    private Integer sessionCount;
    /**
     * A single nested profile object decoded by Gson; it stays null when the key is missing or
     * null.
     */
    @SerializedName("user")
    @Expose
    private UserProfile user;
    /**
     * The six lists start as null, not empty. A missing key therefore leaves null, while [] yields
     * an empty list, so callers must null-check before iterating or calling size().
     */
    @SerializedName("agenda")
    @Expose
    private List<Agenda> agenda = null;
    @SerializedName("sessions")
    @Expose
    private List<Session> sessions = null;
    @SerializedName("eventAddresses")
    @Expose
    private List<EventAddress> eventAddresses = null;
    @SerializedName("eventCompanies")
    @Expose
    private List<EventCompany> eventCompanies = null;
    @SerializedName("eventPersons")
    @Expose
    private List<EventPerson> eventPersons = null;
    @SerializedName("surveys")
    @Expose
    private List<Survey> surveys = null;

    /**
     * The getter is named isHasPayment because the field is a primitive boolean. It never returns
     * null, and absent data reads as false.
     */
    public boolean isHasPayment() {
        return hasPayment;
    }

    public void setHasPayment(boolean hasPayment) {
        this.hasPayment = hasPayment;
    }

    /**
     * Returns the boxed value, so it may be null; unboxing it for arithmetic needs a check first.
     */
    public Double getParticipantFees() {
        return participantFees;
    }

    public void setParticipantFees(Double participantFees) {
        this.participantFees = participantFees;
    }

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

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    /**
     * Returns whatever runtime object Gson produced, or null; the declared type gives no guarantee
     * beyond Object.
     */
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

    /**
     * Returns the boxed flag unchanged, so it may be null, as noted on the field.
     */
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

    public Boolean getHasVIP() {
        return hasVIP;
    }

    public void setHasVIP(Boolean hasVIP) {
        this.hasVIP = hasVIP;
    }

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

    public String getThemeURL() {
        return themeURL;
    }

    public void setThemeURL(String themeURL) {
        this.themeURL = themeURL;
    }

    public Integer getSpeakersCount() {
        return speakersCount;
    }

    public void setSpeakersCount(Integer speakersCount) {
        this.speakersCount = speakersCount;
    }

    public Integer getVipCount() {
        return vipCount;
    }

    public void setVipCount(Integer vipCount) {
        this.vipCount = vipCount;
    }

    public Integer getRegisteredUsersCount() {
        return registeredUsersCount;
    }

    public void setRegisteredUsersCount(Integer registeredUsersCount) {
        this.registeredUsersCount = registeredUsersCount;
    }

    public Integer getSponsorsCount() {
        return sponsorsCount;
    }

    public void setSponsorsCount(Integer sponsorsCount) {
        this.sponsorsCount = sponsorsCount;
    }

    public Integer getPartnersCount() {
        return partnersCount;
    }

    public void setPartnersCount(Integer partnersCount) {
        this.partnersCount = partnersCount;
    }

    public Integer getExhibitorsCount() {
        return exhibitorsCount;
    }

    public void setExhibitorsCount(Integer exhibitorsCount) {
        this.exhibitorsCount = exhibitorsCount;
    }

    public Integer getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(Integer sessionCount) {
        this.sessionCount = sessionCount;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it also change
     * this event's agenda. It may be null.
     */
    public List<Agenda> getAgenda() {
        return agenda;
    }

    /**
     * Stores the reference it is given without copying, so later changes to the caller's list show
     * through here. Passing null restores the missing state.
     */
    public void setAgenda(List<Agenda> agenda) {
        this.agenda = agenda;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    public List<EventAddress> getEventAddresses() {
        return eventAddresses;
    }

    public void setEventAddresses(List<EventAddress> eventAddresses) {
        this.eventAddresses = eventAddresses;
    }

    public List<EventCompany> getEventCompanies() {
        return eventCompanies;
    }

    public void setEventCompanies(List<EventCompany> eventCompanies) {
        this.eventCompanies = eventCompanies;
    }

    public List<EventPerson> getEventPersons() {
        return eventPersons;
    }

    public void setEventPersons(List<EventPerson> eventPersons) {
        this.eventPersons = eventPersons;
    }

    public List<Survey> getSurveys() {
        return surveys;
    }

    /**
     * Replaces the survey list reference as is; the same sharing rule as setAgenda applies to
     * every list setter here.
     */
    public void setSurveys(List<Survey> surveys) {
        this.surveys = surveys;
    }

}
