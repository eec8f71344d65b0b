/*
 * Carries one transfer request between two retailers as Jackson maps it. It holds the request
 * number and date, the reason, FROM and TO retailer codes, and the product's brand, supplier,
 * code, size and type. It also holds the transferred cases, part bottles, total bottles and value.
 * Every field is a String, so numbers arrive as text and nothing is totalled here;
 * Transfered_TotalBottles is stored as given, not derived from cases and part bottles. The object
 * can be built empty for Jackson or filled in one call through the full constructor.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class IotScanningRequestsPojo implements Serializable {
    @JsonProperty("Request_Number")
    String Request_Number;
    @JsonProperty("Request_Date")
    String Request_Date;
    @JsonProperty("Reason")
    String Reason;
    @JsonProperty("FROM_RetailerCode")
    String FROM_RetailerCode;
    @JsonProperty("TO_RetailerCode")
    String TO_RetailerCode;
    @JsonProperty("Brand_Number")
    String Brand_Number;
    @JsonProperty("Supplier_Code")
    String Supplier_Code;
    @JsonProperty("Product_Code")
    String Product_Code;
    @JsonProperty("Size_In_ML")
    String Size_In_ML;
    @JsonProperty("Product_Type")
    String Product_Type;
    @JsonProperty("Transfered_Cases")
    String Transfered_Cases;
    /**
     * The key Transefered_PartBottles is spelled differently from the other Transfered keys.
     * Jackson matches it exactly, so a payload spelling it Transfered_PartBottles is not bound to
     * this field.
     */
    @JsonProperty("Transefered_PartBottles")
    String Transefered_PartBottles;
    @JsonProperty("TransferedValue")
    String TransferedValue;
    @JsonProperty("Transfered_TotalBottles")
    String Transfered_TotalBottles;

    /**
     * Jackson needs this no-argument constructor to create the object before it sets each
     * property.
     */
    public IotScanningRequestsPojo() {
    }

    /**
     * All fourteen parameters are Strings taken by position. Swapping two of them, such as cases
     * and part bottles, still compiles and stores each value under the other's key.
     */
    public IotScanningRequestsPojo(String request_Number, String request_Date,
                                   String reason, String FROM_RetailerCode, String TO_RetailerCode,
                                   String brand_Number, String supplier_Code, String product_Code,
                                   String size_In_ML, String product_Type, String transfered_Cases,
                                   String transefered_PartBottles, String transferedValue, String transfered_TotalBottles) {
        // Fields whose names differ from their parameters are assigned without this.
        // FROM_RetailerCode and TO_RetailerCode share their parameter names, so they need this. or
        // the parameter would be assigned to itself.
        Request_Number = request_Number;
        Request_Date = request_Date;
        Reason = reason;
        this.FROM_RetailerCode = FROM_RetailerCode;
        this.TO_RetailerCode = TO_RetailerCode;
        Brand_Number = brand_Number;
        Supplier_Code = supplier_Code;
        Product_Code = product_Code;
        Size_In_ML = size_In_ML;
        Product_Type = product_Type;
        Transfered_Cases = transfered_Cases;
        Transefered_PartBottles = transefered_PartBottles;
        TransferedValue = transferedValue;
        Transfered_TotalBottles = transfered_TotalBottles;
    }

    public String getRequest_Number() {
        return Request_Number;
    }

    public void setRequest_Number(String request_Number) {
        Request_Number = request_Number;
    }

    public String getRequest_Date() {
        return Request_Date;
    }

    public void setRequest_Date(String request_Date) {
        Request_Date = request_Date;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getFROM_RetailerCode() {
        return FROM_RetailerCode;
    }

    public void setFROM_RetailerCode(String FROM_RetailerCode) {
        this.FROM_RetailerCode = FROM_RetailerCode;
    }

    public String getTO_RetailerCode() {
        return TO_RetailerCode;
    }

    public void setTO_RetailerCode(String TO_RetailerCode) {
        this.TO_RetailerCode = TO_RetailerCode;
    }

    public String getBrand_Number() {
        return Brand_Number;
    }

    public void setBrand_Number(String brand_Number) {
        Brand_Number = brand_Number;
    }

    public String getSupplier_Code() {
        return Supplier_Code;
    }

    public void setSupplier_Code(String supplier_Code) {
        Supplier_Code = supplier_Code;
    }

    public String getProduct_Code() {
        return Product_Code;
    }

    public void setProduct_Code(String product_Code) {
        Product_Code = product_Code;
    }

    public String getSize_In_ML() {
        return Size_In_ML;
    }

    public void setSize_In_ML(String size_In_ML) {
        Size_In_ML = size_In_ML;
    }

    public String getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(String product_Type) {
        Product_Type = product_Type;
    }

    public String getTransfered_Cases() {
        return Transfered_Cases;
    }

    public void setTransfered_Cases(String transfered_Cases) {
        Transfered_Cases = transfered_Cases;
    }

    public String getTransefered_PartBottles() {
        return Transefered_PartBottles;
    }

    public void setTransefered_PartBottles(String transefered_PartBottles) {
        Transefered_PartBottles = transefered_PartBottles;
    }

    public String getTransferedValue() {
        return TransferedValue;
    }

    public void setTransferedValue(String transferedValue) {
        TransferedValue = transferedValue;
    }

    public String getTransfered_TotalBottles() {
        return Transfered_TotalBottles;
    }

    public void setTransfered_TotalBottles(String transfered_TotalBottles) {
        Transfered_TotalBottles = transfered_TotalBottles;
    }
}
