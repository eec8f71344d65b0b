/*
 * Holds two integer values that Jackson 1 reads from or writes to JSON, available bottles and a
 * scanning percentage, using the implicit default constructor.
 */
package Models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ScanningPrecentagePojo implements Serializable {

    /**
     * Ints default to 0, so a missing key reads the same as an explicit zero.
     */
    @JsonProperty("AvailableBottles")
    private int AvailableBottles;
    @JsonProperty("ScanningPercentage")
    private int ScanningPercentage;

    public int getAvailableBottles() {
        return AvailableBottles;
    }

    public void setAvailableBottles(int availableBottles) {
        AvailableBottles = availableBottles;
    }

    public int getScanningPercentage() {
        return ScanningPercentage;
    }

    public void setScanningPercentage(int scanningPercentage) {
        ScanningPercentage = scanningPercentage;
    }
}
