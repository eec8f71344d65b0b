/*
 * Pairs a question number with an answer number for JSON through Jackson 1. The empty constructor
 * serves deserialization, and the two-argument one serves direct construction.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class QuestionsSubmitPojo implements Serializable {
    /**
     * These keys differ from QuestionsPojo's QNumber key, so JSON written for one type does not
     * fill the other.
     */
    @JsonProperty("QuestionNumber")
    String QuestionNumber;
    @JsonProperty("AnswerNumber")
    String AnswerNumber;

    public QuestionsSubmitPojo() {
    }

    public QuestionsSubmitPojo(String QuestionNumber, String AnswerNumber) {
        this.QuestionNumber = QuestionNumber;
        this.AnswerNumber = AnswerNumber;
    }

    public String getQuestionNumber() {
        return QuestionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        QuestionNumber = questionNumber;
    }

    public String getAnswerNumber() {
        return AnswerNumber;
    }

    public void setAnswerNumber(String answerNumber) {
        AnswerNumber = answerNumber;
    }

    @Override
    public String toString() {
        return "QuestionsSubmitPojo{" +
                "QuestionNumber='" + QuestionNumber + '\'' +
                ", AnswerNumber='" + AnswerNumber + '\'' +
                '}';
    }
}
