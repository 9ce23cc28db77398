/*
 * Envelope for getMyFavourites; Gson fills the public data list from the "data" key and leaves it
 * null when the key is absent.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavouriteResponse implements Serializable {

    @SerializedName("data")
    @Expose
    public List<Favourites> data;
}
