/*
 * Sign-up body with the email, first and last name, the password entered twice, the phone number,
 * a registration type and an event id, each written under its camelCase JSON key.
 */
package ae.minotra.halal.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * password and confirmPassword are sent as two separate keys; nothing in this class compares
     * them.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Unlike the other fields, this starts as an empty string rather than null, so Gson writes the
     * key even when no type was set. It is the only field with a getter, which lets a caller check
     * which type was chosen.
     */
    @SerializedName("registrationTypeId")
    @Expose
    private String registrationTypeId = "";
    @SerializedName("eventId")
    @Expose
    private String eventId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegistrationTypeId() {
        return registrationTypeId;
    }

    public void setRegistrationTypeId(String registrationTypeId) {
        this.registrationTypeId = registrationTypeId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
