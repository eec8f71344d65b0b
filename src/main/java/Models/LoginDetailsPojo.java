/*
 * Holds one login record as ten string fields that Jackson 1 maps to and from JSON, each field
 * tied to a fixed key by @JsonProperty. Callers either build it positionally through the
 * ten-argument constructor, or let Jackson create it empty and fill it. Values are then read or
 * changed through the plain getters and setters. No field is checked, converted or defaulted, so
 * dates, addresses and ids stay in whatever text form the JSON carried.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginDetailsPojo implements Serializable {
    /**
     * Jackson needs this no-argument constructor to instantiate the object during deserialization,
     * because the full constructor carries no creator annotation.
     */
    public LoginDetailsPojo(){

    }
    /**
     * Arguments are assigned in the same order the fields are declared. All ten are String, so
     * swapping two arguments still compiles and silently stores values under the wrong keys.
     */
    public LoginDetailsPojo(String LOGIN_ID, String USER_ID, String USER_NAME, String LAST_LOGIN_DATE, String LAST_LOGIN_IP, String ROLE_ID, String ROLE_NAME, String PASSWORD,
                            String TOKENID,String Flag) {
        this.LOGIN_ID = LOGIN_ID;
        this.USER_ID = USER_ID;
        this.USER_NAME = USER_NAME;
        this.LAST_LOGIN_DATE = LAST_LOGIN_DATE;
        this.LAST_LOGIN_IP = LAST_LOGIN_IP;
        this.ROLE_ID = ROLE_ID;
        this.ROLE_NAME = ROLE_NAME;
        this.PASSWORD = PASSWORD;
        this.TOKENID = TOKENID;
        this.Flag = Flag;
    }

    @JsonProperty("LOGIN_ID")
    String LOGIN_ID;
    @JsonProperty("USER_ID")
    String USER_ID;
    @JsonProperty("USER_NAME")
    String USER_NAME;
    @JsonProperty("LAST_LOGIN_DATE")
    String LAST_LOGIN_DATE;
    @JsonProperty("LAST_LOGIN_IP")
    String LAST_LOGIN_IP;
    @JsonProperty("ROLE_ID")
    String ROLE_ID;
    @JsonProperty("ROLE_NAME")
    String ROLE_NAME;
    @JsonProperty("PASSWORD")
    String PASSWORD;
    @JsonProperty("TOKENID")
    String TOKENID;
    @JsonProperty("Flag")
    String Flag;

    public String getLOGIN_ID() {
        return LOGIN_ID;
    }

    public void setLOGIN_ID(String LOGIN_ID) {
        this.LOGIN_ID = LOGIN_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getLAST_LOGIN_DATE() {
        return LAST_LOGIN_DATE;
    }

    public void setLAST_LOGIN_DATE(String LAST_LOGIN_DATE) {
        this.LAST_LOGIN_DATE = LAST_LOGIN_DATE;
    }

    public String getLAST_LOGIN_IP() {
        return LAST_LOGIN_IP;
    }

    public void setLAST_LOGIN_IP(String LAST_LOGIN_IP) {
        this.LAST_LOGIN_IP = LAST_LOGIN_IP;
    }

    public String getROLE_ID() {
        return ROLE_ID;
    }

    public void setROLE_ID(String ROLE_ID) {
        this.ROLE_ID = ROLE_ID;
    }

    public String getROLE_NAME() {
        return ROLE_NAME;
    }

    public void setROLE_NAME(String ROLE_NAME) {
        this.ROLE_NAME = ROLE_NAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getTOKENID() {
        return TOKENID;
    }

    public void setTOKENID(String TOKENID) {
        this.TOKENID = TOKENID;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
