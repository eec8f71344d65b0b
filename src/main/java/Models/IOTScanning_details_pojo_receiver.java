/*
 * Holds one received item with the same keys as IOTScanning_details_pojo plus Brekages and
 * Shortages, all Strings bound by Gson. Values come in through the constructor, and setters
 * replace single fields except the product code.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IOTScanning_details_pojo_receiver {

    @SerializedName("Retailer_code")
    @Expose
    private String retailerCode;
    @SerializedName("RequestNo")
    @Expose
    private String RequestNo;

    /**
     * The key is spelled Brekages exactly as annotated. A payload that spells it any other way
     * leaves this field null.
     */
    @SerializedName("Brekages")
    @Expose
    private String Brekages;

    @SerializedName("Shortages")
    @Expose
    private String Shortages;

    @SerializedName("PRODUCT_TYPE")
    @Expose
    private String PRODUCT_TYPE;


    @SerializedName("FLAG")
    @Expose
    private String FLAG;

    @SerializedName("HEAL_CODE")
    @Expose
    private String HEAL_CODE;

    @SerializedName("QUANTITY")
    @Expose
    private String QUANTITY;


    /**
     * Product_Code uses mixed case while PRODUCT_TYPE is upper case, and each must match the JSON
     * key exactly as written.
     */
    @SerializedName("Product_Code")
    @Expose
    private String Product_Code;

    public String getBrekages() {
        return Brekages;
    }

    public void setBrekages(String brekages) {
        Brekages = brekages;
    }

    public String getShortages() {
        return Shortages;
    }

    public void setShortages(String shortages) {
        Shortages = shortages;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getHEAL_CODE() {
        return HEAL_CODE;
    }

    public void setHEAL_CODE(String HEAL_CODE) {
        this.HEAL_CODE = HEAL_CODE;
    }

    public String getQUANTITY() {
        return QUANTITY;
    }

    public void setQUANTITY(String QUANTITY) {
        this.QUANTITY = QUANTITY;
    }

    public String getProduct_Code() {
        return Product_Code;
    }

    // The value is ignored; the product code is only set through the constructor.
    public void setProduct_Code(String product_Code) {
    }


    /**
     * The nine String parameters are matched by position, with breakages and shortages last.
     * Passing those two swapped still compiles and stores each count under the other's key. No sum
     * or check ties quantity, breakages and shortages together, so a call with "10", "2" and "1"
     * returns those three strings unchanged.
     */
    public IOTScanning_details_pojo_receiver(String retailerCode, String requestNo, String PRODUCT_TYPE,
                                             String FLAG, String HEAL_CODE, String QUANTITY, String Product_Code,String breakages,String  shortages) {
        this.retailerCode = retailerCode;
        this.PRODUCT_TYPE = PRODUCT_TYPE;
        this.FLAG = FLAG;
        this.HEAL_CODE = HEAL_CODE;
        this.RequestNo = requestNo;
        this.QUANTITY = QUANTITY;
        this.Product_Code = Product_Code;
        this.Brekages = breakages;
        this.Shortages=shortages;

    }


}
