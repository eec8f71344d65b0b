/*
 * Carries one stock-check line, all strings bound to JSON keys by Jackson 1. It holds brand code,
 * pack size, actual and physical stock, variant count, a tallied value, remarks and product code.
 * Jackson uses the empty constructor and the annotated fields, code may use the eight-argument
 * constructor, and toString gives a debug view.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class SubmitDetailsPojo implements Serializable {
    /**
     * Jackson needs this to create the object when reading JSON.
     */
    public SubmitDetailsPojo(){

    }
    /**
     * The parameters run from brand code to remarks and then product code, while the fields
     * declare Remarks first. Every argument is String, so keep call sites in parameter order.
     */
    public SubmitDetailsPojo(String brand_Code, String pack_SIZE, String actual_Stock, String physical_Stock, String variant_Count, String tallied, String remarks, String PRODUCT_CODE) {
        BRAND_CODE = brand_Code;
        Pack_SIZE = pack_SIZE;
        Actual_Stock = actual_Stock;
        Physical_Stock = physical_Stock;
        Variant_Count = variant_Count;
        Tallied = tallied;
        Remarks = remarks;
        this.PRODUCT_CODE = PRODUCT_CODE;

    }

    @JsonProperty("Remarks")
    String Remarks;
    @JsonProperty("BRAND_CODE")
    String BRAND_CODE;
    @JsonProperty("Pack_SIZE")
    String Pack_SIZE;
    @JsonProperty("Actual_Stock")
    String Actual_Stock;
    @JsonProperty("Physical_Stock")
    String Physical_Stock;
    /**
     * Nothing here derives Variant_Count or Tallied from Actual_Stock or Physical_Stock. They hold
     * whatever the caller or the JSON supplies.
     */
    @JsonProperty("Variant_Count")
    String Variant_Count;
    @JsonProperty("Tallied")
    String Tallied;
    @JsonProperty("PRODUCT_CODE")
    String PRODUCT_CODE;

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getBRAND_CODE() {
        return BRAND_CODE;
    }

    public void setBRAND_CODE(String BRAND_CODE) {
        this.BRAND_CODE = BRAND_CODE;
    }

    public String getPack_SIZE() {
        return Pack_SIZE;
    }

    public void setPack_SIZE(String pack_SIZE) {
        Pack_SIZE = pack_SIZE;
    }

    public String getActual_Stock() {
        return Actual_Stock;
    }

    public void setActual_Stock(String actual_Stock) {
        Actual_Stock = actual_Stock;
    }

    public String getPhysical_Stock() {
        return Physical_Stock;
    }

    public void setPhysical_Stock(String physical_Stock) {
        Physical_Stock = physical_Stock;
    }

    public String getVariant_Count() {
        return Variant_Count;
    }

    public void setVariant_Count(String variant_Count) {
        Variant_Count = variant_Count;
    }

    public String getTallied() {
        return Tallied;
    }

    public void setTallied(String tallied) {
        Tallied = tallied;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * PRODUCT_CODE is not part of this text, so two lines that differ only by product code print
     * the same.
     */
    @Override
    public String toString() {
        return "SubmitDetailsPojo{" +
                "BRAND_CODE='" + BRAND_CODE + '\'' +
                ", Pack_SIZE='" + Pack_SIZE + '\'' +
                ", Actual_Stock='" + Actual_Stock + '\'' +
                ", Physical_Stock='" + Physical_Stock + '\'' +
                ", Variant_Count='" + Variant_Count + '\'' +
                ", Tallied='" + Tallied + '\'' +
                ", Remarks='" + Remarks + '\'' +
                '}';
    }
}
