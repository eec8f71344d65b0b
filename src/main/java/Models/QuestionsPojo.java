/*
 * Holds one question with its number, text and two option strings, bound to JSON keys by Jackson 1
 * annotations. Jackson uses the empty constructor and the fields, while code may use the
 * four-argument constructor. toString gives a readable dump.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class QuestionsPojo implements Serializable {

    @JsonProperty("QNumber")
    String QNumber;
   @JsonProperty("QName")
    String QName;
   @JsonProperty("Option1")
    String Option1;
    @JsonProperty("Option2")
    String Option2;

    public QuestionsPojo(){}

    /**
     * The options are assigned without this. because the parameters are lower case and so do not
     * shadow the fields.
     */
    public QuestionsPojo(String QNumber, String QName, String option1, String option2) {
        this.QNumber = QNumber;
        this.QName = QName;
        Option1 = option1;
        Option2 = option2;
    }

    public String getQNumber() {
        return QNumber;
    }

    public void setQNumber(String QNumber) {
        this.QNumber = QNumber;
    }

    public String getQName() {
        return QName;
    }

    public void setQName(String QName) {
        this.QName = QName;
    }

    public String getOption1() {
        return Option1;
    }

    public void setOption1(String option1) {
        Option1 = option1;
    }

    public String getOption2() {
        return Option2;
    }

    public void setOption2(String option2) {
        Option2 = option2;
    }

    @Override
    public String toString() {
        return "QuestionsPojo{" +
                "QNumber='" + QNumber + '\'' +
                ", QName='" + QName + '\'' +
                ", Option1='" + Option1 + '\'' +
                ", Option2='" + Option2 + '\'' +
                '}';
    }
}
