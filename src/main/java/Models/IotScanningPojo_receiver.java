/*
 * Carries a batch of received items for Gson: device, version, login and retailer code, plus a
 * list of IOTScanning_details_pojo_receiver rows under Details. It matches IOTScanningPojo key for
 * key and differs only in the row type. The two therefore give JSON of the same shape, except for
 * the Brekages and Shortages keys in each row. The constructor keeps the list reference it is
 * given, so rows added to that list later are included when serialized.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IotScanningPojo_receiver {

    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;

    @SerializedName("VersionID")
    @Expose
    private String VersionID;



    @SerializedName("Details")
    @Expose
    private List<IOTScanning_details_pojo_receiver> detail = null;

    @SerializedName("loginid")
    @Expose
    private String loginid;


    @SerializedName("Retailer_code")
    @Expose
    private String Retailer_code;


    public IotScanningPojo_receiver(String deviceId, String versionId, String loginid, List<IOTScanning_details_pojo_receiver> l, String retailer_code) {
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

    public List<IOTScanning_details_pojo_receiver> getDetail() {
        return detail;
    }

    public void setDetail(List<IOTScanning_details_pojo_receiver> detail) {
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
     * Prints the header values and then detail through the list's toString. The receiver rows have
     * no toString, so each one prints as class@hash.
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
