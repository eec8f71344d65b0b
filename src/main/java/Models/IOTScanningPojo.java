/*
 * Builds an outgoing scan batch for Gson: device ID, version ID, login ID and retailer code, plus
 * a list of IOTScanning_details_pojo rows under the Details key. The single constructor sets every
 * value. It stores the list it is given, not a copy, so later changes to that list show up when
 * the object is serialized. There is no no-argument constructor, and Gson deserialization never
 * runs this one.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IOTScanningPojo {

    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;

    @SerializedName("VersionID")
    @Expose
    private String VersionID;



    @SerializedName("Details")
    @Expose
    private List<IOTScanning_details_pojo> detail = null;

    @SerializedName("loginid")
    @Expose
    private String loginid;


    @SerializedName("Retailer_code")
    @Expose
    private String Retailer_code;


    public IOTScanningPojo(String deviceId, String versionId, String loginid, List<IOTScanning_details_pojo> l, String retailer_code) {
        this.DeviceID = deviceId;
        this.VersionID = versionId;

        this.detail = l;
        this.loginid = loginid;
        this.Retailer_code = retailer_code;

    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getVersionID() {
        return VersionID;
    }

    public void setVersionID(String versionID) {
        VersionID = versionID;
    }

    public List<IOTScanning_details_pojo> getDetail() {
        return detail;
    }

    public void setDetail(List<IOTScanning_details_pojo> detail) {
        this.detail = detail;
    }

    public String getloginid() {
        return loginid;
    }

    public void setloginid(String loginid) {
        this.loginid = loginid;
    }

    public String getRetailer_code() {
        return Retailer_code;
    }

    // The value is ignored; the retailer code is only set through the constructor.
    public void setRetailer_code(String retailer_code) {
    }

    /**
     * Lists the header values and then detail through the list's toString.
     * IOTScanning_details_pojo has no toString of its own, so with the usual java.util lists each
     * row prints in Object's default class@hash form.
     */
    @Override
    public String toString() {
        return "Pvcscanningpojo{" +
                "DeviceID='" + DeviceID + '\'' +
                ", VersionID='" + VersionID + '\'' +
                ", loginid='" + loginid + '\'' +
                ", Retailer_code='" + Retailer_code + '\'' +
                ", detail=" + detail +
                '}';
    }
}
