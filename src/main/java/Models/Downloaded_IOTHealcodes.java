package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope for an IOT heal data download: status flags plus the heal code rows.
 */
public class Downloaded_IOTHealcodes {

    /**
     * Boxed types, so a missing Status or Code reads as null rather than false or 0.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private List<IOT_HealCodes_pojo> data = null;

    public Boolean getStatus() {
        return status;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<IOT_HealCodes_pojo> getData() {
        return data;
    }
}
