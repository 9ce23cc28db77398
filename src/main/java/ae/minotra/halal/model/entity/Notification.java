/*
 * Read-only item with an id, name, start date and image path. With no setters, its fields stay 0
 * and null unless filled by reflection.
 */
package ae.minotra.halal.model.entity;

public class Notification {

    private int id;
    private String name;
    private String startDate;
    private String imagePath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getImagePath() {
        return imagePath;
    }
}
