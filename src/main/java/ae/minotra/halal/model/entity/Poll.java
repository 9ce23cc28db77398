/*
 * One poll question with English and Arabic text and its list of options. The getter returns the
 * list field itself, so a caller that changes the list changes the poll.
 */
package ae.minotra.halal.model.entity;

import java.util.List;

public class Poll {

    private int id;
    private List<PollOption> questionOptions;
    private String questionEn;
    private String questionAr;

    public int getId() {
        return id;
    }

    public List<PollOption> getQuestionOptions() {
        return questionOptions;
    }

    public String getQuestionEn() {
        return questionEn;
    }

    public String getQuestionAr() {
        return questionAr;
    }
}
