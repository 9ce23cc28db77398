/*
 * One answer to a poll, linked back to its question by questionId, with English and Arabic text.
 * checked is the only writable field, so a screen can record the user's choice on the option
 * itself.
 */
package ae.minotra.halal.model.entity;

public class PollOption {

    private int id;
    private int questionId;
    private boolean checked;
    private String optionEn;
    private String optionAr;

    public int getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOptionEn() {
        return optionEn;
    }

    public String getOptionAr() {
        return optionAr;
    }
}
