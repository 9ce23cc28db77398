/*
 * Delivers a request result: JSON with a tag on success, or an error message and response code.
 */
package ae.minotra.halal.main.listener;

import com.google.gson.JsonElement;

public interface VolleyCallbackListener {
    public void onSuccessResponse(JsonElement response, String TAG);
    public void onErrorResponse( String message, int responseCode);
}
