/*
 * Describes one product and its available bottle count as Gson reads it: type, size, SH_CODE,
 * brand number and name, product code, units per case and case barcode. It declares no
 * constructor, so the default one builds it and every field starts null until Gson or a setter
 * fills it. Nothing relates the values: AvailableBottles and units_per_case are separate strings.
 * Any case or bottle arithmetic is left to callers, who must parse them first.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IOT_HealCodes_pojo {
    @SerializedName("PRODUCT_TYPE")
    @Expose
    private String PRODUCT_TYPE;

    @SerializedName("SIZE_IN_ML")
    @Expose
    private String SIZE_IN_ML;

    @SerializedName("SH_CODE")
    @Expose
    private String SH_CODE;


    @SerializedName("BRAND_NUMBER")
    @Expose
    private String BRAND_NUMBER;

    @SerializedName("PRODUCT_CODE")
    @Expose
    private String PRODUCT_CODE;
    /**
     * The key is AvailableBottles, with no underscore, while Brand uses Available_Bottles. The two
     * classes therefore read this value from differently named payload keys.
     */
    @SerializedName("AvailableBottles")
    @Expose
    private String AvailableBottles;


    @SerializedName("BRAND_NAME")
    @Expose
    private String BRAND_NAME;

    @SerializedName("units_per_case")
    @Expose
    private String units_per_case;

    @SerializedName("case_barcode")
    @Expose
    private String case_barcode;




    public String getAvailableBottles() {
        return AvailableBottles;
    }

    public void setAvailableBottles(String availableBottles) {
        AvailableBottles = availableBottles;
    }

    public String getBRAND_NUMBER() {
        return BRAND_NUMBER;
    }

    public void setBRAND_NUMBER(String BRAND_NUMBER) {
        this.BRAND_NUMBER = BRAND_NUMBER;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getSIZE_IN_ML() {
        return SIZE_IN_ML;
    }

    public void setSIZE_IN_ML(String SIZE_IN_ML) {
        this.SIZE_IN_ML = SIZE_IN_ML;
    }

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getSH_CODE() {
        return SH_CODE;
    }

    public void setSH_CODE(String SH_CODE) {
        this.SH_CODE = SH_CODE;
    }

    public String getUnits_per_case() {
        return units_per_case;
    }

    public void setUnits_per_case(String units_per_case) {
        this.units_per_case = units_per_case;
    }

    public String getCase_barcode() {
        return case_barcode;
    }

    public void setCase_barcode(String case_barcode) {
        this.case_barcode = case_barcode;
    }
}
