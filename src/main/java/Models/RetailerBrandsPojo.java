/*
 * Describes one brand line held by a retailer: code, name, pack and bottle size, available
 * bottles, product code, supplier name and code, and MRP. All are strings bound to JSON keys by
 * Jackson 1. Jackson fills it through the empty constructor and the annotated fields, and code can
 * use the nine-argument constructor instead. The accessors are plain, with no checks.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class RetailerBrandsPojo implements Serializable {
    /**
     * Needed by Jackson, since the full constructor has no creator annotation.
     */
    public RetailerBrandsPojo(){

    }


    @JsonProperty("Brand_Code")
    String Brand_Code;
    @JsonProperty("BRAND_NAME")
    String BRAND_NAME;
    @JsonProperty("Pack_Size")
    String Pack_Size;
    @JsonProperty("Size_In_ML")
    String Size_In_ML;
    @JsonProperty("Available_Bottles")
    String Available_Bottles;
    @JsonProperty("PRODUCT_CODE")
    String PRODUCT_CODE;
    @JsonProperty("Supplier_Name")
    String Supplier_Name;
    @JsonProperty("Supplier_Code")
    String Supplier_Code;
    /**
     * MRP is kept as text, like the bottle counts and sizes, so callers parse it themselves and
     * must handle blanks.
     */
    @JsonProperty("MRP")
    String MRP;

    public String getSupplier_Name() {
        return Supplier_Name;
    }

    public void setSupplier_Name(String supplier_Name) {
        Supplier_Name = supplier_Name;
    }

    public String getSupplier_Code() {
        return Supplier_Code;
    }

    public void setSupplier_Code(String supplier_Code) {
        Supplier_Code = supplier_Code;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }
    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    /**
     * Parameter order differs from field order: Supplier_Name comes before PRODUCT_CODE, followed
     * by Supplier_Code and MRP. All nine are String, so a call that follows field declaration
     * order still compiles but swaps the product code and the supplier name.
     */
    public RetailerBrandsPojo(String brand_Code, String BRAND_NAME, String pack_Size, String size_In_ML, String available_Bottles, String Supplier_Name, String PRODUCT_CODE, String Supplier_Code, String MRP) {
        Brand_Code = brand_Code;
        this.BRAND_NAME = BRAND_NAME;
        Pack_Size = pack_Size;
        Size_In_ML = size_In_ML;
        Available_Bottles = available_Bottles;
        this.PRODUCT_CODE = PRODUCT_CODE;
        this.Supplier_Name = Supplier_Name;
        this.Supplier_Code = Supplier_Code;
        this.MRP = MRP;
    }

    public String getBrand_Code() {
        return Brand_Code;
    }

    public void setBrand_Code(String brand_Code) {
        Brand_Code = brand_Code;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getPack_Size() {
        return Pack_Size;
    }

    public void setPack_Size(String pack_Size) {
        Pack_Size = pack_Size;
    }

    public String getSize_In_ML() {
        return Size_In_ML;
    }

    public void setSize_In_ML(String size_In_ML) {
        Size_In_ML = size_In_ML;
    }

    public String getAvailable_Bottles() {
        return Available_Bottles;
    }

    public void setAvailable_Bottles(String available_Bottles) {
        Available_Bottles = available_Bottles;
    }
}
