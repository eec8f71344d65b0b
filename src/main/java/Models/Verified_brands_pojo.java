/*
 * Carries one brand and pack row for a retailer, with codes, names, pack size, stock counts,
 * supplier, price, pack type, a tallied flag and a variant count. Each of the sixteen fields is a
 * String bound to a JSON key through a codehaus Jackson @JsonProperty annotation, and the class is
 * Serializable so instances can also go through Java serialization. An instance is built in one of
 * two ways: empty and then filled field by field, or all at once through the sixteen-argument
 * constructor.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class Verified_brands_pojo implements Serializable {
    /**
     * The annotation string, not the Java field name, gives the JSON key read into this field, so
     * keys keep their own casing and spelling ("BRAND_NAME", "PhysicalStock", "VARIENT_COUNT").
     * Editing an annotation value changes which key fills the field.
     */
    @JsonProperty("Retailer_Code")
    private String retailerCode;
    @JsonProperty("Brand_Code")
    private String brandCode;
    @JsonProperty("BRAND_NAME")
    private String bRANDNAME;
    @JsonProperty("Pack_Size")
    private String packSize;
    @JsonProperty("Size_In_ML")
    private String sizeInML;
    /**
     * Stock, sale and bottle counts, like MRP and the size fields, are kept as text. Nothing here
     * checks that they are numeric, so callers must parse them and handle empty or null values
     * before doing arithmetic.
     */
    @JsonProperty("Opening_Stock")
    private String openingStock;
    @JsonProperty("Sale_Quantity")
    private String saleQuantity;
    @JsonProperty("Available_Bottles")
    private String availableBottles;

    @JsonProperty("Supplier_Name")
    private String supplierName;
    @JsonProperty("Supplier_Code")
    private String supplierCode;
    @JsonProperty("PRODUCT_CODE")
    private String pRODUCTCODE;
    @JsonProperty("MRP")
    private String mRP;
    @JsonProperty("PACK_TYPE")
    private String pACKTYPE;
    @JsonProperty("PhysicalStock")
    private String physicalStock;

    @JsonProperty("TALLIED")
    private String tALLIED;

    @JsonProperty("VARIENT_COUNT")
    private String vARIENTCOUNT;

    /**
     * The no-argument constructor leaves every field null and lets a reflective mapper create the
     * object before filling it.
     */
    public Verified_brands_pojo() {


    }

    /**
     * All sixteen parameters are Strings in the same order as the fields, so the compiler cannot
     * catch two arguments passed in each other's place. Callers must follow this order exactly,
     * ending with tALLIED and then vARIENTCOUNT.
     */
    public Verified_brands_pojo(String retailerCode, String brandCode, String bRANDNAME, String packSize, String sizeInML, String openingStock, String saleQuantity, String availableBottles, String supplierName, String supplierCode, String pRODUCTCODE, String mRP, String pACKTYPE, String physicalStock, String tALLIED,String vARIENTCOUNT) {
        this.retailerCode = retailerCode;
        this.brandCode = brandCode;
        this.bRANDNAME = bRANDNAME;
        this.packSize = packSize;
        this.sizeInML = sizeInML;
        this.openingStock = openingStock;
        this.saleQuantity = saleQuantity;
        this.availableBottles = availableBottles;
        this.supplierName = supplierName;
        this.supplierCode = supplierCode;
        this.pRODUCTCODE = pRODUCTCODE;
        this.mRP = mRP;
        this.pACKTYPE = pACKTYPE;
        this.physicalStock = physicalStock;


        this.tALLIED = tALLIED;


        this.vARIENTCOUNT = vARIENTCOUNT;



    }


    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * Accessors keep each field's own casing after get or set, as in getbRANDNAME or setmRP, so
     * callers must use these exact names.
     */
    public String getbRANDNAME() {
        return bRANDNAME;
    }

    public void setbRANDNAME(String bRANDNAME) {
        this.bRANDNAME = bRANDNAME;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public String getSizeInML() {
        return sizeInML;
    }

    public void setSizeInML(String sizeInML) {
        this.sizeInML = sizeInML;
    }

    public String getOpeningStock() {
        return openingStock;
    }

    public void setOpeningStock(String openingStock) {
        this.openingStock = openingStock;
    }

    public String getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(String saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public String getAvailableBottles() {
        return availableBottles;
    }

    public void setAvailableBottles(String availableBottles) {
        this.availableBottles = availableBottles;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getpRODUCTCODE() {
        return pRODUCTCODE;
    }

    public void setpRODUCTCODE(String pRODUCTCODE) {
        this.pRODUCTCODE = pRODUCTCODE;
    }

    public String getmRP() {
        return mRP;
    }

    public void setmRP(String mRP) {
        this.mRP = mRP;
    }

    public String getpACKTYPE() {
        return pACKTYPE;
    }

    public void setpACKTYPE(String pACKTYPE) {
        this.pACKTYPE = pACKTYPE;
    }

    public String getPhysicalStock() {
        return physicalStock;
    }

    public void setPhysicalStock(String physicalStock) {
        this.physicalStock = physicalStock;
    }



    public String gettALLIED() {
        return tALLIED;
    }

    public void settALLIED(String tALLIED) {
        this.tALLIED = tALLIED;
    }


    public String getvARIENTCOUNT() {
        return vARIENTCOUNT;
    }

    public void setvARIENTCOUNT(String vARIENTCOUNT) {
        this.vARIENTCOUNT = vARIENTCOUNT;
    }

}
