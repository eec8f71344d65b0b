/*
 * Holds the parsed reply to an upload of scans: Gson fills the four private fields from the
 * Status, Code, Message and Data keys, and callers read them through getters. Data carries the
 * per-brand rows.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the verification result of the uploaded scans.
 */
public class pvcpostscanningDetailsPojo {

    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
