/*
 * Wraps a server response that Gson reads: a Status flag, a numeric Code, a Message, a product
 * list under ProductsData, two counts and a LastDate string. The list field is named data but
 * bound to the ProductsData key, so only that key fills it. When the key is absent the list stays
 * null, so callers must check for null before iterating, not only for an empty list.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Downloaded_healcodes {

    /**
     * Status and Code are boxed types, so either one is null when its key is missing, and unboxing
     * it then throws.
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
    @SerializedName("ProductsData")
    @Expose
    private List<ProductsGetPojo> data = null;



    /**
     * The counts are Strings, so a JSON number such as 12 is stored as "12".
     */
    @SerializedName("IMLCount")
    @Expose
    private String IMLCount;


    @SerializedName("BEERCount")
    @Expose
    private String BEERCount;


    @SerializedName("LastDate")
    @Expose
    private String LastDate;


    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ProductsGetPojo> getData() {
        return data;
    }

    public void setData(List<ProductsGetPojo> data) {
        this.data = data;
    }

    public String getIMLCount() {
        return IMLCount;
    }

    public void setIMLCount(String IMLCount) {
        this.IMLCount = IMLCount;
    }

    public String getBEERCount() {
        return BEERCount;
    }

    public void setBEERCount(String BEERCount) {
        this.BEERCount = BEERCount;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }
}
