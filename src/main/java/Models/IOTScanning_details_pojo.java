/*
 * Holds one scanned item of a batch: retailer code, request number, product type, a FLAG, the heal
 * code, a quantity and the product code. Gson writes each value under its @SerializedName key.
 * Values enter through the constructor, and setters can change all of them except the product
 * code.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IOTScanning_details_pojo {
    @SerializedName("Retailer_code")
    @Expose
    private String retailerCode;
    @SerializedName("RequestNo")
    @Expose
    private String RequestNo;

    @SerializedName("PRODUCT_TYPE")
    @Expose
    private String PRODUCT_TYPE;


    @SerializedName("FLAG")
    @Expose
    private String FLAG;

    @SerializedName("HEAL_CODE")
    @Expose
    private String HEAL_CODE;

    /**
     * The quantity is text, so a count of 6 is sent as the JSON string "6", not the number 6.
     */
    @SerializedName("QUANTITY")
    @Expose
    private String QUANTITY;


    @SerializedName("Product_Code")
    @Expose
    private String Product_Code;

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
     * Parameter order differs from field order: requestNo comes second but is assigned after
     * HEAL_CODE. All seven parameters are Strings, so a call that swaps two arguments still
     * compiles and sends the values under the wrong keys.
     */
    public IOTScanning_details_pojo(String retailerCode, String requestNo, String PRODUCT_TYPE, String FLAG, String HEAL_CODE, String QUANTITY, String Product_Code) {
        this.retailerCode = retailerCode;
        this.PRODUCT_TYPE = PRODUCT_TYPE;
        this.FLAG = FLAG;
        this.HEAL_CODE = HEAL_CODE;
        this.RequestNo = requestNo;
        this.QUANTITY = QUANTITY;
        this.Product_Code = Product_Code;

    }
}
