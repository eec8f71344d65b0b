/*
 * Carries one product's catalogue data as seven private strings bound to JSON keys by Jackson 1
 * @JsonProperty annotations. Jackson builds it through the empty constructor and the annotated
 * fields, while code can also build it positionally. Reads and writes go through the accessor
 * pairs, with no validation or conversion.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProductsGetPojo implements Serializable {


    /**
     * Numeric-looking values such as units per case, size in ml and brand number are kept as text.
     * Any caller doing arithmetic must parse them and handle empty or non-numeric strings itself.
     */
    @JsonProperty("PRODUCT_CODE")
    private String PRODUCT_CODE;
    @JsonProperty("UNITS_PER_CASE")
    private String UNITS_PER_CASE;
    @JsonProperty("PRODUCT_TYPE")
    private String PRODUCT_TYPE;
    /**
     * This key is mixed case, unlike its uppercase neighbours, and must match the incoming JSON
     * exactly.
     */
    @JsonProperty("Supplier_Name")
    private String Supplier_Name;
    @JsonProperty("BRAND_NAME")
    private String BRAND_NAME;
    @JsonProperty("SIZE_IN_ML")
    private String SIZE_IN_ML;
    @JsonProperty("BRAND_NUMBER")
    private String BRAND_NUMBER;

    /**
     * Jackson needs this to create the object before populating the private fields, since the full
     * constructor has no creator annotation.
     */
    public ProductsGetPojo() {
    }

    public ProductsGetPojo(String PRODUCT_CODE, String UNITS_PER_CASE, String PRODUCT_TYPE, String Supplier_Name, String BRAND_NAME, String SIZE_IN_ML, String BRAND_NUMBER) {
        this.PRODUCT_CODE = PRODUCT_CODE;
        this.UNITS_PER_CASE = UNITS_PER_CASE;
        this.PRODUCT_TYPE = PRODUCT_TYPE;
        this.Supplier_Name = Supplier_Name;
        this.BRAND_NAME = BRAND_NAME;
        this.SIZE_IN_ML = SIZE_IN_ML;
        this.BRAND_NUMBER = BRAND_NUMBER;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getUNITS_PER_CASE() {
        return UNITS_PER_CASE;
    }

    public void setUNITS_PER_CASE(String UNITS_PER_CASE) {
        this.UNITS_PER_CASE = UNITS_PER_CASE;
    }

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getSupplier_Name() {
        return Supplier_Name;
    }

    public void setSupplier_Name(String supplier_Name) {
        Supplier_Name = supplier_Name;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getSIZE_IN_ML() {
        return SIZE_IN_ML;
    }

    public void setSIZE_IN_ML(String SIZE_IN_ML) {
        this.SIZE_IN_ML = SIZE_IN_ML;
    }

    public String getBRAND_NUMBER() {
        return BRAND_NUMBER;
    }

    public void setBRAND_NUMBER(String BRAND_NUMBER) {
        this.BRAND_NUMBER = BRAND_NUMBER;
    }
}
