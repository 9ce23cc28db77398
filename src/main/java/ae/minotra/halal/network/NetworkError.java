package ae.minotra.halal.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns a failed call into a message for the user.
 */
public class NetworkError {

    /**
     * The server's own message for an HTTP error ("error_description" of the token call, else
     * "Message"), else the HTTP status message; a plain network-failure text for anything else.
     */
    public static String handleError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            try {
                ResponseBody body = httpException.response().errorBody();
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                JsonElement message = json.has("error_description") ? json.get("error_description") : json.get("Message");
                if (message != null && message.isJsonPrimitive()) {
                    return message.getAsString();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return httpException.message();
        }
        return "Please check your internet connection";
    }
}
