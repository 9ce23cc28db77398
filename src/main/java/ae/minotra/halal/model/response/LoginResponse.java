/*
 * Token reply of loginUser. Gson maps the snake_case keys "access_token" and "token_type" onto
 * camelCase fields. The two values joined with a space form the authorization argument that
 * ApiInterface calls take.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    /**
     * userId and registrationTypeId are Strings: a JSON number 12 arrives as "12". Calls that take
     * an Integer id, such as getMyFavourites, need Integer.parseInt, which throws
     * NumberFormatException on null.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("registrationTypeId")
    @Expose
    private String registrationTypeId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserId() {
        return userId;
    }

    public String getRegistrationTypeId() {
        return registrationTypeId;
    }
}
