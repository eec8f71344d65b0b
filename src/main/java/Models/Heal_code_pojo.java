/*
 * Describes one product as Gson reads it from JSON: brand number and name, product code, size,
 * type, an SH_CODE, units per case and a case barcode. All values are Strings and nothing is
 * derived or checked between them. units_per_case keeps whatever text the payload held, such as
 * "12", and callers parse it when they need a number.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Heal_code_pojo {

    @SerializedName("BRAND_NUMBER")
    @Expose
    private String bRANDNUMBER;
    @SerializedName("BRAND_NAME")
    @Expose
    private String bRANDNAME;
    @SerializedName("PRODUCT_CODE")
    @Expose
    private String pRODUCTCODE;
    @SerializedName("SIZE_IN_ML")
    @Expose
    private String sIZEINML;
    @SerializedName("PRODUCT_TYPE")
    @Expose
    private String pRODUCTTYPE;
    @SerializedName("SH_CODE")
    @Expose
    private String sHCODE;

    /**
     * The lower-case keys units_per_case and case_barcode differ in style from the upper-case keys
     * above. Gson matches keys exactly, so the JSON must use this casing.
     */
    @SerializedName("units_per_case")
    @Expose
    private String unitsPerCase;

    @SerializedName("case_barcode")
    @Expose
    private String caseBarcode;

    /**
     * Gson uses only the fields, so these accessors can be renamed without changing the JSON.
     */
    public String getBRANDNUMBER() {
        return bRANDNUMBER;
    }

    public void setBRANDNUMBER(String bRANDNUMBER) {
        this.bRANDNUMBER = bRANDNUMBER;
    }

    public String getBRANDNAME() {
        return bRANDNAME;
    }

    public void setBRANDNAME(String bRANDNAME) {
        this.bRANDNAME = bRANDNAME;
    }

    public String getPRODUCTCODE() {
        return pRODUCTCODE;
    }

    public void setPRODUCTCODE(String pRODUCTCODE) {
        this.pRODUCTCODE = pRODUCTCODE;
    }

    public String getSIZEINML() {
        return sIZEINML;
    }

    public void setSIZEINML(String sIZEINML) {
        this.sIZEINML = sIZEINML;
    }

    public String getPRODUCTTYPE() {
        return pRODUCTTYPE;
    }

    public void setPRODUCTTYPE(String pRODUCTTYPE) {
        this.pRODUCTTYPE = pRODUCTTYPE;
    }

    public String getSHCODE() {
        return sHCODE;
    }

    public void setSHCODE(String sHCODE) {
        this.sHCODE = sHCODE;
    }

    public String getUnitsPerCase() {
        return unitsPerCase;
    }

    public void setUnitsPerCase(String unitsPerCase) {
        this.unitsPerCase = unitsPerCase;
    }

    public String getCaseBarcode() {
        return caseBarcode;
    }

    public void setCaseBarcode(String caseBarcode) {
        this.caseBarcode = caseBarcode;
    }

}
