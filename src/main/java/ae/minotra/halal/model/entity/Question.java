/*
 * A question's text in English and Arabic, read-only.
 */
package ae.minotra.halal.model.entity;

public class Question {

    private String questionEn;
    private String questionAr;

    public String getQuestionEn() {
        return questionEn;
    }

    public String getQuestionAr() {
        return questionAr;
    }
}
