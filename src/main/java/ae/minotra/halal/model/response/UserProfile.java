/*
 * Gson model of the user that getUser returns for an Authorization header. It holds names, contact
 * details, status flags, ids for event, company, person and registration, and a nested role list
 * and company. Unlike most response models, every field here has a setter, so callers can change a
 * parsed profile in place. The Object and List<Object> fields keep whatever JSON shape arrives, so
 * readers must check the runtime type before casting.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for a user inside an event response. It is Serializable without a serialVersionUID,
 * so the stream form depends on the field list. For java.io serialization to succeed, roles and
 * company must hold Serializable objects.
 */
public class UserProfile implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Typed Object, so a JSON string arrives as a String, a number as a Double and a JSON null as
     * null; a cast to String fails for the other forms.
     */
    @SerializedName("lastLoginDate")
    @Expose
    private Object lastLoginDate;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * photo and photoFullPath are Object here, unlike the String photoFullPath of Person and
     * Company. String.valueOf on a missing value yields the text "null".
     */
    @SerializedName("photo")
    @Expose
    private Object photo;
    @SerializedName("photoFullPath")
    @Expose
    private Object photoFullPath;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    /**
     * eventId, personId and registrationTypeId are Object, so a numeric id such as 42 arrives as
     * Double 42.0. Converting with ((Number) value).intValue() gives 42, while a direct cast to
     * Integer throws ClassCastException.
     */
    @SerializedName("eventId")
    @Expose
    private Object eventId;
    /**
     * Unlike eventId and personId, this field is typed Integer. Gson reads a JSON number straight
     * into it, and a missing key leaves null.
     */
    @SerializedName("companyId")
    @Expose
    private Integer companyId;
    @SerializedName("personId")
    @Expose
    private Object personId;
    @SerializedName("registrationTypeId")
    @Expose
    private Object registrationTypeId;
    /**
     * Typed Object, so a nested JSON object becomes a map of its keys, while a plain number stays
     * a Double.
     */
    @SerializedName("registrationType")
    @Expose
    private Object registrationType;
    /**
     * Boxed and null when the key is absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("limitForEventsReached")
    @Expose
    private Boolean limitForEventsReached;
    /**
     * Elements of these List<Object> fields come from Gson's generic adapter, so each JSON object
     * becomes a map rather than a typed class. Both lists stay null when the key is absent.
     */
    @SerializedName("userActionsTakens")
    @Expose
    private List<Object> userActionsTakens = null;
    /**
     * Typed Object, so the JSON form decides the runtime type: an array becomes a List and an
     * object becomes a map.
     */
    @SerializedName("userActions")
    @Expose
    private Object userActions;
    /**
     * Role declares no fields, so each element becomes an empty Role whatever keys the JSON
     * element had.
     */
    @SerializedName("roles")
    @Expose
    private List<Role> roles = null;
    /**
     * Typed as Company, so Gson builds a full Company, with its nested Address when present; it is
     * null when the key is absent.
     */
    @SerializedName("company")
    @Expose
    private Company company;
    @SerializedName("userCompanies")
    @Expose
    private List<Object> userCompanies = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Object getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Object lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public Object getPhotoFullPath() {
        return photoFullPath;
    }

    public void setPhotoFullPath(Object photoFullPath) {
        this.photoFullPath = photoFullPath;
    }

    /**
     * Returns the boxed flag. A missing "isActive" key gives null, so
     * Boolean.TRUE.equals(getActive()) avoids the NullPointerException that unboxing would throw.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Object getEventId() {
        return eventId;
    }

    public void setEventId(Object eventId) {
        this.eventId = eventId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Object getPersonId() {
        return personId;
    }

    public void setPersonId(Object personId) {
        this.personId = personId;
    }

    /**
     * Returns the raw value, so a JSON number comes back as a Double: 3 reads as 3.0, and
     * String.valueOf gives "3.0".
     */
    public Object getRegistrationTypeId() {
        return registrationTypeId;
    }

    public void setRegistrationTypeId(Object registrationTypeId) {
        this.registrationTypeId = registrationTypeId;
    }

    public Object getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(Object registrationType) {
        this.registrationType = registrationType;
    }

    public Boolean getLimitForEventsReached() {
        return limitForEventsReached;
    }

    public void setLimitForEventsReached(Boolean limitForEventsReached) {
        this.limitForEventsReached = limitForEventsReached;
    }

    public List<Object> getUserActionsTakens() {
        return userActionsTakens;
    }

    public void setUserActionsTakens(List<Object> userActionsTakens) {
        this.userActionsTakens = userActionsTakens;
    }

    public Object getUserActions() {
        return userActions;
    }

    public void setUserActions(Object userActions) {
        this.userActions = userActions;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public List<Object> getUserCompanies() {
        return userCompanies;
    }

    public void setUserCompanies(List<Object> userCompanies) {
        this.userCompanies = userCompanies;
    }
}
