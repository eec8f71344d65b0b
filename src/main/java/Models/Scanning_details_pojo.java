/*
 * Represents one scanned row inside Pvcscanningpojo's detail list: retailer code, product type,
 * flag, code, quantity and product code, each named for JSON by Gson annotations. The six-argument
 * constructor is the only one declared.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scanning_details_pojo {

    /**
     * This key uses a lower-case c, unlike the parent's Retailer_Code key. The two spellings must
     * be kept distinct when matching JSON.
     */
    @SerializedName("Retailer_code")
    @Expose
    private String retailerCode;
    @SerializedName("PRODUCT_TYPE")
    @Expose
    private String pRODUCTTYPE;
    @SerializedName("FLAG")
    @Expose
    private String fLAG;
    @SerializedName("HEAL_CODE")
    @Expose
    private String hEALCODE;
    /**
     * Quantity is a string, so any totalling needs parsing by the caller.
     */
    @SerializedName("QUANTITY")
    @Expose
    private String qUANTITY;
    @SerializedName("Product_Code")
    @Expose
    private String Product_Code;

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getPRODUCTTYPE() {
        return pRODUCTTYPE;
    }

    public void setPRODUCTTYPE(String pRODUCTTYPE) {
        this.pRODUCTTYPE = pRODUCTTYPE;
    }

    public String getFLAG() {
        return fLAG;
    }

    public void setFLAG(String fLAG) {
        this.fLAG = fLAG;
    }

    public String getHEALCODE() {
        return hEALCODE;
    }

    public void setHEALCODE(String hEALCODE) {
        this.hEALCODE = hEALCODE;
    }

    public String getQUANTITY() {
        return qUANTITY;
    }

    public void setQUANTITY(String qUANTITY) {
        this.qUANTITY = qUANTITY;
    }

    public String getProduct_Code() {
        return Product_Code;
    }

    public void setProduct_Code(String product_Code) {
        Product_Code = product_Code;
    }

    /**
     * Argument order matches field declaration order. All six are String, so swapped arguments
     * still compile.
     */
    public Scanning_details_pojo(String retailerCode, String pRODUCTTYPE, String fLAG, String hEALCODE, String qUANTITY, String product_Code) {
        this.retailerCode = retailerCode;
        this.pRODUCTTYPE = pRODUCTTYPE;
        this.fLAG = fLAG;
        this.hEALCODE = hEALCODE;
        this.qUANTITY = qUANTITY;
        this.Product_Code = product_Code;
    }
}
