/*
 * Carries a designation's ID and name, which Jackson binds through the @JsonProperty keys
 * DesignationID and DesignationName; the empty constructor lets Jackson create the object.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class DesiginationPojo implements Serializable {
    @JsonProperty("DesignationID")
    String DesignationID;
    @JsonProperty("DesignationName")
    String DesignationName;

    public DesiginationPojo() {
    }

    public DesiginationPojo(String designationID, String designationName) {
        DesignationID = designationID;
        DesignationName = designationName;
    }

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }

    /**
     * Prints both values in quotes, so ID 3 with name Clerk gives
     * DesiginationPojo{DesignationID='3', DesignationName='Clerk'}, and a null value shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "DesiginationPojo{" +
                "DesignationID='" + DesignationID + '\'' +
                ", DesignationName='" + DesignationName + '\'' +
                '}';
    }
}
