/*
 * Models one scanning upload: device and version ids, a user id, a retailer code, a scan date and
 * a list of Scanning_details_pojo rows, all mapped to JSON keys by Gson annotations. It is built
 * in one step through the six-argument constructor and then read or adjusted through accessors.
 * toString prints a debug view that includes the nested list.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pvcscanningpojo {

    @SerializedName("DEVICE_ID")
    @Expose
    private String dEVICEID;
    @SerializedName("VERSION_ID")
    @Expose
    private String vERSIONID;
    @SerializedName("Details")
    @Expose
    private List<Scanning_details_pojo> detail = null;
    @SerializedName("USERID")
    @Expose
    private String userid;
    @SerializedName("Retailer_Code")
    @Expose
    private String Retailer_Code;
    @SerializedName("Scanned_date")
    @Expose
    private String Scanned_date;

    @Override
    public String toString() {
        // The detail list prints through List.toString, which calls each row's toString.
        // Scanning_details_pojo does not override toString, so rows appear as default object
        // identities.
        return "Pvcscanningpojo{" +
                "dEVICEID='" + dEVICEID + '\'' +
                ", vERSIONID='" + vERSIONID + '\'' +
                ", userid='" + userid + '\'' +
                ", Retailer_Code='" + Retailer_Code + '\'' +
                ", Scanned_date='" + Scanned_date + '\'' +
                ", detail=" + detail +
                '}';
    }

    /**
     * The list is stored by reference, not copied. Later changes to the caller's list therefore
     * show up in this object and in its JSON.
     */
    public Pvcscanningpojo(String dEVICEID, String vERSIONID, List<Scanning_details_pojo> detail, String userid,String Retailer_Code,String Scanned_date) {
        super();
        this.dEVICEID = dEVICEID;
        this.vERSIONID = vERSIONID;
        this.detail = detail;
        this.userid = userid;
        this.Retailer_Code = Retailer_Code;
        this.Scanned_date = Scanned_date;
    }

    public String getDEVICEID() {
        return dEVICEID;
    }

    public void setDEVICEID(String dEVICEID) {
        this.dEVICEID = dEVICEID;
    }

    public void setScanned_date(String scanned_date) {
        Scanned_date = scanned_date;
    }

    public String getVERSIONID() {
        return vERSIONID;
    }

    public void setVERSIONID(String vERSIONID) {
        this.vERSIONID = vERSIONID;
    }

    public List<Scanning_details_pojo> getDetail() {
        return detail;
    }

    public void setDetail(List<Scanning_details_pojo> detail) {
        this.detail = detail;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRetailer_Code() {
        return Retailer_Code;
    }

    public void setRetailer_Code(String retailer_Code) {
        Retailer_Code = retailer_Code;
    }
    public String getScanned_date() {
        return Scanned_date;
    }

}
