/*
 * Holds the live and test base URLs, a mutable isOnline flag and fixed code strings such as "C"
 * for case and "P" for bottle, shared app-wide as statics.
 */
package Server;

public class Constants {
    public static String url_Live = "https://api.stock-portal.example/PVC/api";
    public static String url_test = "https://uat.stock-portal.example/pvc/api";
    public static boolean isOnline =false;
    public static final String Case="C";
    public static final String Bottle="P";
    public static final String Beer="BEER";
    public static final String MANUAL="MANUAL";
    public static final String SCAN="SCAN";
    public static final String Iml="IML";
}
