/*
 * Declares the Retrofit endpoints the app calls, each path relative to the base URL the Retrofit
 * instance is built with. GET methods send their arguments as query parameters under the exact
 * names given, and POST methods send one pre-built String as the request body. Most methods return
 * a Call that the caller executes or enqueues. The retailer and scanning-percentage lookups return
 * an RxJava Observable instead.
 */
package Server;

import Models.Downloaded_IOTHealcodes;
import Models.Downloaded_healcodes;
import Models.pvcpostscanningDetailsPojo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * The body is a String the caller has already serialized. How it is written onto the wire
     * depends on the converter registered with Retrofit.
     */
    @POST("PV/PhysicalStock_POST")
    Call<MyResponse> PhysicalStock_POST(@Body String body);
    @GET("PV/PVCChangePassword")
    Call<MyResponse>  PVCChangePassword(@Query ("Loginid") String Loginid, @Query("Version") String Version, @Query("DeviceID") String DeviceID);
    @POST("PV/PVCChangePasswordPost")
    Call<MyResponse>  PVCChangePasswordPost(@Body String body);
    @POST("PV/PVCScanningPost")
    Call<MyResponse> PVCScandetailsPost(@Body String string);
    @POST("IOTScanning/ReceiverPOST ")
    Call<MyResponse> ReceiverPOST(@Body String string);
    /**
     * An Observable return type needs an RxJava call adapter on the Retrofit instance, and the
     * request runs when the Observable is subscribed.
     */
    @GET("PV/RetaillerGET")
    Observable<MyResponse> getRetailerDetails(@Query ("UserId") String UserId, @Query("Retailer_Code") String Retailer_code, @Query("Device_ID") String Device_ID,@Query("Version_ID") String VersionID);
    @GET("PV/ScanningPercentageGet")
    Observable<MyResponse> getScanningPercentageGet(@Query ("RETAILER_CODE") String RETAILER_CODE, @Query("DEVICEID") String DEVICEID, @Query("VERSIONID") String VERSIONID);
    /**
     * Unlike most endpoints, this reply is parsed straight into pvcpostscanningDetailsPojo rather
     * than into the MyResponse envelope.
     */
    @GET("PV/PVCScanningGet")
    Call<pvcpostscanningDetailsPojo> PVC_verification_scan_details(@Query ("UserId") String UserId, @Query("Retailer_Code") String Retailer_Code, @Query("Version_ID") String Version_ID, @Query("Device_ID") String Device_ID);
    @GET("PV/Login")
    Call<MyResponse> Login(@Query ("Userid") String Userid, @Query("password") String password, @Query("VERSIONID") String VERSIONID, @Query("DEVICEID") String DEVICEID);
    @GET("IOTScanning/RequestsGet")
    Call<MyResponse> IOTScanningRequests_GET(@Query ("Retailer_Code") String Retailer_Code, @Query("Flag") String Flag, @Query("VersionID") String VersionID, @Query("UserId") String UserId, @Query("DeviceID") String DeviceID);
    /**
     * Query names are sent verbatim and vary between endpoints, for example DEVISEID here against
     * DEVICEID in ProductsGet, so each must stay as the server expects.
     */
    @GET("PV/HealGet")
    Call<Downloaded_healcodes> HealGet(@Query ("RETAILER_CODE") String retailercode, @Query("DEVISEID") String DEVISEID, @Query("VERSIONID") String VERSIONID);
    @GET("PV/ProductsGet")
    Call<Downloaded_healcodes> ProductsGet(@Query ("RETAILER_CODE") String retailercode, @Query("DEVICEID") String DEVICEID, @Query("VERSIONID") String VERSIONID);
    @GET("IOTScanning/HealDownload")
    Call<Downloaded_IOTHealcodes> IOT_HealDownload(@Query ("RETAILER_CODE") String retailercode, @Query("Flag") String Flag, @Query("DEVISEID") String DEVISEID, @Query("VERSIONID") String VERSIONID);
    @POST("IOTScanning/POST ")
    Call<MyResponse> IOTScandetailsPost(@Body String body);
    @POST("PV/GpsPost")
    Call<MyResponse> GpsPost(@Body String jsondata);
    @POST("PV/PhysicalScanningStock_POST")
    Call<MyResponse> PhysicalScanningStock_POST(@Body String jsondata);

    @GET("PV/DateWiseHealGet")
    Call<Downloaded_healcodes> DateWiseHealGet(@Query("RETAILER_CODE") String retailercode, @Query("LASTDOWNLOADEDDATE") String lastdownloadeddate, @Query("DEVISEID") String DEVISEID, @Query("VERSIONID") String VERSIONID);

    @POST("PV/PhysicalScanningStock_POST_NEW")
    Call<MyResponse> PhysicalScanningStock_POST_New(@Body String jsondata);
}
