/*
 * Keeps app-wide state in public static fields, such as device and version details, server
 * messages and upgrade-prompt settings. It also offers static helpers for preferences,
 * installed-app checks, opening the store page and checking connectivity. readDeviceDetails fills
 * the device fields from the system, the package manager and the "user_settings" preferences. On
 * its first call, SaveCreadentials copies sDeviceId and sAppVersion into "DCRM_MyPref", so it must
 * run after readDeviceDetails or it stores null for them. The statics live only as long as the
 * process and are read and written directly by any caller.
 */
package com.norlavan.seedap.depoverification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class HomeData {

    public static Boolean sCheckMeEnable;
    public static String sCountrySortName;
    public static String sCountry;
    public static String sAppVersion;
    public static int sApiLevel;
    public static String UserID, Password,DeviceID ;
    public static String sDeviceId;
    public static String sOSVersion;
    public static String sAppVersionName;
    public static Boolean isServiceRunning = false;
    public static String rSuccessMsgFromServer = "";
    public static String rErrorMsgFromServer = "";
    public static String sModel;

    /**
     * SaveCreadentials stores whatever this holds when first called, which is the empty string
     * unless a caller has assigned it.
     */
    public static String current_date = "";
    public static String versionText = "New Version Available.Please Update Your APP";
    public static int Task = 1;


    public static HashMap<String, String> mDashBoardData = new HashMap<>();


    public static JSONObject serverResp;
    public static String smAppSettingVersion;
    public static String smUpgrade_header;
    public static String smUpgrade_Content;
    public static boolean smUpgrade_displayflag = false;
    public static int smUpgrade_count;

    /**
     * readDeviceDetails only ever sets these to true, never back to false.
     */
    public static boolean isHoneywell = false;
    public static boolean isCIPHER = false;




    public static String url = "http://203.0.113.10:8080/Bicycle/AssertManagement?wsdl";


    public static void SavedProfilePath(Context mContext, String imagepath) {
        SharedPreferences aPreferences = mContext.getSharedPreferences("MyPref1", Context.MODE_PRIVATE);
        // creating a ShardPref file with name "MyPref1" and access mode private i.e, created file is accessed by this application only.
        SharedPreferences.Editor prefsEditor = aPreferences.edit();
        // Creating an editor using edit() method to apply the changes
        prefsEditor.putString("selectedImagePath", imagepath);
        // adding new key value pair "selectedImagePath" with value "imagepath" in the preference file by put method.
        prefsEditor.commit();
        // Once we call the commit, a transaction is saved to the internal preference file.
    }

    /**
     * Latitude and longitude are stored as text in their own file "MyPref2", apart from the
     * profile path in "MyPref1", so readers must open the same file and keys.
     */
    public static void SavedLocation(Context mContext, String Lat, String Lang) {

        SharedPreferences aPreferences = mContext.getSharedPreferences("MyPref2", Context.MODE_PRIVATE);
        // creating a ShardPref file with name "MyPref2" and access mode private i.e, created file is accessed by this application only.
        SharedPreferences.Editor prefsEditor = aPreferences.edit();
        // Creating an editor using edit() method to apply the changes
        prefsEditor.putString("lat", Lat);
        prefsEditor.putString("lang", Lang);
        // adding new key value pairs "lat" and "lang" in the preference file by put method.
        prefsEditor.commit();
        // Once we call the commit, a transaction is saved to the internal preference file.

    }



    /**
     * The uri argument is looked up as a package name. getPackageInfo throws NameNotFoundException
     * when no such package is installed, which gives false.
     */
    public static boolean appInstalledOrNot(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static void readDeviceDetails(Context mContext) {
        String androidId = "", os, strversion, model;
        int api;
        androidId = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null)
            androidId = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // If the system gives no Android ID, the literal "NODeviceID" is used so the id assigned
        // below is never null.
        if (androidId == null)
            androidId = "NODeviceID";


        os = Build.VERSION.RELEASE;
        model = Build.MODEL;
        // Build.VERSION.SDK is the API level as text, e.g. "30", parsed here to the int 30.
        api = Integer.parseInt(Build.VERSION.SDK);

        // Country and its short name come from "user_settings" and default to the empty string
        // when not yet saved.
        SharedPreferences sp = mContext.getApplicationContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        String country = sp.getString("UserLocation", "");
        String sort_name = sp.getString("UserLocationSortName", "");

        PackageManager pm = mContext.getApplicationContext().getPackageManager();
        String versionName = "";

        try {
            // This holds the integer versionCode as text, despite the variable name. For example,
            // versionCode 12 gives "12" in sAppVersion, while sAppVersionName gets the display
            // versionName.
            versionName = pm.getPackageInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA).versionCode + "";
            PackageInfo infoM = pm.getPackageInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            HomeData.sAppVersionName = infoM.versionName;

            // All statics are assigned inside the try. If a package lookup throws, none of them
            // change and the method only prints the stack trace.
            sApiLevel = api;
            Log.d("API LEVEL", Integer.toString(sApiLevel));
            sAppVersion = versionName;
            Log.d("APP VERSION", sAppVersion);
            sDeviceId = androidId;
            Log.d("Device ID", sDeviceId);
            sOSVersion = os;
            Log.d("OS Version", sOSVersion);
            sModel = model;
            Log.d("MODEL", sModel);
            // Model names match without regard to case: EDA50 or EDA51 sets isHoneywell, and
            // RK25WO sets isCIPHER.
            if ((sModel.equalsIgnoreCase("EDA50") ) || (sModel.equalsIgnoreCase("EDA51")))

            {
                isHoneywell= true;

            }
            if (sModel.equalsIgnoreCase("RK25WO"))
                isCIPHER= true;

            sCountry = country;
            Log.d("COUNTRY", sCountry);
            sCountrySortName = sort_name;
            Log.d("COUNTRY SORT", sCountrySortName);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Tries the market: scheme first. When no installed app can handle it, startActivity throws
     * ActivityNotFoundException and the https store page is opened instead.
     */
    public static void UpadateVersion(Context mContext) {
        final String appPackageName = mContext.getPackageName(); // getPackageName() from Context or Activity object
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * The first call, while "AppInstalled" is absent, also records the install flag, launch date,
     * device id and version. Later calls only update the user name, remember-me value and login
     * flag. The Password argument is never stored, and both branches remove any saved "Password"
     * entry.
     */
    public static void SaveCreadentials(Context mContext, String Username, String Password, String Rememberme) {
        SharedPreferences aPreferences = mContext.getSharedPreferences("DCRM_MyPref", Context.MODE_PRIVATE);
        if (!aPreferences.contains("AppInstalled")) {
            SharedPreferences.Editor prefsEditor = aPreferences.edit();
            prefsEditor.putBoolean("AppInstalled", true);
            prefsEditor.putString("AppLaunchDate", current_date);
            prefsEditor.putString("DeviceID", sDeviceId);
            prefsEditor.putString("Version", sAppVersion + "");
            prefsEditor.putString("UserName", Username);
            prefsEditor.remove("Password");
            prefsEditor.putString("SaveLogin", Rememberme);
            prefsEditor.putBoolean("IsLogin", true);
            prefsEditor.commit();
        } else {
            SharedPreferences.Editor prefsEditor = aPreferences.edit();
            prefsEditor.putString("UserName", Username);
            prefsEditor.remove("Password");
            prefsEditor.putString("SaveLogin", Rememberme);
            prefsEditor.putBoolean("IsLogin", true);
            prefsEditor.commit();
        }

    }

    /**
     * The loop body runs at most once. A null active network returns false at once, and any
     * non-null value ends the loop, so the result is that network's isConnected().
     */
    public static boolean isNetworkAvailable(Context mContext) {
        Log.d("network", "checking if network available");
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = null;

        do {
            net = conMgr.getActiveNetworkInfo();
            Log.d("network", "net object is............." + net);
            if (net == null)
                return false;
        } while (net == null);

        return net.isConnected();
    }

}
