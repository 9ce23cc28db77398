/*
 * Links one company to one event, mirroring a JSON record with the ids of both, stand location and
 * number, an approval flag, timestamps and the nested company, company type and package. Gson
 * fills the fields by their SerializedName keys; the getters and setters pass values through
 * unchanged.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventCompany  implements Serializable {

    /**
     * Integer ids stay null when their keys are absent, and unboxing such a null into an int
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("companyId")
    @Expose
    private Integer companyId;
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    /**
     * packageId and package are Object, so Gson fills them with whatever JSON type arrives, for
     * example a Double for a number or a map for an object.
     */
    @SerializedName("packageId")
    @Expose
    private Object packageId;
    @SerializedName("standLocation")
    @Expose
    private String standLocation;
    @SerializedName("standNumber")
    @Expose
    private String standNumber;
    /**
     * The accessors are named getApproved and setApproved, but Gson reads and writes the field
     * directly, so the JSON key isApproved comes only from SerializedName.
     */
    @SerializedName("isApproved")
    @Expose
    private Boolean isApproved;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    /**
     * Object while createdOn is String, so a timestamp here is a String only at runtime.
     */
    @SerializedName("lastModified")
    @Expose
    private Object lastModified;
    @SerializedName("companyTypeId")
    @Expose
    private Integer companyTypeId;
    @SerializedName("companyType")
    @Expose
    private CompanyType companyType;
    /**
     * The underscore is needed because package is a reserved word in Java; SerializedName still
     * maps the field to the JSON key package.
     */
    @SerializedName("package")
    @Expose
    private Object _package;
    /**
     * companyId is kept apart from this nested object, and neither setter updates the other.
     */
    @SerializedName("company")
    @Expose
    private Company company;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Object getPackageId() {
        return packageId;
    }

    public void setPackageId(Object packageId) {
        this.packageId = packageId;
    }

    public String getStandLocation() {
        return standLocation;
    }

    public void setStandLocation(String standLocation) {
        this.standLocation = standLocation;
    }

    public String getStandNumber() {
        return standNumber;
    }

    public void setStandNumber(String standNumber) {
        this.standNumber = standNumber;
    }

    public Boolean getApproved() {
        return isApproved;
    }

    public void setApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Object getLastModified() {
        return lastModified;
    }

    public void setLastModified(Object lastModified) {
        this.lastModified = lastModified;
    }

    public Integer getCompanyTypeId() {
        return companyTypeId;
    }

    public void setCompanyTypeId(Integer companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public CompanyType getCompanyType() {
        return companyType;
    }

    public void setCompanyType(CompanyType companyType) {
        this.companyType = companyType;
    }

    public Object get_package() {
        return _package;
    }

    public void set_package(Object _package) {
        this._package = _package;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
