/*
 * Serializable type with no fields, so Gson builds it empty from any JSON object.
 */
package ae.minotra.halal.model.response;

import java.io.Serializable;

public class CompanyType implements Serializable {

}
