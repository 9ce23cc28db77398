/*
 * Validation detail of a failed sign-up, nested inside SignUpErrorRequest.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelState implements Serializable {

    /**
     * The key is capitalized as "InvalidDataExceptionBase" and Gson matches it exactly; the list
     * stays null when the key is absent.
     */
    @SerializedName("InvalidDataExceptionBase")
    @Expose
    private List<String> invalidDataExceptionBase;

    public List<String> getInvalidDataExceptionBase() {
        return invalidDataExceptionBase;
    }
}
