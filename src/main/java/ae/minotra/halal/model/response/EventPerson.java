/*
 * Gson model linking a Person to an event through a person-type id and a rating.
 */
package ae.minotra.halal.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventPerson implements Serializable {

    @SerializedName("personTypeId")
    @Expose
    private Integer personTypeId;
    /**
     * Boxed, so a missing "rating" key leaves null, and unboxing it to double then throws
     * NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("person")
    @Expose
    private Person person;

    public Integer getPersonTypeId() {
        return personTypeId;
    }

    public Double getRating() {
        return rating;
    }

    public Person getPerson() {
        return person;
    }

    /**
     * Replaces the nested person; this is the one field callers can change after parsing.
     */
    public void setPerson(Person person) {
        this.person = person;
    }
}
