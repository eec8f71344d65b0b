/*
 * Holds one product row from a JSON payload with keys such as Brand_Code, Opening_Stock and
 * PhysicalStock, which Gson reads and writes through the field annotations. Gson binds by field,
 * so the JSON keys come only from each @SerializedName value, and the getter and setter names play
 * no part in the mapping. Every value is kept as a String, including counts and prices, so callers
 * that compute with them must parse the text themselves. Nothing links one field to another, so a
 * setter replaces one value and changes nothing else.
 */
package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("Product_Type")
    @Expose
    private String Product_Type;

    @SerializedName("Retailer_Code")
    @Expose
    private String retailerCode;
    @SerializedName("Brand_Code")
    @Expose
    private String brandCode;
    @SerializedName("BRAND_NAME")
    @Expose
    private String bRANDNAME;
    @SerializedName("Pack_Size")
    @Expose
    private String packSize;
    @SerializedName("Size_In_ML")
    @Expose
    private String sizeInML;

    /**
     * Gson reads a JSON number in this key as its text, so 24 arrives as "24". A missing key
     * leaves the field null, and callers that parse it must handle that.
     */
    @SerializedName("Opening_Stock")
    @Expose
    private String openingStock;

    @SerializedName("Sale_Quantity")
    @Expose
    private String saleQuantity;

    @SerializedName("Available_Bottles")
    @Expose
    private String availableBottles;

    @SerializedName("Supplier_Name")
    @Expose
    private String supplierName;

    @SerializedName("Supplier_Code")
    @Expose
    private String supplierCode;

    @SerializedName("PRODUCT_CODE")
    @Expose
    private String pRODUCTCODE;

    @SerializedName("MRP")
    @Expose
    private String mRP;

    @SerializedName("PACK_TYPE")
    @Expose
    private String pACKTYPE;



    /**
     * The key is PhysicalStock, with no underscore, unlike the other stock keys. The JSON must use
     * that exact spelling or this field stays null.
     */
    @SerializedName("PhysicalStock")
    @Expose
    private String physicalStock;

    @SerializedName("TALLIED")
    @Expose
    private String tALLIED;

    @SerializedName("VARIENT_COUNT")
    @Expose
    private String vARIENTCOUNT;

    public String getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(String product_Type) {
        Product_Type = product_Type;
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

    public String getBRANDNAME() {
        return bRANDNAME;
    }

    public void setBRANDNAME(String bRANDNAME) {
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

    public String getPRODUCTCODE() {
        return pRODUCTCODE;
    }

    public void setPRODUCTCODE(String pRODUCTCODE) {
        this.pRODUCTCODE = pRODUCTCODE;
    }

    public String getMRP() {
        return mRP;
    }

    public void setMRP(String mRP) {
        this.mRP = mRP;
    }

    public String getPACKTYPE() {
        return pACKTYPE;
    }

    public void setPACKTYPE(String pACKTYPE) {
        this.pACKTYPE = pACKTYPE;
    }

    public String getPhysicalStock() {
        return physicalStock;
    }

    public void setPhysicalStock(String physicalStock) {
        this.physicalStock = physicalStock;
    }

    public String getTALLIED() {
        return tALLIED;
    }

    public void setTALLIED(String tALLIED) {
        this.tALLIED = tALLIED;
    }

    public String getVARIENTCOUNT() {
        return vARIENTCOUNT;
    }

    public void setVARIENTCOUNT(String vARIENTCOUNT) {
        this.vARIENTCOUNT = vARIENTCOUNT;
    }

}
