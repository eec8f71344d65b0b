package Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson data holder of the verification result: one Brand row per verified brand.
 */
public class Data {

    /**
     * Stays null when the reply has no Brands key, since Gson leaves the default.
     */
    @SerializedName("Brands")
    @Expose
    private List<Brand> brands = null;

    public List<Brand> getBrands() {
        return brands;
    }
}
