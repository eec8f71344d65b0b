/*
 * Runs a physical stock verification screen for one retailer. The user enters a retailer code, and
 * the screen fetches that retailer's details and scanning threshold together. It then downloads
 * the retailer's product master into NEWBRANDMASTERDATA and records scanned or typed codes as rows
 * in NEW_PHYSICAL_VERFICATION. Codes come from the Honeywell reader callback, the CipherLab reader
 * callback or a text field, and every path ends in Insert_values_to_DB, which hands a row to
 * insertion_data; update_count_layout then recounts the rows. Pending rows (upload_flag not 'Y')
 * are posted by dataSubmit once the scanned share reaches the server minimum, after which
 * submit_btn can send the questionnaire and verifier. The shared fields retID, product_type and
 * category_type scope the lookups and inserts, so they must be set first.
 */
package com.norlavan.seedap.depoverification;

import Adapters.BrandAdapter;
import Adapters.QuestionAdapter;
import Adapters.Verification_adapter;
import Adapters.View_details_adapter;

import Database.DBAdapter;

import Models.Brand;
import Models.Data;
import Models.Downloaded_healcodes;
import Models.ProductsGetPojo;
import Models.Pvcscanningpojo;
import Models.QuestionsPojo;
import Models.RetailerDetailsPojo;
import Models.ScanningPrecentagePojo;
import Models.Scanning_details_pojo;
import Models.pvcpostscanningDetailsPojo;

import Server.APIClient;
import Server.APIInterface;
import Server.MyResponse;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cipherlab.barcode.ReaderManager;
import com.cipherlab.barcodebase.ReaderCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity implements the spinner, radio group, location, both reader, focus and touch
 * listener interfaces itself. As a result, hardware reads, location updates and selection changes
 * all call back into this one object and share its fields, and a read from either reader reaches
 * the same handler-driven insert path that manual entry uses.
 */
public class Pvc_act_New extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, ReaderCallback, RadioGroup.OnCheckedChangeListener,
        View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * Request code passed to requestPermissions in checkPermissions. onRequestPermissionsResult
     * does not compare it; it reads the fine location permission again and continues from there.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;

    TextView
            BeerCount_tv,
            IMLCount_tv,
            LastDate_tv,
            Percentage_tv,
            count_iml_case_txt,
            count_iml_bottle_txt,
            count_beer_bottle_txt,
            count_unidentified_iml_case,
            count_unidentified_iml_bottle,
            count_unidentified_beer_count,
            details_tv,
            heal_details_tv,
            questionnaire_tv,
            supervisorName_tv,
            physicalVerification_tv,
            name_tv,
            mobile_tv,
            depoCode_tv,
            address_tv,
            districtName_tv,
            division_tv,
            circle_tv,
            diff_tv,
            email_tv,
            totalbottles_tv,
            scannedbottles_tv,
            scannedPercentage_tv
    ;
    Button
            download_btn,
            getQuestionnaire_btn,
            insert_btn,
            viewdetails,
            getDetails_btn,
            submit_btn,
            scan_btn,
            scan_editext_btn,
            manual_btn,
            submit_scan_details
            ;
    /**
     * retailer_str receives the raw retailer field text at the end of getRetailerDetails, whether
     * or not the network was available.
     */
    String retailer_str, Captured_lat, Captured_long;
    Spinner product_type_sp, designation_sp;
    CardView DetailsCard_view, retailerCard_view, brandCard_view;
    EditText retailerid_et,
            remarks_et,
            verifiedby_et,
            fromDate_et,
            toDate_et,
            LastbankRemitteddate_et,
            TotalChallanAmount_et,
            TotalSaleAmount_et,
            scan_editetxt
                   ;

    LinearLayout details_ll, brand_ll, button_layout, other_scan_layout, category_layout,  count_layout, heal_details_ll;

    RecyclerView brandDetails_recycler, questions_recyclerView;
    QuestionAdapter questionAdapter ;

    List<RetailerDetailsPojo> retailerDetailsPojo ;
    BrandAdapter adapter;
    Verification_adapter verification_adapter;
    /**
     * flag holds the server's question flag, where 'Y' means the adapter's answers are sent.
     * Latitude and Longitude start empty and are written by onLocationChanged, as "0.0" when the
     * reading is poorer than 100 m. retID is set from the retailer field by getDetails_btn and
     * scopes the table queries. product_type becomes "IML" or "BEER" and category_type becomes "C"
     * or "P" once chosen, and both are empty otherwise.
     */
    String flag = "", Latitude = "", Longitude = "", retID, category_type = "", product_type="";
    List<String> sublist;
    int Pending_temp, scan_temp;

    ArrayList<List<String>> brandslist;
    ProgressDialog progressDialog;
    APIInterface apiInterface;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ObjectMapper  objectMapper;
    JSONObject jsonObject;
    /**
     * Request code for the system dialog that getMyLocation opens when the location settings need
     * a change.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    LocationManager locationManager;
    private GoogleApiClient googleApiClient;
    private Location mylocation;
    /**
     * CipherLab reader handle. It stays null unless onCreate or ResetScanner runs on a CipherLab
     * device.
     */
    ReaderManager mReaderManager = null;
    RadioButton case_rb, bottle_rb;
    /**
     * Callback that myDataReceiver attaches to the CipherLab reader once its service reports
     * SERVICE_CONNECTED. Reads then arrive in onDecodeComplete.
     */
    private ReaderCallback mReaderCallback = null;
    List<Brand> verified_brands_pojos;
    /**
     * Milliseconds that resetDisconnectTimer waits before disconnectCallback releases and reclaims
     * the Honeywell reader. Each re-armed read restarts the wait, so the reader closes seven
     * seconds after the last one.
     */
    public static final long DISCONNECT_TIMEOUT = 7000;
    /**
     * Set true when a read re-arms the reader and false once disconnectCallback has closed it. The
     * callback does nothing while it is false, so a late timer does not close the reader twice.
     */
    Boolean ReaderOpen = false;
    RadioGroup category_type_rg;
    /**
     * Length window, 13 to 17 inclusive, checked by both reader callbacks. Both branches hand the
     * code to the handler, and the window only decides whether the reader is armed again for the
     * next read.
     */
    int BarCode_minlength = 13, BarCode_maxlength = 17;
    DBAdapter dbAdapter ;
    private BarcodeReader barcodeReader;
    private IntentFilter filter;
    /**
     * Guards Insert_values_to_DB together with the persistent "Captured" preference, so
     * coordinates are saved at most once per screen instance even when many codes are inserted.
     */
    Boolean IsLocationCaptured = false;

    /**
     * Sets up preferences, the Retrofit interface, the progress dialog and the location client,
     * then configures whichever reader the device has, and finally calls init. Every exception in
     * this block is printed and then ignored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pvc_act__new);
        try {
            // The same "MyPref" file is read later by submit_btn and written by
            // Insert_values_to_DB for the "Captured", "Latitude" and "Longitude" keys.
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            objectMapper = new ObjectMapper();
            apiInterface = APIClient.getClient().create(APIInterface.class);  // Initialize Retrofit
            progressDialog  = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            setUpGClient();
            // On Honeywell devices the reader object is obtained from Login_act rather than
            // created here. A model name starting with VM1A is held in landscape and any other
            // model in portrait.
            if (HomeData.isHoneywell) {
                if (Build.MODEL.startsWith("VM1A")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                barcodeReader = Login_act.getBarcodeObject();

                if (barcodeReader != null) {
                    // register bar code event listener
                    barcodeReader.addBarcodeListener(this);
                    // set the trigger mode to auto control
                    try {
                        // Auto-control trigger mode lets the hardware trigger start decoding. An
                        // unsupported property only shows a toast, and the rest of the setup
                        // continues.
                        barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE, BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
                    } catch (UnsupportedPropertyException e) {
                        Toast.makeText(this, "Failed to apply properties", Toast.LENGTH_SHORT).show();
                    }
                    barcodeReader.addTriggerListener(this);
                    // The symbology switches, the Code 39 length limit, window mode and bad-read
                    // notice set here are repeated in ResetScanner. Both lists must change
                    // together, or a reader reset before a software trigger ends up configured
                    // differently from the one set up at start.
                    Map<String, Object> properties = new HashMap<String, Object>();
                    // Set Symbologies On/Off
                    properties.put(BarcodeReader.PROPERTY_CODE_128_ENABLED, true);
                    properties.put(BarcodeReader.PROPERTY_GS1_128_ENABLED, true);
                    properties.put(BarcodeReader.PROPERTY_QR_CODE_ENABLED, true);
                    properties.put(BarcodeReader.PROPERTY_CODE_39_ENABLED, true);
                    properties.put(BarcodeReader.PROPERTY_DATAMATRIX_ENABLED, true);
                    properties.put(BarcodeReader.PROPERTY_UPC_A_ENABLE, true);
                    properties.put(BarcodeReader.PROPERTY_EAN_13_ENABLED, false);
                    properties.put(BarcodeReader.PROPERTY_AZTEC_ENABLED, false);
                    properties.put(BarcodeReader.PROPERTY_CODABAR_ENABLED, false);
                    properties.put(BarcodeReader.PROPERTY_INTERLEAVED_25_ENABLED, false);
                    properties.put(BarcodeReader.PROPERTY_PDF_417_ENABLED, false);
                    // Set Max Code 39 barcode length
                    properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);
                    // Turn on center decoding
                    properties.put(BarcodeReader.PROPERTY_WINDOW_MODE, true);
                    // Enable bad read response
                    properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);
                    // Apply the settings
                    barcodeReader.setProperties(properties);
                }
            }

            // On CipherLab devices the manager is created here, but its callback is attached only
            // when myDataReceiver sees SERVICE_CONNECTED. The receiver registered here is
            // unregistered in onDestroy and registered again by ResetScanner.
            if(HomeData.isCIPHER)
            {
                mReaderManager = ReaderManager.InitInstance(this);
                mReaderCallback = this;
                filter = new IntentFilter();
                filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
                registerReceiver(myDataReceiver, filter);
            }
            // init creates dbAdapter and binds the views and handlers. No click, selection or
            // reader path can touch the database before this has run.
            init();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Rows that dataSubmit collects for one upload. post_scan_details walks the same list after
     * the server replies, to flag exactly those codes. submit_scan_details stays disabled until a
     * reply or failure arrives, which keeps the list from being refilled during a post.
     */
    List<Scanning_details_pojo> scanning_details_pojos = new ArrayList<>();
    /**
     * Reads this user's not-yet-uploaded rows for retID into scanning_details_pojos, wraps them
     * with device id, app version, user, retailer and a timestamp, and posts the JSON through
     * post_scan_details. The button is disabled on entry and re-enabled either on the empty path
     * below or by post_scan_details.
     */
    private void dataSubmit()
    {

        submit_scan_details.setEnabled(false);
        scanning_details_pojos.clear();

        dbAdapter.open();
        // Rows match on the upper-cased, trimmed user name because insertion_data stores
        // updated_by the same way. escapeSql doubles single quotes so that a code containing an
        // apostrophe stays inside the SQL literal.
        Cursor cursors = dbAdapter.getTableDataCursor("SELECT *  from  NEW_PHYSICAL_VERFICATION WHERE updated_by='" + escapeSql(Login_act.UserName.toUpperCase().trim()) + "' and upload_flag!='Y' and reatiler_code='"+escapeSql(retID)+"'");
        if (cursors.getCount() > 0) {
            if (cursors.moveToFirst()) {
                do {
                    String product_type_str = cursors.getString(cursors.getColumnIndex("product_type"));
                    String category_type_str = cursors.getString(cursors.getColumnIndex("category_type"));
                    String scan_code_str = cursors.getString(cursors.getColumnIndex("scanned_code"));
                    String Bottles_count_str = cursors.getString(cursors.getColumnIndex("count"));
                    String Product_Code_str = cursors.getString(cursors.getColumnIndex("Product_Code"));
                    // Check Scanned Code
                    if (cursors.getString(cursors.getColumnIndex("product_type")).equals("IML")
                            && cursors.getString(cursors.getColumnIndex("category_type")).equals("C")) {

                        scanning_details_pojos.add(new Scanning_details_pojo(retID, product_type_str, category_type_str, scan_code_str,"",Product_Code_str));

                    }else if (cursors.getString(cursors.getColumnIndex("product_type")).equals("IML")
                            && cursors.getString(cursors.getColumnIndex("category_type")).equals("P")) {

                        scanning_details_pojos.add(new Scanning_details_pojo(retID, product_type_str, category_type_str, scan_code_str,"",Product_Code_str));

                    }else if (cursors.getString(cursors.getColumnIndex("product_type")).equals("BEER")
                                && cursors.getString(cursors.getColumnIndex("category_type")).equals("P")) {

                        scanning_details_pojos.add(new Scanning_details_pojo(retID, product_type_str, category_type_str, scan_code_str,Bottles_count_str,Product_Code_str));

                    } else if (cursors.getString(cursors.getColumnIndex("product_type")).equals("IML")
                            && cursors.getString(cursors.getColumnIndex("category_type")).equals("NC")) {

                        scanning_details_pojos.add(new Scanning_details_pojo(retID, product_type_str, category_type_str, scan_code_str,Bottles_count_str,Product_Code_str));

                    } else if (cursors.getString(cursors.getColumnIndex("product_type")).equals("IML")
                            && cursors.getString(cursors.getColumnIndex("category_type")).equals("NP")) {

                        scanning_details_pojos.add(new Scanning_details_pojo(retID, product_type_str, category_type_str, scan_code_str,Bottles_count_str,Product_Code_str));

                    }else if (cursors.getString(cursors.getColumnIndex("product_type")).equals("BEER")
                            && cursors.getString(cursors.getColumnIndex("category_type")).equals("NP")) {

                        scanning_details_pojos.add(new Scanning_details_pojo(retID, product_type_str, category_type_str, scan_code_str,Bottles_count_str,Product_Code_str));

                    }

                } while (cursors.moveToNext());
            }
        }
        else
        {
            // With nothing pending, the brand card is shown and the button is re-enabled here.
            // scanning_details_pojos stays empty, so the size check below makes no post.
            Toast.makeText(this, "No data to upload", Toast.LENGTH_SHORT).show();
            brandCard_view.setVisibility(View.VISIBLE);
            submit_scan_details.setEnabled(true);
        }
        cursors.close();
        dbAdapter.close();
        if (scanning_details_pojos.size() > 0) {
            Pvcscanningpojo Pending_scan_Pojo = new Pvcscanningpojo(
                    HomeData.sDeviceId,
                    HomeData.sAppVersion,
                    scanning_details_pojos,
                    Login_act.UserName,
                    retID,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            // Gson serializes the pojo as it stands. The resulting string is the request body that
            // post_scan_details hands to PVCScandetailsPost.
            String postPendingscanningdetails = new Gson().toJson(Pending_scan_Pojo);
            Log.d("CHECK", postPendingscanningdetails + "   d   " + HomeData.DeviceID);

            post_scan_details(postPendingscanningdetails);
        }
    }

    /**
     * Binds every view and sets the six counters to "0". It hides the count block, the scan
     * controls, the questionnaire and the three cards until a retailer, product and category are
     * chosen, then installs the click and focus handlers. The cards become visible later, from
     * getMultipleServiceGet and the selection handlers.
     */
    private void init() {

        dbAdapter = new DBAdapter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Physical Verification");

        diff_tv = (TextView) findViewById(R.id.diff_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        address_tv = (TextView) findViewById(R.id.address_tv);
        depoCode_tv = (TextView) findViewById(R.id.depoCode_tv);
        districtName_tv = (TextView) findViewById(R.id.districtName_tv);
        division_tv = (TextView) findViewById(R.id.division_tv);
        circle_tv = (TextView) findViewById(R.id.circle_tv);
        email_tv = (TextView) findViewById(R.id.email_tv);
        mobile_tv = (TextView) findViewById(R.id.mobile_tv);
        heal_details_tv = (TextView) findViewById(R.id.heal_details_tv);
        count_layout = findViewById(R.id.count_layout);
        submit_scan_details = findViewById(R.id.submit_scan_details);

        download_btn = (Button) findViewById(R.id.download_btn);
        getQuestionnaire_btn = (Button) findViewById(R.id.getQuestionnaire_btn);
        insert_btn = (Button) findViewById(R.id.insert_btn);
        scan_editext_btn = (Button) findViewById(R.id.scan_editext_btn);
        viewdetails = (Button) findViewById(R.id.viewdetails);
        count_layout.setVisibility(View.GONE);
        count_iml_case_txt = (TextView) findViewById(R.id.count_iml_case);
        IMLCount_tv = (TextView) findViewById(R.id.IMLCount_tv);
        BeerCount_tv = (TextView) findViewById(R.id.BeerCount_tv);
        LastDate_tv = (TextView) findViewById(R.id.LastDate_tv);
        Percentage_tv = (TextView) findViewById(R.id.Percentage_tv);
        totalbottles_tv = (TextView)findViewById(R.id.totalbottles_tv)  ;
        scannedbottles_tv = (TextView) findViewById(R.id.scannedbottles_tv)  ;
        scannedPercentage_tv = (TextView) findViewById(R.id.scannedPercentage_tv)  ;
        other_scan_layout = (LinearLayout) findViewById(R.id.other_scan);
        button_layout = (LinearLayout) findViewById(R.id.btn_layout);
        button_layout.setVisibility(View.GONE);
        other_scan_layout.setVisibility(View.GONE);
        count_iml_case_txt.setText("0");
        count_iml_bottle_txt = (TextView) findViewById(R.id.count_iml_bottle);
        count_iml_bottle_txt.setText("0");
        count_beer_bottle_txt = (TextView) findViewById(R.id.count_beer_bottle);
        count_beer_bottle_txt.setText("0");
        count_unidentified_iml_case = (TextView) findViewById(R.id.count_np_iml_case);
        count_unidentified_iml_case.setText("0");
        count_unidentified_iml_bottle = (TextView) findViewById(R.id.count_np_iml_bottle);
        count_unidentified_iml_bottle.setText("0");
        count_unidentified_beer_count = (TextView) findViewById(R.id.count_np_beer_case);
        count_unidentified_beer_count.setText("0");


        details_tv = (TextView) findViewById(R.id.details_tv);
        questionnaire_tv = (TextView) findViewById(R.id.questionnaire_tv);
        supervisorName_tv = (TextView) findViewById(R.id.supervisorName_tv);
        physicalVerification_tv = (TextView) findViewById(R.id.physicalVerification_tv);
        details_ll = (LinearLayout) findViewById(R.id.details_ll);
        brand_ll = (LinearLayout) findViewById(R.id.brand_ll);
        heal_details_ll = findViewById(R.id.heal_details_ll);
        heal_details_ll.setVisibility(View.GONE);


            category_layout = findViewById(R.id.category_layout);
            category_type_rg = findViewById(R.id.category_type_rg);
        category_type_rg.setOnCheckedChangeListener(this);
        case_rb = findViewById(R.id.case_rb);
        bottle_rb = findViewById(R.id.bottle_rb);

        brandDetails_recycler = (RecyclerView) findViewById(R.id.brandDetails_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        brandDetails_recycler.setLayoutManager(layoutManager);
        brandDetails_recycler.setItemAnimator(new DefaultItemAnimator());


        questions_recyclerView = (RecyclerView) findViewById(R.id.questions_recyclerView);
        layoutManager = new LinearLayoutManager(this);
        questions_recyclerView.setLayoutManager(layoutManager);
        questions_recyclerView.setItemAnimator(new DefaultItemAnimator());
        questions_recyclerView.setVisibility(View.GONE);
        questionnaire_tv.setVisibility(View.GONE);
        retailerid_et = (EditText) findViewById(R.id.retailerid_et);
        remarks_et = (EditText) findViewById(R.id.remarks_et);
        verifiedby_et = (EditText) findViewById(R.id.verifiedby_et);
        fromDate_et = (EditText) findViewById(R.id.fromDate_et);
        toDate_et = (EditText) findViewById(R.id.toDate_et);
        LastbankRemitteddate_et = (EditText) findViewById(R.id.LastbankRemitteddate_et);
        TotalChallanAmount_et = (EditText) findViewById(R.id.TotalChallanAmount_et);
        TotalSaleAmount_et = (EditText) findViewById(R.id.TotalSaleAmount_et);

        scan_editetxt = (EditText) findViewById(R.id.scan_editext);

        // Checks the field once after the first layout pass. Text longer than 13 characters makes
        // the scan button focusable, which matters because several buttons validate the field's
        // text when they receive focus.
        scan_editetxt.post(new Runnable() {
            @Override
            public void run() {
                if (scan_editetxt.getText().length() > 13){
                    scan_editext_btn.setFocusable(true);
                }


            }
        });

        // Fetches the server's brand verification only once this user has no row for retID without
        // upload_flag 'Y'. Otherwise it asks for the upload first, so the server result reflects
        // everything scanned.
        getQuestionnaire_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbAdapter.open();
                int Pending_totalItems = dbAdapter.getRowCount("SELECT COUNT(*) from  NEW_PHYSICAL_VERFICATION WHERE updated_by='" +
                        escapeSql(Login_act.UserName.toUpperCase().trim()) + "' and upload_flag!='Y' and reatiler_code='" + escapeSql(retID) + "'");
                dbAdapter.close();

                if(Pending_totalItems>0)
                {
                    Toast.makeText(Pvc_act_New.this, "Please Upload Data ", Toast.LENGTH_SHORT).show();
                }
                else {
                    pvc_brand_verification();
                }
            }
        });

        getDetails_btn = (Button) findViewById(R.id.getDetails_btn);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        scan_btn = (Button) findViewById(R.id.scan_btn);
        manual_btn = (Button) findViewById(R.id.manual_btn);
        DetailsCard_view = (CardView) findViewById(R.id.DetailsCard_view);
        retailerCard_view = (CardView) findViewById(R.id.retailerCard_view);
        brandCard_view = (CardView) findViewById(R.id.brandCard_view);
        designation_sp = (Spinner) findViewById(R.id.designation_sp);
        product_type_sp = (Spinner) findViewById(R.id.product_type_sp);
        product_type_sp.setOnItemSelectedListener(this);
        designation_sp.setOnItemSelectedListener(this);

        DetailsCard_view.setVisibility(View.GONE);
        retailerCard_view.setVisibility(View.GONE);
        brandCard_view.setVisibility(View.GONE);

        // When this retailer already has master rows, the user is asked before downloading again,
        // and Cancel leaves the table as it is. With no rows, the download starts at once.
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int Total_items = 0;
                dbAdapter.open();
                Total_items = dbAdapter.getRowCount( "SELECT count(*) from  NEWBRANDMASTERDATA where reatiler_code='"+escapeSql(retID)+"'");
                dbAdapter.close();
                if(Total_items>0)
                {
                    AlertDialog.Builder saveDialog = new AlertDialog.Builder(Pvc_act_New.this);
                    saveDialog.setTitle("Information!!");
                    saveDialog.setMessage("Data already available do you want to download again?");
                    saveDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            get_barcode_master_data();
                            dialog.dismiss();

                        }
                    });
                    saveDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                        }
                    });
                    saveDialog.show();
                }
                else
                {
                    get_barcode_master_data();
                }
            }
        });

        // Collects the distinct non-empty Brand_number values recorded for retID across all users
        // and upload states, and opens a dialog whose adapter receives those numbers and retID.
        // IML "P" rows are stored with Brand_number "P", so all of them appear as one entry.
        viewdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> strings_lists = new ArrayList<String>();

                    dbAdapter.open();
                    String scanned_code_query =
                            "SELECT DISTINCT Brand_number FROM NEW_PHYSICAL_VERFICATION where reatiler_code='"+escapeSql(retID)+"'  and Brand_number!=''  ";
                    Cursor cursor = dbAdapter.getTableDataCursor(scanned_code_query);
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            do {
                                strings_lists.add(cursor.getString(cursor.getColumnIndex("Brand_number")));

                            } while (cursor.moveToNext());
                        }
                    }
                    cursor.close();
                    dbAdapter.close();



                    // An empty list shows the "No Identified scanned data" message instead of an
                    // empty dialog.
                    if (strings_lists.size() > 0) {
                        // custom dialog
                        final Dialog dialog = new Dialog(Pvc_act_New.this);
                        dialog.setContentView(R.layout.viewdetails);
                        dialog.setCancelable(false);
                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclear_view_details);
                        Button close = (Button) dialog.findViewById(R.id.close_view_details);

                        recyclerView.setLayoutManager(new LinearLayoutManager(Pvc_act_New.this));
                        Context context = recyclerView.getContext();
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayout.HORIZONTAL);
                        recyclerView.addItemDecoration(new DividerItemDecoration(Pvc_act_New.this, LinearLayout.VERTICAL));

                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });



                        String RetID = retID;
                        recyclerView.setAdapter(new View_details_adapter(Pvc_act_New.this, strings_lists,RetID));
                        dialog.show();
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "No Identified scanned data");
                    }


            }
        });


        // When focus moves onto this button, any text in the scan field is validated, so a code in
        // the field is processed without a click. This handler does not clear the field, unlike
        // the getDetails and submit_scan_details focus handlers below.
        viewdetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {


                    String scan_code = scan_editetxt.getText().toString().trim();
                        if (scan_code.length() > 0) {
                            scanValidation(scan_code);
                        }

                }
            }
        });

        // Focus arriving on the scan button validates the field in the same way. The click handler
        // that follows checks the same text.
        scan_editext_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    String scan_code = scan_editetxt.getText().toString().trim();
                    if (scan_code.length() > 0) {
                        scanValidation(scan_code);

                    }

                }
            }
        });

        // Validates the typed code. An empty field only takes focus back and shows a toast.
        scan_editext_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String scan_code = scan_editetxt.getText().toString().trim();
                if (!scan_code.isEmpty()) {
                    //call manual barcode validation here
                    scanValidation(scan_code);
                }
                else if (scan_code.isEmpty())
                {
                    scan_editetxt.requestFocus();
                    Toast.makeText(Pvc_act_New.this, "Enter valid Barcode", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When this button gains focus, the scan field is validated and then cleared. Loading the
        // retailer happens only on a click.
        getDetails_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {


                    String scan_code = scan_editetxt.getText().toString().trim();
                    if (scan_code.length() > 0) {
                        scanValidation(scan_code);
                        scan_editetxt.setText("");
                    }

                }
            }
        });

        submit_scan_details.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {


                    String scan_code = scan_editetxt.getText().toString().trim();
                    if (scan_code.length() > 0) {
                        scanValidation(scan_code);
                        scan_editetxt.setText("");
                    }

                }
            }
        });

        // Starts a software-triggered read only when both product and category are chosen. The
        // decoded value arrives later in onBarcodeEvent or onDecodeComplete, not in this handler.
        // On Honeywell, ResetScanner runs first so listeners and properties are set before the
        // trigger.
        scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!product_type.isEmpty()) {

                    if (!category_type.isEmpty()) {

                        try {
                            /*Scanning is only supported on Honeywell and CipherLab devices*/
                            if (HomeData.isHoneywell||HomeData.isCIPHER){
                            try {

                                if(HomeData.isHoneywell) {
                                    ResetScanner();
                                    barcodeReader.softwareTrigger(true);
                                }else if(HomeData.isCIPHER){

                                    // The CipherLab manager is obtained again before the soft
                                    // trigger. When mReaderManager is null, no read is triggered.
                                    if(mReaderManager!=null)
                                    {
                                        mReaderManager = ReaderManager.InitInstance(Pvc_act_New.this);
                                        mReaderManager.SoftScanTrigger();
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            }
                            else {
                                Dialogs.AlertDialogs(Pvc_act_New.this, "", "This option is not supported in this Device");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please select category ");
                    }
                } else {
                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please select product type");

                }
            }
        });

        // Allows the pending-row upload only when the scanned share reaches the server minimum.
        // The test uses >=, so meeting the minimum exactly is enough. Scanning_Percentage is
        // parsed as a float, so "80" compares as 80.0. If both totals are 0, the float division
        // gives NaN, the comparison is false, and the minimum-percentage message is shown.
        submit_scan_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String TotalScanned_qty = null,Available_bottles= null, Scanning_Percentage = null;
                float Total_scanned_precentage=0;
                dbAdapter.open();
                    // bottles_count is summed over every row for retID, whatever the user or
                    // upload flag. Rows already uploaded therefore still count toward the share.
                    TotalScanned_qty =   dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '"+escapeSql(retID)+"'");
                    Available_bottles =  dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");
                    Scanning_Percentage =  dbAdapter.getSingleValue("select Scanning_Percentage from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");
                dbAdapter.close();

                if (TotalScanned_qty == null) {
                    TotalScanned_qty = "0";
                }
                // The scanned share is the sum of bottles_count divided by the server's
                // Available_Bottles, times 100. For example, 45 of 60 gives 75.0. A missing
                // SCANNINGPERCENTAGE row reads as "0" (getSingleValue), not null.
                Total_scanned_precentage =  Float.parseFloat(TotalScanned_qty)/(Float.parseFloat(Available_bottles))*100;
                if (Total_scanned_precentage>=Float.parseFloat(Scanning_Percentage)) {
                    dataSubmit();
                }
                else {
                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "For Scanned data Upload, Min "+ Scanning_Percentage +"% bottles need to be scanned");
                }

            }
        });

        // Opens a manual entry dialog whose hint and bottle-count field follow the current product
        // and category. Codes are length-checked here and then pass through Insert_values_to_DB
        // with scan type "MANUAL", so the same master lookup and duplicate checks apply as for
        // scans.
        manual_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!product_type.isEmpty()) {

                    if (!category_type.isEmpty()) {
                        final Dialog dialog = new Dialog(Pvc_act_New.this);
                        dialog.setContentView(R.layout.manual_scan);
                        dialog.setCancelable(false);

                        final EditText manual_barcode_edt = (EditText) dialog.findViewById(R.id.manual_barcode_edt);
                        final EditText manual_beer_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.manual_beer_no_of_bottles_edt);
                        Button submit_manual_barcode = (Button) dialog.findViewById(R.id.submit_manual_barcode);
                        Button cancel_manual_auto_scan = (Button) dialog.findViewById(R.id.cancel_manual_auto_scan);

                        cancel_manual_auto_scan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                        if (product_type.equals("IML") && category_type.equals("C")) {
                            manual_barcode_edt.setHint("Enter case barcode");
                            manual_beer_no_of_bottles_edt.setVisibility(View.GONE);
                        } else if (product_type.equals("IML") && category_type.equals("P")) {
                            manual_barcode_edt.setHint("Enter heal code");
                            manual_beer_no_of_bottles_edt.setVisibility(View.GONE);
                        } else if (product_type.equals("BEER") && category_type.equals("P")) {
                            manual_barcode_edt.setHint("Enter barcode");
                            manual_beer_no_of_bottles_edt.setVisibility(View.VISIBLE);
                        }

                        submit_manual_barcode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String manual_barcode_str = manual_barcode_edt.getText().toString().trim();
                                String manual_beer_no_of_bottles_str = manual_beer_no_of_bottles_edt.getText().toString().trim();
                                if (!manual_barcode_str.isEmpty()) {
                                    if (product_type.equals("IML") && category_type.equals("C")) {

                                        // Manual IML codes need at least 17 characters here, and
                                        // Insert_values_to_DB then needs more than 17 for a case.
                                        // A case code of exactly 17 characters therefore passes
                                        // this test but gets the invalid-case message there.
                                        if (manual_barcode_str.length() >= 17) {
                                            Insert_values_to_DB(product_type, category_type, 1, manual_barcode_str, "MANUAL");
                                            dialog.dismiss();
                                        }
                                        else {
                                            Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Barcode");
                                        }


                                    } else if (product_type.equals("IML") && category_type.equals("P")) {

                                        // A heal code of more than 17 characters passes this test,
                                        // but Insert_values_to_DB accepts only exactly 17, so an
                                        // 18-character entry ends in "Invalid Heal Code".
                                        if (manual_barcode_str.length() >= 17) {

                                            Insert_values_to_DB(product_type, category_type, 1, manual_barcode_str, "MANUAL");
                                            dialog.dismiss();
                                        }
                                        else {
                                            Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Barcode");
                                        }

                                    } else if (product_type.equals("BEER") && category_type.equals("P")) {

                                        // Beer needs a positive bottle count. That count becomes
                                        // both count and bottles_count on the stored row, so it
                                        // feeds the scanned percentage directly.
                                        if (!manual_beer_no_of_bottles_str.isEmpty()) {

                                            int scannedBeerValue = Integer.parseInt(manual_beer_no_of_bottles_str);
                                            if(scannedBeerValue>0) {
                                                Insert_values_to_DB(product_type, category_type, scannedBeerValue, manual_barcode_str, "MANUAL");
                                                dialog.dismiss();
                                            }
                                            else
                                            {
                                                manual_beer_no_of_bottles_edt.setError("Enter valid no of bottles");
                                            }
                                        }
                                        else
                                        {
                                            manual_beer_no_of_bottles_edt.setError("Enter no of bottles");

                                        }

                                    }
                                } else {

                                    // An empty code gets a field error whose wording follows the
                                    // product and category.
                                    manual_barcode_edt_validation(manual_barcode_edt);
                                }
                            }
                        });



                        dialog.show();
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please select category ");
                    }
                } else {
                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please select product type");

                }


            }
        });

        // Each section header toggles its section and swaps the arrow icon between down and up.
        // The heal, verification and questionnaire headers below follow the same pattern.
        details_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (details_ll.getVisibility() == View.VISIBLE) {
                    details_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
                    details_ll.setVisibility(View.GONE);
                } else {
                    details_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    details_ll.setVisibility(View.VISIBLE);
                }


            }
        });

        heal_details_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (heal_details_ll.getVisibility() == View.VISIBLE) {
                    heal_details_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
                    heal_details_ll.setVisibility(View.GONE);
                } else {
                    heal_details_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    heal_details_ll.setVisibility(View.VISIBLE);
                }


            }
        });

        physicalVerification_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (brand_ll.getVisibility() == View.VISIBLE) {
                    physicalVerification_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
                    brand_ll.setVisibility(View.GONE);
                } else {
                    brand_ll.setVisibility(View.VISIBLE);
                    physicalVerification_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);

                }

            }
        });
        questionnaire_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (questions_recyclerView.getVisibility() == View.VISIBLE) {
                    questionnaire_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
                    questions_recyclerView.setVisibility(View.GONE);
                } else {
                    questionnaire_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    questions_recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Builds the final JSON in stages: the answers first, then the retailer, user, device and
        // version fields, then the remarks, designation, verifier, location and time after
        // validation. The checks run in order (verifier name, designation, location, no pending
        // rows, at least one uploaded row), and the first failure shows a message and stops
        // without uploading.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    jsonObject = new JSONObject();
                    JSONArray Details_array = new JSONArray();
                    JSONArray Question_array = new JSONArray();

                    // With flag 'Y', each unanswered question is sent with AnswerNumber "0". With
                    // any other flag, every question is sent with "0", whatever the adapter holds.
                    if (flag.equalsIgnoreCase("Y")) {
                        for (int i = 0; i < questionAdapter.getDetails().size(); i++) {
                            if (questionAdapter.getDetails().get(i).getAnswerNumber().equalsIgnoreCase("")) {
                                jsonObject = new JSONObject();
                                jsonObject.put("QuestionNumber", questionAdapter.getDetails().get(i).getQuestionNumber());
                                jsonObject.put("AnswerNumber", "0");
                                Question_array.put(jsonObject);
                            } else {
                                jsonObject = new JSONObject();
                                jsonObject.put("QuestionNumber", questionAdapter.getDetails().get(i).getQuestionNumber());
                                jsonObject.put("AnswerNumber", questionAdapter.getDetails().get(i).getAnswerNumber());
                                Question_array.put(jsonObject);
                            }

                        }
                    } else {
                        for (int i = 0; i < questionAdapter.getDetails().size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("QuestionNumber", questionAdapter.getDetails().get(i).getQuestionNumber());
                            jsonObject.put("AnswerNumber", "0");
                            Question_array.put(jsonObject);
                        }
                    }

                    // jsonObject now becomes the outer request, after serving as the per-question
                    // object in the loops above. The confirmation dialogs below read this same
                    // field when OK is pressed.
                    jsonObject = new JSONObject();
                    // Details goes out as an empty array; nothing above adds to Details_array.
                    jsonObject.put("Details", Details_array);
                    jsonObject.put("Question", Question_array);
                    jsonObject.put("Retailer_Code", retID);
                    jsonObject.put("UserId", Login_act.UserName);
                    jsonObject.put("Device_ID", HomeData.sDeviceId);
                    jsonObject.put("Version_ID", HomeData.sAppVersion);
                    if (verifiedby_et.getText().toString().equalsIgnoreCase("")) {
                        verifiedby_et.setError("Enter Verifier Name");
                        verifiedby_et.requestFocus();
                        return;
                    }
                    if (designation_sp.getSelectedItemPosition() <= 0) {
                        Toast.makeText(Pvc_act_New.this, "Select Designation", Toast.LENGTH_SHORT).show();
                        designation_sp.requestFocusFromTouch();
                        return;
                    } else {

                        jsonObject.put("Remarks", remarks_et.getText().toString());
                        // Spinner position 0 is the "--Select--" entry, so the position minus one
                        // indexes the designation list from the retailer details. For example,
                        // picking position 3 reads item 2, and the check above has already refused
                        // position 0.
                        jsonObject.put("DesignationID", QuestionAdapter.Convert(String.valueOf(retailerDetailsPojo.get(0).getDesigination().get(designation_sp.getSelectedItemPosition() - 1).getDesignationID())));
                        jsonObject.put("verifiedBY", verifiedby_et.getText().toString());
                        jsonObject.put("Latitude", Latitude);
                        jsonObject.put("Longitude", Longitude);
                        jsonObject.put("Scanned_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        // Location must be a non-empty value other than "0.0". onLocationChanged
                        // writes "0.0" when the reported accuracy is worse than 100 m, so a poor
                        // reading blocks submission just like no reading.
                        if (!Latitude.equals("0.0") && !Longitude.equals("0.0") && !Latitude.isEmpty() && !Longitude.isEmpty()) {

                            dbAdapter.open();
                            // Any of this user's rows for retID still without upload_flag 'Y'
                            // stops the final submit until dataSubmit has posted them.
                            int Pending_totalItems = dbAdapter.getRowCount("SELECT *  from  NEW_PHYSICAL_VERFICATION WHERE updated_by='" +
                                    escapeSql(Login_act.UserName.toUpperCase().trim()) + "' and reatiler_code='" + escapeSql(retID) + "'and upload_flag!='Y'");
                            dbAdapter.close();

                            if (Pending_totalItems > 0) {

                                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please check and upload scanned data");
                            } else {

                                dbAdapter.open();
                                int Total_items = dbAdapter.getRowCount("SELECT *  from  NEW_PHYSICAL_VERFICATION WHERE updated_by='" +
                                        escapeSql(Login_act.UserName.toUpperCase().trim()) + "' and reatiler_code='" + escapeSql(retID) + "'and upload_flag='Y'");

                                dbAdapter.close();
                                // At least one uploaded row for this user and retailer is
                                // required, so a retailer with no scanning at all cannot be
                                // submitted.
                                if (Total_items > 0) {

                                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);

                                    // When the "Captured" key is absent, the count comparison runs
                                    // here. When it is present, upload_GeoCordinates runs the same
                                    // comparison and also receives a JSON of the coordinates saved
                                    // with that key.
                                    if (!pref.contains("Captured")) {
                                        dbAdapter.open();
                                        String TotalScanned_qty = dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '" + escapeSql(retID) + "'");
                                        String Available_qty = dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '" + escapeSql(retID) + "'");
                                        dbAdapter.close();


                                        // Equal totals upload at once. More or fewer scanned than
                                        // available asks for confirmation with the R.string.more
                                        // or R.string.less text first, and Cancel uploads nothing.
                                        // For example, 58 scanned against 60 available takes the
                                        // less branch.
                                        if ((Integer.parseInt(TotalScanned_qty)) == (Integer.parseInt(Available_qty))) {
                                            UploadVerifiedData(jsonObject);
                                        } else if ((Integer.parseInt(TotalScanned_qty)) > (Integer.parseInt(Available_qty))) {
                                            AlertDialog.Builder saveDialog = new AlertDialog.Builder(Pvc_act_New.this);
                                            saveDialog.setTitle("Information!!");
                                            saveDialog.setMessage(R.string.more);
                                            saveDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    UploadVerifiedData(jsonObject);
                                                    dialog.dismiss();

                                                }
                                            });
                                            saveDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();


                                                }
                                            });

                                            saveDialog.show();
                                        } else {
                                            AlertDialog.Builder saveDialog = new AlertDialog.Builder(Pvc_act_New.this);
                                            saveDialog.setTitle("Information!!");
                                            saveDialog.setMessage(R.string.less);
                                            saveDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    UploadVerifiedData(jsonObject);
                                                    dialog.dismiss();

                                                }
                                            });
                                            saveDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();


                                                }
                                            });

                                            saveDialog.show();
                                        }
                                    } else {

                                        // These coordinates are the values Insert_values_to_DB
                                        // saved to preferences on the first insert with a
                                        // location, not the live Latitude and Longitude checked
                                        // above.
                                        JSONObject geoJson = new JSONObject();
                                        geoJson.put("Retailler_Code", retID);
                                        geoJson.put("Device_Id", HomeData.sDeviceId);
                                        geoJson.put("Version_Id", HomeData.sAppVersion);
                                        geoJson.put("Latitude", pref.getString("Latitude", null));
                                        geoJson.put("Longitude", pref.getString("Longitude", null));

                                        upload_GeoCordinates(geoJson, jsonObject);
                                    }
                                } else {
                                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please Complete Scanning and upload  data");
                                }
                            }
                        } else {
                            Toast.makeText(Pvc_act_New.this, "Turn on device location", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.d("jobj", jsonObject + "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Loads the typed retailer. When another retailer still has pending rows, the details are
        // fetched at once. Otherwise a retailer already recorded in RETAILERSTATUS today is
        // refused. The date test compares the first ten characters of date_time, the yyyy-MM-dd
        // part that UploadVerifiedData writes, with today's date in the same format.
        getDetails_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // retID is replaced from the field before any query, so every later lookup and
                // insert follows the newly entered retailer even if the fetch below fails.
                retID = retailerid_et.getText().toString().trim();

                if (retID.equalsIgnoreCase("")) {
                    retailerid_et.setError("Enter Retailer ID");
                    retailerid_et.requestFocus();

                } else {
                    dbAdapter.open();
                    int Total_items = dbAdapter.getRowCount( "SELECT COUNT(*) from  NEW_PHYSICAL_VERFICATION WHERE reatiler_code!='" + escapeSql(retID) + "' and upload_flag!='Y'");
                    dbAdapter.close();
                    if (Total_items > 0) {
                        dbAdapter.open();
                        String Retailer_code =   dbAdapter.getSingleValue("SELECT reatiler_code from  NEW_PHYSICAL_VERFICATION WHERE  upload_flag!='Y'");
                        dbAdapter.close();

                        getRetailerDetails();
                    } else {
                        dbAdapter.open();
                        int Verified_today_items = dbAdapter.getRowCount( "SELECT count(*) from  RETAILERSTATUS WHERE Retailer_code='" + escapeSql(retID) + "'and substr(date_time, 1, 10)='"+new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"'");
                        dbAdapter.close();

                        if (Verified_today_items > 0)
                        {
                            Dialogs.AlertDialogs(Pvc_act_New.this, "", "Physical verification already completed for this retailer");
                            DetailsCard_view.setVisibility(View.GONE);
                        }
                        else
                        {
                            getRetailerDetails();

                        }
                        dbAdapter.close();

                    }
                }
            }
        });

    }

    /**
     * Downloads the product master for retID, stores it in NEWBRANDMASTERDATA, and then refreshes
     * the dashboard counts and the scanned percentage. The HealDownload_Dash table is cleared and
     * given one row on both the status-true and status-false paths, so the IML count, beer count
     * and last date shown come from the latest reply.
     */
    private void get_barcode_master_data() {
        if (HomeData.isNetworkAvailable(this)) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setContentView(setCustomeLayoutNoicon("Downloading Products ...Please wait..."));
            int Total_items = 0;
            dbAdapter.open();
            Total_items = dbAdapter.getRowCount( "SELECT COUNT(*) from NEWBRANDMASTERDATA where reatiler_code='"+escapeSql(retID)+"'");
            dbAdapter.close();
            // The latest updated_date is only logged. The request below is the same whether or not
            // rows exist.
            if(Total_items > 0) {
                dbAdapter.open();
                String download_date_time = dbAdapter.getSingleValue("SELECT updated_date from NEWBRANDMASTERDATA where reatiler_code='"+escapeSql(retID)+"' ORDER BY updated_date DESC LIMIT 1");
                Log.d("date_time", download_date_time);
                dbAdapter.close();
            }
            apiInterface.ProductsGet(retID,  HomeData.sDeviceId, HomeData.sAppVersion).enqueue(new Callback<Downloaded_healcodes>() {
                // Retrofit delivers these callbacks on the main thread, so views and dialogs are
                // updated directly here.
                @Override
                public void onResponse(Call<Downloaded_healcodes> call, Response<Downloaded_healcodes> response) {

                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            Downloaded_healcodes downloaded_codes = response.body();
                            List<ProductsGetPojo> downloaded_codes_list = downloaded_codes.getData();
                            String IML = downloaded_codes.getIMLCount();
                            String Beer = downloaded_codes.getBEERCount();
                            String L_D = downloaded_codes.getLastDate();

                            dbAdapter.open();
                            dbAdapter.deleteTableData("HealDownload_Dash",null);
                            dbAdapter.close();

                            dbAdapter.open();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("RetailerID", retID);
                            contentValues.put("IML_count", IML);
                            contentValues.put("Beer_count", Beer);
                            contentValues.put("Last_downloaded_date", L_D);
                            dbAdapter.insertTableData("HealDownload_Dash", contentValues);
                            dbAdapter.close();

                            int Total_items = 0;
                            dbAdapter.open();
                            // If any master row belongs to another retailer, the whole table is
                            // deleted, including rows for retID. When only retID's rows exist,
                            // nothing is deleted and the new rows are added beside them.
                            Total_items = dbAdapter.getRowCount( "SELECT count(*) from  NEWBRANDMASTERDATA WHERE reatiler_code!='" + escapeSql(retID) + "'");
                            dbAdapter.close();

                            if(Total_items > 0) {
                                dbAdapter.open();
                                dbAdapter.deleteTableData("NEWBRANDMASTERDATA", null);
                                dbAdapter.close();
                            }
                            // One ContentValues is reused for every product. Each pass overwrites
                            // the same nine keys, so no value carries over from one product to the
                            // next.
                            ContentValues cv = new ContentValues();



                            dbAdapter.open();


                            SQLiteDatabase db = dbAdapter.getdata_adapter();
                            // All master rows are inserted in one transaction.
                            db.beginTransaction();
                            if (downloaded_codes_list.size() > 0) {
                                for (int i = 0; i < downloaded_codes_list.size(); i++) {
                                    cv.put("Product_code", downloaded_codes_list.get(i).getPRODUCT_CODE());
                                    cv.put("Units_per_Case", downloaded_codes_list.get(i).getUNITS_PER_CASE());
                                    cv.put("Product_Type", downloaded_codes_list.get(i).getPRODUCT_TYPE());
                                    cv.put("Supplier_Name", downloaded_codes_list.get(i).getSupplier_Name());
                                    cv.put("Brand_Name", downloaded_codes_list.get(i).getBRAND_NAME());
                                    cv.put("Size_In_ML", downloaded_codes_list.get(i).getSIZE_IN_ML());
                                    cv.put("Brand_Number", downloaded_codes_list.get(i).getBRAND_NUMBER());
                                    cv.put("reatiler_code", retID);
                                    cv.put("updated_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));


                                    long j = dbAdapter.insertTableData("NEWBRANDMASTERDATA", cv);
                                    Log.d("cnt", j + "aa");


                                }
                                // setTransactionSuccessful must come before endTransaction for the
                                // inserts to be kept. On the empty-list path below, only
                                // endTransaction is called, and nothing was inserted.
                                db.setTransactionSuccessful();
                                db.endTransaction();
                                progressDialog.dismiss();
                                Toast.makeText(Pvc_act_New.this, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
                                dbAdapter.close();
                                dbAdapter.open();
                                String IML_count_str, Beer_count_str, Last_downloaded_date_str, Total_product, Selected_Product, scanned_percentage_str;
                                IML_count_str = dbAdapter.getSingleValue("Select IML_count from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'"); Beer_count_str = dbAdapter.getSingleValue("Select Beer_count from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'"); Last_downloaded_date_str = dbAdapter.getSingleValue("Select Last_downloaded_date from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'");  Total_product = dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '"+escapeSql(retID)+"'"); Selected_Product = dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'"); scanned_percentage_str = dbAdapter.getSingleValue("select Scanning_Percentage from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");

                                dbAdapter.close();

                                if (Total_product==null){Total_product="0";}

                                // The scanned percentage is the summed bottles_count divided by
                                // Available_Bottles, times 100, shown to two decimals. For
                                // example, 7 of 9 gives 77.777… and displays 77.78. With no
                                // scanned rows the sum is taken as "0", so the display reads 0.00.
                                float Total_calculation_percentage = (Float.parseFloat(Total_product)/(Float.parseFloat(Selected_Product)))*100;
                                String PercentageFormat = String.format("%.2f", Total_calculation_percentage);



                                IMLCount_tv.setText(IML_count_str);
                                BeerCount_tv.setText(Beer_count_str);
                                LastDate_tv.setText(Last_downloaded_date_str);
                                Percentage_tv.setText(""+scanned_percentage_str);
                                totalbottles_tv.setText(""+Integer.parseInt(Selected_Product));
                                scannedbottles_tv.setText(""+Total_product);
                                scannedPercentage_tv.setText(PercentageFormat);

                            } else {
                                db.endTransaction();
                                dbAdapter.close();
                                progressDialog.dismiss();
                                Dialogs.AlertDialogs(Pvc_act_New.this, "", "No data found");
                            }

                        } else {
                            // A status-false reply still carries the counts and last date. They
                            // are stored and shown before the server message, and no master rows
                            // are written.
                            progressDialog.dismiss();
                            Downloaded_healcodes downloaded_codes = response.body();
                            String IML = downloaded_codes.getIMLCount();
                            String Beer = downloaded_codes.getBEERCount();
                            String L_D = downloaded_codes.getLastDate();

                            dbAdapter.open();
                            dbAdapter.deleteTableData("HealDownload_Dash",null);
                            dbAdapter.close();

                            dbAdapter.open();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("RetailerID", retID);
                            contentValues.put("IML_count", IML);
                            contentValues.put("Beer_count", Beer);
                            contentValues.put("Last_downloaded_date", L_D);
                            dbAdapter.insertTableData("HealDownload_Dash", contentValues);
                            dbAdapter.close();

                            dbAdapter.open();
                            String IML_count_str, Beer_count_str, Last_downloaded_date_str, Total_product, Selected_Product, scanned_percentage_str;
                            IML_count_str = dbAdapter.getSingleValue("Select IML_count from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'"); Beer_count_str = dbAdapter.getSingleValue("Select Beer_count from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'"); Last_downloaded_date_str = dbAdapter.getSingleValue("Select Last_downloaded_date from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'");  Total_product = dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '"+escapeSql(retID)+"'"); Selected_Product = dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'"); scanned_percentage_str = dbAdapter.getSingleValue("select Scanning_Percentage from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");

                            dbAdapter.close();

                            if (Total_product==null){Total_product="0";}

                            float Total_calculation_percentage = (Float.parseFloat(Total_product)/(Float.parseFloat(Selected_Product)))*100;
                            String PercentageFormat = String.format("%.2f", Total_calculation_percentage);



                            IMLCount_tv.setText(IML_count_str);
                            BeerCount_tv.setText(Beer_count_str);
                            LastDate_tv.setText(Last_downloaded_date_str);
                            Percentage_tv.setText(""+scanned_percentage_str);
                            totalbottles_tv.setText(""+Integer.parseInt(Selected_Product));
                            scannedbottles_tv.setText(""+Total_product);
                            scannedPercentage_tv.setText(PercentageFormat);


                            Dialogs.AlertDialogs(Pvc_act_New.this, "", downloaded_codes.getMessage().toString());
                        }
                    } else {
                        progressDialog.dismiss();
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "No Response from Server");
                    }
                }

                @Override
                public void onFailure(Call<Downloaded_healcodes> call, Throwable t) {
                    progressDialog.dismiss();
                    // A socket timeout gets its own message. Every other failure shows the generic
                    // connect-failure message.
                    if (t instanceof SocketTimeoutException) {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "Time out ");
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "Failed to Connect Server");
                    }
                }
            });
        } else {
            // Without a network, the progress dialog is dismissed even if it was never shown, and
            // the shared network message appears.
            progressDialog.dismiss();
            NetworkNotAvail();

        }
    }

    /**
     * Validates a code from the text field for the current product and category. It then either
     * opens a bottle-count dialog (BEER) or inserts directly (IML). The code is upper-cased first,
     * so stored scanned_code values are upper case. The special-character pattern rejects any code
     * containing one of the listed marks or a backslash; the hyphen is not among them.
     */
    private void scanValidation(String scan_code)
    {
        Pattern special_char = Pattern.compile ("[$&+,:;=\\\\?@#|/'<>.^*()%!]");
        String scan_code_str = scan_code.toUpperCase();

        if (product_type.equals("BEER"))
        {

            // Beer codes must be 8 to 13 characters long with none of those marks. For example, a
            // 12-digit code passes and a 14-digit code shows "Invalid Barcode" with the field
            // cleared.
            if (scan_code_str.length() <= 13 && scan_code_str.length() >= 8 && !special_char.matcher(scan_code_str).find()) {

                dbAdapter.open();
                int Pending_totalItems = dbAdapter.getRowCount("SELECT count(*) from  NEW_PHYSICAL_VERFICATION WHERE  scanned_code='" +
                        escapeSql(scan_code_str.trim()) + "' and reatiler_code='" + escapeSql(retID) + "' and product_type='BEER' and upload_flag!= 'Y'");
                dbAdapter.close();
                Log.d("sgcdc",Pending_totalItems+"  x ");

                // A beer code already pending for this retailer offers two choices. Continue
                // discards the new read. Clear deletes the pending rows for that code and
                // immediately asks for the count again.
                if (Pending_totalItems > 0 ) {

                    final Dialog dialogs = new Dialog(Pvc_act_New.this);
                    dialogs.setContentView(R.layout.clear_beer);
                    dialogs.setCancelable(false);

                    TextView txt = (TextView) dialogs.findViewById(R.id.tv_beer);
                    txt.setText("This brand is already scanned , Do you want to Clear count or Continue? ");
                    Button continue_btn = (Button) dialogs.findViewById(R.id.continue_btn);
                    Button clear_btn = dialogs.findViewById(R.id.clear_btn);

                    continue_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scan_editetxt.setText("");

                            scan_editetxt.requestFocus();
                            dialogs.dismiss();
                        }
                    });

                    clear_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This removes this retailer's pending rows with that code before the
                            // count is entered again.
                            String where_condition = " scanned_code = '" + escapeSql(scan_code_str .trim()) + "' and reatiler_code = ? and upload_flag != 'Y'";
                            dbAdapter.open();
                            dbAdapter.getdata_adapter().delete("NEW_PHYSICAL_VERFICATION", where_condition, new String[]{retID});
                            dbAdapter.close();

                            update_count_layout();
                            dialogs.dismiss();

                            scan_editetxt.setText("");
                            scan_editetxt.requestFocus();

                            final Dialog dialog = new Dialog(Pvc_act_New.this);
                            dialog.setContentView(R.layout.beer_auto_scan);
                            dialog.setCancelable(false);

                            final EditText beer_scan_barcode = (EditText) dialog.findViewById(R.id.beer_scan_barcode_edt);
                            beer_scan_barcode.setEnabled(false);
                            final EditText beer_scan_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.beer_scan_no_of_bottles_edt);
                            Button submit_beer_scan_barcode = (Button) dialog.findViewById(R.id.submit_beer_scan_barcode);
                            Button cancel_beer_auto_scan = (Button) dialog.findViewById(R.id.cancel_beer_auto_scan);

                            cancel_beer_auto_scan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            beer_scan_barcode.setText(scan_code_str .trim());
                            beer_scan_no_of_bottles_edt.requestFocus();

                            submit_beer_scan_barcode.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    String beer_scan_no_of_bottles_str = beer_scan_no_of_bottles_edt.getText().toString();
                                    // an empty field falls through to the "Enter no of bottles" error
                                    int bottle_count = beer_scan_no_of_bottles_str.isEmpty() ? -1 : Integer.parseInt(beer_scan_no_of_bottles_str);
                                    if (!beer_scan_no_of_bottles_str.isEmpty() && bottle_count>0) {
                                        scan_editetxt.setText("");
                                        scan_editetxt.requestFocus();
                                        Insert_values_to_DB(product_type, category_type, bottle_count, scan_code_str , "SCAN");
                                        dialog.dismiss();
                                    }
                                    else if (bottle_count==0)
                                    {
                                        beer_scan_no_of_bottles_edt.requestFocus();
                                        beer_scan_no_of_bottles_edt.setError("Enter valid no of bottles");
                                    } else {
                                        beer_scan_no_of_bottles_edt.requestFocus();
                                        beer_scan_no_of_bottles_edt.setError("Enter no of bottles");
                                    }

                                }
                            });

                            dialog.show();
                        }
                    });

                    dialogs.show();

                } else {


                    dbAdapter.open();
                    // The product must exist in this retailer's master. The dialog only collects
                    // the count, and Insert_values_to_DB repeats the master lookup to fill the
                    // brand fields.
                    String query = "SELECT * from  NEWBRANDMASTERDATA where  Product_code='" + escapeSql(scan_code_str .trim()) + "' and reatiler_code='"+escapeSql(retID)+"'";
                    Cursor c = dbAdapter.getTableDataCursor(query);
                    if (c.getCount() > 0) {

                        final Dialog dialog = new Dialog(Pvc_act_New.this);
                        dialog.setContentView(R.layout.beer_auto_scan);
                        dialog.setCancelable(false);

                        final EditText beer_scan_barcode = (EditText) dialog.findViewById(R.id.beer_scan_barcode_edt);
                        beer_scan_barcode.setEnabled(false);
                        final EditText beer_scan_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.beer_scan_no_of_bottles_edt);
                        Button submit_beer_scan_barcode = (Button) dialog.findViewById(R.id.submit_beer_scan_barcode);
                        Button cancel_beer_auto_scan = (Button) dialog.findViewById(R.id.cancel_beer_auto_scan);

                        cancel_beer_auto_scan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        beer_scan_barcode.setText(scan_code_str .trim());
                        beer_scan_no_of_bottles_edt.requestFocus();

                        submit_beer_scan_barcode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String beer_scan_no_of_bottles_str = beer_scan_no_of_bottles_edt.getText().toString();

                                // On this path an empty field becomes 0 and takes the "Enter valid
                                // no of bottles" branch. The clear path above maps empty to -1
                                // instead, which leads to "Enter no of bottles".
                                int bottle_count;
                                if (beer_scan_no_of_bottles_str.isEmpty()) {
                                    bottle_count = 0;
                                } else {
                                    bottle_count = Integer.parseInt(beer_scan_no_of_bottles_str);
                                }

                                if (!beer_scan_no_of_bottles_str.isEmpty() && bottle_count>0) {
                                    scan_editetxt.setText("");

                                    scan_editetxt.requestFocus();
                                    Insert_values_to_DB(product_type, category_type, bottle_count, scan_code_str , "SCAN");
                                    dialog.dismiss();
                                } else if(bottle_count==0){
                                    beer_scan_no_of_bottles_edt.requestFocus();
                                    beer_scan_no_of_bottles_edt.setError("Enter valid no of bottles");
                                }
                                else {
                                    beer_scan_no_of_bottles_edt.requestFocus();
                                    beer_scan_no_of_bottles_edt.setError("Enter no of bottles");
                                }

                            }
                        });

                        dialog.show();
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product not found");
                    }

                    // The dialog reads nothing from this cursor, so the cursor is closed as soon
                    // as show returns.
                    c.close();
                    dbAdapter.close();

                }
            } else {

                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Barcode");
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();


            }
        }

        else if (product_type.equals("IML") && category_type.equals("C")) {


            Pattern alphaNumericOnly = Pattern.compile("[1234567890qwertyuiopasdfghjklzxcvbnm]");
            // Case codes may hold only letters, digits and hyphens. This rejects spaces and
            // underscores, which the special-character pattern does not list.
            boolean isalphaNumericOnly = scan_code_str .matches("[a-zA-Z0-9-]*");


            if (!isalphaNumericOnly){
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Case Barcode !!");
            }


           else if (scan_code_str .length() >= 17 && scan_code_str .length() <= 70 && !special_char.matcher(scan_code_str ).find()) {


                // Case codes of 17 to 70 characters are inserted with a count of 1.
                // Insert_values_to_DB then needs more than 17 characters, so a 17-character case
                // code reaches its invalid-case message there.
                Insert_values_to_DB(product_type, category_type, 1, scan_code_str , "SCAN");
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();

            } else {

                special_char.matcher(scan_code_str ).find();
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Barcode");


            }
        }
        else if (product_type.equals("IML") && category_type.equals("P")) {

            // Heal codes must be exactly 17 characters. The field is cleared before the insert, so
            // the next entry starts empty even when the insert reports a duplicate.
            if (scan_code_str .length() == 17 && !special_char.matcher(scan_code_str ).find()){

                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
                Insert_values_to_DB(product_type, category_type, 1, scan_code_str , "SCAN");

            }
            else
            {
                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Heal Code");
                scan_editetxt.setText("");

                scan_editetxt.requestFocus();
            }
        }
    }

    /**
     * Posts the pending-scan JSON. On a status-true reply, each code in scanning_details_pojos is
     * flagged 'Y' for retID, the counters are rebuilt, and a "pvc_verification" dialog shows the
     * server message and only dismisses. The submit button is re-enabled on every outcome: reply,
     * failure or no network.
     */
    private void post_scan_details(String postPendingscanningdetails) {
        if (HomeData.isNetworkAvailable(this)) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            apiInterface.PVCScandetailsPost(postPendingscanningdetails).enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    progressDialog.dismiss();
                    submit_scan_details.setEnabled(true);
                    if (response.isSuccessful()) {
                        MyResponse myResponse = response.body();

                        if (myResponse.getStatus()) {

                            brandCard_view.setVisibility(View.VISIBLE);
                            // Flagging goes by scanned_code and retailer only. A row for retID
                            // with the same code from another user is flagged too.
                            for (int i = 0; i < scanning_details_pojos.size(); i++) {

                                ContentValues contentValues = new ContentValues();
                                contentValues.put("upload_flag", "Y");
                                dbAdapter.open();
                                // Only this retailer's rows with the uploaded code are marked.
                                dbAdapter.getdata_adapter().update("NEW_PHYSICAL_VERFICATION", contentValues, "scanned_code='" + escapeSql(scanning_details_pojos.get(i).getHEALCODE().toString()) + "' and reatiler_code=?", new String[]{retID});
                                dbAdapter.close();

                            }


                            update_count_layout();
                            AlertDialogs("", myResponse.getMessage(), "pvc_verification");



                        } else {

                            Dialogs.AlertDialogs(Pvc_act_New.this, "", myResponse.getMessage());
                        }
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Failed to Connect server");
                    }
                }



                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    submit_scan_details.setEnabled(true);
                    Dialogs.AlertDialogs(Pvc_act_New.this,"Information","failed");
                }
            });
        } else {
            submit_scan_details.setEnabled(true);
            Dialogs.AlertDialogs(Pvc_act_New.this,"Information","No network Available!");
        }
    }

    /**
     * Fetches the server's per-brand verification for this user and retailer and shows it in
     * brandDetails_recycler. An empty list hides the brand card. The short toast shows how many
     * brands came back.
     */
    private void pvc_brand_verification() {
        if (HomeData.isNetworkAvailable(this)) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setContentView(setCustomeLayout("Loading..."));

            apiInterface.PVC_verification_scan_details(Login_act.UserName, retID, HomeData.sAppVersion, HomeData.sDeviceId).enqueue(new Callback<pvcpostscanningDetailsPojo>() {
                @Override
                public void onResponse(Call<pvcpostscanningDetailsPojo> call, Response<pvcpostscanningDetailsPojo> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            brandCard_view.setVisibility(View.VISIBLE);
                            Data data = response.body().getData();
                            verified_brands_pojos = data.getBrands();
                            if (verified_brands_pojos.size() > 0) {
                                brandCard_view.setVisibility(View.VISIBLE);
                                Toast.makeText(Pvc_act_New.this, verified_brands_pojos.size() + "  ", Toast.LENGTH_SHORT).show();
                                verification_adapter = new Verification_adapter(Pvc_act_New.this, verified_brands_pojos);
                                brandDetails_recycler.setAdapter(verification_adapter);
                            } else {
                                Toast.makeText(Pvc_act_New.this, "No data found", Toast.LENGTH_SHORT).show();
                                brandCard_view.setVisibility(View.GONE);
                            }

                        } else {
                            progressDialog.dismiss();
                            pvcpostscanningDetailsPojo myResponce = response.body();
                            Dialogs.AlertDialogs(Pvc_act_New.this, "Information", myResponce.getMessage().toString());
                        }
                    } else {
                        progressDialog.dismiss();
                        Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "No response from Server");
                    }
                }

                @Override
                public void onFailure(Call<pvcpostscanningDetailsPojo> call, Throwable t) {
                    progressDialog.dismiss();
                    if (t instanceof SocketTimeoutException) {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "Time out ");
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "Failed to Connect Server");
                    }
                }
            });

        } else {
            NetworkNotAvail();
        }
    }

    /**
     * Sets the empty-code error text for the current product and category. A pair not listed here
     * leaves no error on the field.
     */
    private void manual_barcode_edt_validation(EditText manual_barcode_edt) {

        if (product_type.equals("IML") && category_type.equals("C")) {

            manual_barcode_edt.setError("Enter case barcode");
        } else if (product_type.equals("IML") && category_type.equals("P")) {
            manual_barcode_edt.setError("Enter heal code");

        } else if (product_type.equals("BEER") && category_type.equals("C")) {
            manual_barcode_edt.setError("Enter case barcode");

        } else if (product_type.equals("BEER") && category_type.equals("P")) {
            manual_barcode_edt.setError("Enter barcode");

        }
    }

    /**
     * Posts the final verification JSON. A status-true reply inserts a RETAILERSTATUS row with the
     * current date and time, which getDetails_btn checks to refuse a second verification of the
     * same retailer that day. The message dialog is then opened with an empty type, so its OK
     * button takes the restart branch.
     */
    private void UploadVerifiedData(JSONObject jsonObjectUpload) {
        if (HomeData.isNetworkAvailable(this)) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setContentView(setCustomeLayout("Loading..."));

            apiInterface.PhysicalScanningStock_POST_New(jsonObjectUpload + "").enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            MyResponse myResponce = response.body();

                            dbAdapter.open();
                            ContentValues cv = new ContentValues();
                            cv.put("Retailer_code", retID);
                            cv.put("Login_id", Login_act.UserName);
                            cv.put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            dbAdapter.open();
                            dbAdapter.insertTableData("RETAILERSTATUS", cv);
                            dbAdapter.close();
                            Pvc_act_New.this.AlertDialogs("", myResponce.getMessage(), "");
                        } else {

                            Dialogs.AlertDialogs(Pvc_act_New.this, "", response.body().getMessage());
                        }
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Failed to Connect server");
                    }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Dialogs.AlertDialogs(Pvc_act_New.this,"Information","failed");
                }
            });
        } else {
            Dialogs.AlertDialogs(Pvc_act_New.this,"Information","No network Available!");
        }
    }

    /**
     * Sends the scanning-percentage request and then the retailer-details request.
     * getMultipleServiceGet depends on this order, reading index 0 as the percentage reply and
     * index 1 as the details reply.
     */
    private void getRetailerDetails() {
        List<Observable<MyResponse>> observableList = new ArrayList<>();
        if (HomeData.isNetworkAvailable(this))
        {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setContentView(setCustomeLayout("Loading..."));

            observableList.add(apiInterface.getScanningPercentageGet(retID, HomeData.sDeviceId, HomeData.sAppVersion));
            observableList.add(apiInterface.getRetailerDetails(Login_act.UserName, retID, HomeData.sDeviceId, HomeData.sAppVersion));
            getMultipleServiceGet(observableList,progressDialog);

        } else {
            NetworkNotAvail();
        }
        retailer_str = retailerid_et.getText().toString();
    }

    public void NetworkNotAvail() {
        Dialogs.AlertDialogs(Pvc_act_New.this, "Inforamtion!!", "Network Not Available, Please try Again!!");
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal; for example, AB'C
     * becomes AB''C. String.valueOf turns null into the text "null", so a query run before retID
     * is set looks for that literal text.
     */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Each call replaces the spinner's adapter, so the selection returns to the first entry,
     * "--Select--" in both lists built here.
     */
    private void loadSpinner(Spinner spinner, List<String> list)
    {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Pvc_act_New.this,
                android.R.layout.simple_spinner_dropdown_item,
                list);
        spinner.setAdapter(adapter);
    }

    /**
     * Only the product spinner is handled here; designation_sp's choice is read later by
     * submit_btn. A product can be chosen only after this retailer's master has been downloaded.
     * IML clears the category and waits for the radio group. BEER sets category "P" and shows the
     * trigger buttons on scanner devices or the text field on other devices.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        try {
            if (parent.getId() == R.id.product_type_sp) {

                int Total_items = 0;
                if (parent.getSelectedItemPosition() > 0) {
                    dbAdapter.open();
                    Total_items = dbAdapter.getRowCount("SELECT count(*) from  NEWBRANDMASTERDATA where reatiler_code='"+escapeSql(retID)+"'");
                    dbAdapter.close();
                    if (Total_items > 0) {
                        if (parent.getSelectedItem().toString().equalsIgnoreCase("IML")) {
                            Toast.makeText(Pvc_act_New.this, "Select Category", Toast.LENGTH_SHORT).show();
                            category_type_rg.requestFocus();
                            product_type = "IML";
                            category_layout.setVisibility(View.VISIBLE);
                            category_type_rg.clearCheck();
                            category_type = "";
                        } else if (parent.getSelectedItem().toString().equalsIgnoreCase("BEER")) {
                            product_type = "BEER";
                            category_layout.setVisibility(View.GONE);
                            category_type = "P";


                            if (HomeData.isHoneywell||HomeData.isCIPHER){

                                button_layout.setVisibility(View.VISIBLE);
                                other_scan_layout.setVisibility(View.GONE);
                            }
                            else {
                            button_layout.setVisibility(View.GONE);
                            other_scan_layout.setVisibility(View.VISIBLE);
                            scan_editetxt.requestFocus();

                        }
                    }

                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Please download Products Master");

                    }
                } else {
                    // Going back to "--Select--" clears the product and the category, so the scan
                    // and manual buttons refuse to start.
                    category_layout.setVisibility(View.GONE);
                    other_scan_layout.setVisibility(View.GONE);
                    product_type = "";
                    category_type_rg.clearCheck();
                    parent.requestFocusFromTouch();
                    Toast.makeText(getApplicationContext(), "Select Product Type ", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Shows a one-button message whose button depends on type. "retailerAlert" and
     * "pvc_verification" only dismiss, "DOWNLOAD_heal" downloads the master again, and every other
     * value falls to the last branch.
     */
    public void AlertDialogs(String title, String message, final String type) {
        final Dialog dialog = new Dialog(Pvc_act_New.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);

        TextView erro_text = (TextView) dialog.findViewById(R.id.message_textView);
        erro_text.setText(message);
        Button ok_btn = (Button) dialog.findViewById(R.id.ok_button);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("retailerAlert")) {
                        dialog.dismiss();
                }
                else if(type.equalsIgnoreCase("pvc_verification")) {
                    dialog.dismiss();
                }
                else if(type.equalsIgnoreCase("DOWNLOAD_heal")) {
                    get_barcode_master_data();
                    dialog.dismiss();
                }
                else {
                    dialog.dismiss();
                    // Any type other than the three named ones restarts this screen and clears the
                    // whole task stack. UploadVerifiedData relies on that by passing "".
                    startActivity(new Intent(Pvc_act_New.this, Pvc_act_New.class));
                    finish();
                    finishAffinity();
                }

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Compares the summed bottles_count for retID with Available_Bottles. It uploads
     * jsonObjectUpload at once when they are equal, or after the more or less confirmation when
     * they differ, matching the comparison in submit_btn.
     */
    private void upload_GeoCordinates(JSONObject geoJson, JSONObject jsonObjectUpload) {

        String TotalScanned_qty = null,Available_qty= null;
        dbAdapter.open();
        TotalScanned_qty =   dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '"+escapeSql(retID)+"'");
        Available_qty =  dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");
        dbAdapter.close();

        if ((Integer.parseInt(TotalScanned_qty)) == (Integer.parseInt(Available_qty))) {
            UploadVerifiedData(jsonObjectUpload);
        } else if ((Integer.parseInt(TotalScanned_qty)) > (Integer.parseInt(Available_qty))) {
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(Pvc_act_New.this);
            saveDialog.setTitle("Information!!");
            saveDialog.setMessage(R.string.more);
            saveDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    UploadVerifiedData(jsonObjectUpload);
                    dialog.dismiss();

                }
            });
            saveDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();


                }
            });

            saveDialog.show();
        } else {
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(Pvc_act_New.this);
            saveDialog.setTitle("Information!!");
            saveDialog.setMessage(R.string.less);
            saveDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    UploadVerifiedData(jsonObjectUpload);
                    dialog.dismiss();

                }
            });
            saveDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            saveDialog.show();
        }

    }


    /**
     * Inflates the progress layout with the given text. Callers show the progress dialog before
     * setting this view, so the dialog's own layout, created on its first show, does not replace
     * it.
     */
    public View setCustomeLayout(String message) {
        LayoutInflater li = LayoutInflater.from(this);
        View view = li.inflate(R.layout.my_progress, null);
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        textView.setText(message);
        return view;
    }
    /**
     * Same as setCustomeLayout but with the icon-less layout. Only the master download uses it.
     */
    public View setCustomeLayoutNoicon(String message) {
        LayoutInflater li = LayoutInflater.from(this);
        View view = li.inflate(R.layout.my_progress_noicon, null);
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        textView.setText(message);
        return view;
    }

    /**
     * The back key asks before leaving. Yes starts HomePage_act and finishes this screen; No keeps
     * the screen as it is.
     */
    private void logoutFunction() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog_logout);
        dialog.setCancelable(false);

        TextView erro_text = (TextView) dialog.findViewById(R.id.message_textView);
        erro_text.setText("Do you want to Go to Home Page?");
        Button ok_btn = (Button) dialog.findViewById(R.id.ok_button);
        Button no_btn = (Button) dialog.findViewById(R.id.No_btn);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Pvc_act_New.this, HomePage_act.class));
                finish();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        logoutFunction();
    }

    /**
     * Stores the location as strings only when the reported accuracy radius is 100 m or less. A
     * poorer reading sets both to "0.0", which submit_btn and Insert_values_to_DB treat as no
     * location. For example, an accuracy of 35 keeps the coordinates and 150 clears them.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null && mylocation.getAccuracy()<= 100) {
            Double lat = mylocation.getLatitude();
            Double lon = mylocation.getLongitude();
            Latitude = Double.toString(lat);
            Longitude = Double.toString(lon);
        } else {
            Latitude = "0.0";
            Longitude = "0.0";
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    // Location Get
    private synchronized void setUpGClient() {

        // With GPS on and a latitude already held, no client is built. In a fresh onCreate,
        // Latitude is still empty, so the client is built and connected there.
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps_enabled) {
            if (Latitude!=null && !Latitude.isEmpty()){
                return;
            }
        }

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location work starts only once the client has connected. checkPermissions either
        // requests the permission or goes straight to getMyLocation.
        checkPermissions();
    }

    /**
     * Returns false after asking for fine location; onRequestPermissionsResult then continues with
     * getMyLocation if it is granted. Returns true, after calling getMyLocation, when the
     * permission is already granted.
     */
    private boolean checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;
            }
        }else
        {
            getMyLocation();

        }
        return true;
    }

    /**
     * Subscribes this activity to high-accuracy updates every 3 s and asks Google Play services to
     * check the device's location settings. A RESOLUTION_REQUIRED result opens the system dialog
     * to turn location on. The last-known location read here only sets mylocation; Latitude and
     * Longitude are filled only by onLocationChanged.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {

                int permissionLocation = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

                    LocationRequest mLocationRequest = new LocationRequest();
                    mLocationRequest.setInterval(3000);
                    mLocationRequest.setFastestInterval(3000);
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(mLocationRequest);
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                    criteria.setPowerRequirement(Criteria.POWER_HIGH);
                    criteria.setAltitudeRequired(false);
                    criteria.setSpeedRequired(false);
                    criteria.setCostAllowed(true);
                    criteria.setBearingRequired(false);

                    builder.setAlwaysShow(true);

                    // Passing this activity as the listener is what drives onLocationChanged.
                    // onDestroy removes the same registration before disconnecting.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                            mLocationRequest, this);

                    PendingResult<LocationSettingsResult> settingsResultPendingResult = LocationServices.SettingsApi
                            .checkLocationSettings(googleApiClient, builder.build());
                    settingsResultPendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                            final Status status = locationSettingsResult.getStatus();

                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // All location settings are satisfied.
                                    if (ContextCompat.checkSelfPermission(Pvc_act_New.this,
                                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }

                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied, but this can be fixed
                                    // by showing the user a dialog.
                                    try {
                                        status.startResolutionForResult(Pvc_act_New.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * The request code and result arrays are not read. The permission is checked again, so a
     * denial leaves the location unset and submit_btn keeps asking for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int permissionLocation = ContextCompat.checkSelfPermission(Pvc_act_New.this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {

            getMyLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        savedInstanceState.getString("theWord");
        onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_home_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Called by the Honeywell reader. The work moves to a new thread that stores the code in
     * finalBcode and posts message 1, so the UI-thread handler validates and stores it. For codes
     * of 13 to 17 characters, the thread then waits 800 ms, restarts the disconnect timer and arms
     * the reader again by release, claim, aim, light and decode.
     */
    @Override
    public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {
        Log.d("qrcode","dca"+barcodeReadEvent.getBarcodeData());
        final BarcodeReadEvent event = barcodeReadEvent;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    finalBcode = event.getBarcodeData();
                    Message m = handler.obtainMessage();
                    final String toastText = "" + finalBcode;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Pvc_act_New.this, toastText, Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.d("qrcode",finalBcode.toString()+event.getBarcodeData());
                    // Both branches post message 1, and the length window decides only whether the
                    // reader is armed again. For example, a 17-character heal code keeps scanning
                    // going, while a 20-character case code stops after one read.
                    if (finalBcode.length() < BarCode_minlength || finalBcode.length() > BarCode_maxlength) {
                        m.what = 1;
                        handler.sendMessage(m);
                    } else {
                        m.what = 1;
                        handler.sendMessage(m);
                        // The 800 ms pause delays arming, so the next read cannot replace
                        // finalBcode until the handler has had that long to use this one.
                        Thread.sleep(800);
                        if (bContinueScanning) {
                            ReaderOpen = true;
                            resetDisconnectTimer();
                            barcodeReader.release();
                            barcodeReader.claim();
                            barcodeReader.aim(true);
                            barcodeReader.light(true);
                            barcodeReader.decode(true);
                        }
                    }
                } catch (Exception e1) {
                    // Any failure while arming the reader resets it and fires a software trigger,
                    // which starts another read.
                    System.out.println(e1.getMessage() + " error--1");
                    try {
                        ResetScanner();
                        barcodeReader.softwareTrigger(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println(e1.getMessage() + " error--");
                    }
                }
            }
        });
        t.start();
    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public IBinder asBinder() {
        return null;
    }


    /**
     * Common entry for every scanned and typed code. It first tries to save the location once,
     * then matches the code against this retailer's master and passes the brand details to
     * insertion_data. Beer uses the whole code as Product_code. IML cases read a 12-character
     * product code from inside the case code. IML heal codes are stored without a lookup.
     */
    private void Insert_values_to_DB(String product_type, String category_type, int scanedcount,String scanedcode,String scantype) {

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        if (!pref.contains("Captured") && !IsLocationCaptured) {

            // A latitude of "" or "0.0" means no usable location yet, so IsLocationCaptured stays
            // false and the save is tried again on the next insert.
            if (!Latitude.equalsIgnoreCase("") && !Latitude.equalsIgnoreCase("0.0")) {

                IsLocationCaptured = true;
                if (mylocation != null) {
                    Toast.makeText(this, ""+mylocation.getAccuracy(), Toast.LENGTH_SHORT).show();
                }
                // commit writes synchronously, so the "Captured" key and both coordinates are in
                // the file before any later submit reads them.
                editor.putBoolean("Captured", true);
                editor.putString("Latitude", Latitude);
                editor.putString("Longitude", Longitude);
                editor.commit();

                Toast.makeText(this, "Location Found", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(this, "Location Not Found", Toast.LENGTH_SHORT).show();
                if (mylocation != null) {
                    Toast.makeText(this, ""+mylocation.getAccuracy(), Toast.LENGTH_SHORT).show();
                }
            }
        }



        if (product_type.equals("BEER")){

            dbAdapter.open();
            String query = "SELECT * from  NEWBRANDMASTERDATA where  Product_code='" + escapeSql(scanedcode) + "' and reatiler_code='"+escapeSql(retID)+"'";
            Cursor c = dbAdapter.getTableDataCursor(query);
            if (c.getCount()>0)
            {

                if (c.moveToFirst())
                {
                    // For beer, both count and bottles_count get the entered bottle number. For
                    // example, 24 bottles store count 24 and bottles_count 24, with an empty
                    // Case_barcode_part_bottle.
                    insertion_data(product_type, category_type, scanedcount, scanedcode, scantype,
                            c.getString(c.getColumnIndex("Brand_Name")),
                            c.getString(c.getColumnIndex("Brand_Number")),
                            c.getString(c.getColumnIndex("Product_code")),
                            c.getString(c.getColumnIndex("Size_In_ML")),
                            c.getString(c.getColumnIndex("Units_per_Case")),
                            "",
                            scanedcount,
                            c.getString(c.getColumnIndex("Supplier_Name")));
                }
            }
            else {
                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product not found");
            }
            c.close();
            dbAdapter.close();

        }

        else if (product_type.equals("IML")) {

            if (product_type.equals("IML") && category_type.equals("C")) {

                // Case codes must be 18 to 70 characters here. For "XYZ123456789012" followed by
                // more characters, substring(3,15) gives "123456789012". With a dash among the
                // first five characters, substring(4,16) reads the same length one position later.
                if (scanedcode.length()> 17 && scanedcode.length() <=70) {
                    dbAdapter.open();

                    // the product code sits at a different offset when the case barcode contains a dash
                    String useThisCodePart;
                    String compareslash = scanedcode.substring(0,5);
                    if(compareslash.contains("-"))
                    {
                        useThisCodePart = scanedcode.substring(4,16);
                    }
                    else
                    {
                        useThisCodePart = scanedcode.substring(3,15);
                    }
                    String query = "SELECT * from  NEWBRANDMASTERDATA where  Product_code='" +escapeSql(useThisCodePart) + "' and reatiler_code='"+escapeSql(retID)+"'";
                    Cursor c = dbAdapter.getTableDataCursor(query);
                    if (c.getCount()>0)
                    {
                        if (c.moveToFirst())
                        {

                            String brand_name = c.getString(c.getColumnIndex("Brand_Name"));
                            String Brand_Number = c.getString(c.getColumnIndex("Brand_Number"));
                            String PRODUCT_CODE = c.getString(c.getColumnIndex("Product_code"));
                            String Size_IN_ML = c.getString(c.getColumnIndex("Size_In_ML"));
                            String CASE_in = c.getString(c.getColumnIndex("Units_per_Case"));
                            String Supplier_name = c.getString(c.getColumnIndex("Supplier_Name"));
                            dbAdapter.open();
                            // Duplicate cases are checked on the full code across all users and
                            // upload states, so a case uploaded earlier still counts as already
                            // scanned.
                            int Pending_totalItems = dbAdapter.getRowCount("SELECT count(*) from  NEW_PHYSICAL_VERFICATION WHERE scanned_code='" + escapeSql(scanedcode) + "' and reatiler_code='"+escapeSql(retID)+"' and product_type='IML'");
                            dbAdapter.close();

                            if (Pending_totalItems > 0) {
                                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Case is already scanned");
                            } else
                                insertion_data(product_type, category_type, scanedcount, scanedcode, scantype,
                                                brand_name, Brand_Number, PRODUCT_CODE, Size_IN_ML,
                                                CASE_in, "",Integer.parseInt(CASE_in),
                                                Supplier_name);

                        }
                    }
                    else
                    {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product Not Found");
                    }
                    c.close();
                    dbAdapter.close();
                }

                else {

                       String number_digits = scanedcode.substring(0, 3);
                       Log.d("number_digits",number_digits);
                       // Codes of 29 to 70 characters that start with "890" get the
                       // product-not-found message, and any other length the invalid-case message.
                       // Neither stores a row.
                       if (scanedcode.length()>=29 && scanedcode.length() <=70 && number_digits.equals("890"))
                       {
                           Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product not foundcz");

                       }
                       else {
                           Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Case Barcode");

                       }
                }

            }
            else if (product_type.equals("IML") && category_type.equals("P")) {
                // Heal codes need exactly 17 characters. With no master lookup, the row gets
                // Brand_number "P", count 1, bottles_count 1 and empty brand fields.
                if (scanedcode.length() == 17) {

                    dbAdapter.open();
                    int Total_items = dbAdapter.getRowCount("SELECT count(*) from  NEW_PHYSICAL_VERFICATION WHERE scanned_code='" + escapeSql(scanedcode) + "' and reatiler_code='"+escapeSql(retID)+"' and product_type='IML'");

                    dbAdapter.close();

                    if (Total_items > 0) {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Heal is already scanned");
                    } else
                        insertion_data(product_type, category_type, scanedcount, scanedcode, scantype,
                                "", "P", "", "", "", "", scanedcount, "");


                } else {
                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Heal Code");
                }
            }

        }

    }

    /**
     * Writes one NEW_PHYSICAL_VERFICATION row with upload_flag "N" after duplicate checks, then
     * refreshes the counters. Beer first looks for a pending row with the same code and offers to
     * clear it. IML refuses any existing row with the code for this retailer.
     */
    private  void insertion_data(
            String product_type,
            String category_type,
            int scanedCount,
            String scanedcode,
            String scan_type,
            String brand_name,
            String Brand_Number,
            String PRODUCT_CODE,
            String Size_IN_ML,
            String CASE_in,
            String Case_barcode_part_bottle,
            int bottles_count,
            String Supplier_name
    )
    {
        if (product_type.equals("BEER")) {
            dbAdapter.open();
            int Pending_totalItems = dbAdapter.getRowCount("SELECT count(*) from  NEW_PHYSICAL_VERFICATION WHERE  scanned_code='" + escapeSql(scanedcode) + "' and reatiler_code='"+escapeSql(retID)+"' and product_type='BEER' and upload_flag!= 'Y'");
            dbAdapter.close();
            Log.d("sgcdc",Pending_totalItems+"  x ");

            // Continue drops this entry. Clear deletes the pending rows for the code and does not
            // insert the new count, so the code must be entered again to record it.
            if (Pending_totalItems > 0) {

                final Dialog dialogs = new Dialog(Pvc_act_New.this);
                dialogs.setContentView(R.layout.clear_beer);
                dialogs.setCancelable(false);

                TextView txt = (TextView) dialogs.findViewById(R.id.tv_beer);
                txt.setText("This brand is already scanned , Do you want to Clear count or Continue? ");
                Button continue_btn = (Button) dialogs.findViewById(R.id.continue_btn);
                Button clear_btn = dialogs.findViewById(R.id.clear_btn);

                continue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.dismiss();
                    }
                });

                clear_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String where_condition = " scanned_code = '" + escapeSql(scanedcode) + "' and reatiler_code = ? and upload_flag != 'Y'";
                        dbAdapter.open();
                        dbAdapter.getdata_adapter().delete("NEW_PHYSICAL_VERFICATION", where_condition, new String[]{retID});
                        dbAdapter.close();

                        update_count_layout();
                        dialogs.dismiss();
                        Toast.makeText(Pvc_act_New.this, "BrandBarcode cleared", Toast.LENGTH_SHORT).show();
                    }
                });

                dialogs.show();

            } else {

                dbAdapter.open();
                int Total_items = dbAdapter.getRowCount("SELECT count(*) from  NEW_PHYSICAL_VERFICATION WHERE  scanned_code='" +
                        escapeSql(scanedcode) + "' and reatiler_code='"+escapeSql(retID)+"'");
                Log.d("check",Total_items+" s ");
                dbAdapter.close();

                // When no row is pending, an uploaded row with the same code still blocks the
                // insert. Clear is not offered then, because the clear dialog above looks only at
                // pending rows.
                if (Total_items > 0) {

                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product already scanned");

                } else {

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("scanned_code", scanedcode.toString().trim());
                    contentValues.put("product_type", product_type);
                    contentValues.put("category_type", category_type);
                    contentValues.put("updated_by", Login_act.UserName.toUpperCase().trim());
                    // The keys must match the table's column names exactly, including
                    // updatede_date and reatiler_code as they are spelled here.
                    contentValues.put("updatede_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    contentValues.put("type_of_scan", scan_type);
                    contentValues.put("reatiler_code", retID);
                    contentValues.put("Brand_name", brand_name);
                    contentValues.put("Supplier_name", Supplier_name);
                    contentValues.put("Brand_number", Brand_Number);
                    contentValues.put("Product_Code", PRODUCT_CODE);
                    contentValues.put("Size_In_ML", Size_IN_ML);
                    contentValues.put("Units_per_Case", CASE_in);
                    contentValues.put("Case_barcode_part_bottle", Case_barcode_part_bottle);
                    contentValues.put("upload_flag", "N");
                    contentValues.put("count",scanedCount);
                    contentValues.put("bottles_count",bottles_count);
                    dbAdapter.open();
                    long rowid = dbAdapter.insertTableData("NEW_PHYSICAL_VERFICATION", contentValues);
                    dbAdapter.close();
                    // SQLite's insert returns -1 on failure, and that case is reported to the user
                    // as an already-scanned product.
                    if (rowid != -1) {

                        update_count_layout();

                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product scanned already ");
                    }
                }
            }
        }
        else if (product_type.equals("IML")) {
            dbAdapter.open();
            Log.d("onelog","inside");
            int Pending_totalItems = dbAdapter.getRowCount("SELECT count(*) from  NEW_PHYSICAL_VERFICATION WHERE  scanned_code='" +
                    escapeSql(scanedcode) + "' and reatiler_code='"+escapeSql(retID)+"'");
            Log.d("onelog","inside"+Pending_totalItems);
            dbAdapter.close();

            if (Pending_totalItems > 0) {

                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product already scanned");

            } else {

                ContentValues contentValues = new ContentValues();
                contentValues.put("scanned_code", scanedcode.toString().trim());
                contentValues.put("product_type", product_type);
                contentValues.put("category_type", category_type);
                contentValues.put("updated_by", Login_act.UserName.toUpperCase().trim());
                contentValues.put("updatede_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                contentValues.put("type_of_scan", scan_type);
                contentValues.put("reatiler_code", retID);
                contentValues.put("Case_barcode_part_bottle", Case_barcode_part_bottle);
                contentValues.put("Brand_name", brand_name);
                contentValues.put("Supplier_name", Supplier_name);
                contentValues.put("Brand_number", Brand_Number);
                contentValues.put("Product_Code", PRODUCT_CODE);
                contentValues.put("Size_In_ML", Size_IN_ML);
                contentValues.put("Units_per_Case", CASE_in);
                contentValues.put("count",scanedCount);
                contentValues.put("bottles_count",bottles_count);
                dbAdapter.open();
                long rowid = dbAdapter.insertTableData("NEW_PHYSICAL_VERFICATION", contentValues);
                dbAdapter.close();
                if (rowid != -1) {

                    update_count_layout();

                } else {
                    Dialogs.AlertDialogs(Pvc_act_New.this, "", "Product already scanned");
                }
            }
        }
    }


    /**
     * Resets the six counters, then sums the count column of this user's rows for retID into the
     * counter for each product and category pair. Afterwards it recomputes scanned bottles and the
     * percentage from all rows for retID. For example, two IML "C" rows with count 1 and a BEER
     * "P" row with count 24 show 2 cases and 24 beer bottles.
     */
    private void update_count_layout() {

        count_iml_case_txt.setText("0");
        count_iml_bottle_txt.setText("0");
        count_beer_bottle_txt.setText("0");
        count_unidentified_beer_count.setText("0");
        count_unidentified_iml_bottle.setText("0");
        count_unidentified_iml_case.setText("0");
        count_layout.setVisibility(View.VISIBLE);
        dbAdapter.open();
        Cursor cursor = dbAdapter.getTableDataCursor(
                "SELECT *  from  NEW_PHYSICAL_VERFICATION WHERE updated_by='" +
                        escapeSql(Login_act.UserName.toUpperCase().trim()) + "' and reatiler_code='"+escapeSql(retID)+"'");

        // With no rows for this user, the counter block is hidden, but the bottle and percentage
        // lines below are still refreshed.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int IML_CASE_count = 0, IML_heal_count = 0, BEER_heal_count = 0,
                        BEER_unidentified_case_count = 0, IML_unidentified_case_count = 0, IML_unidentified_heal_count = 0;

                do {

                        if (cursor.getString(cursor.getColumnIndex("product_type")).equals("IML")
                            && cursor.getString(cursor.getColumnIndex("category_type")).equals("C")) {

                        IML_CASE_count += Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
                        count_iml_case_txt.setText(String.valueOf(IML_CASE_count));

                    } else if (cursor.getString(cursor.getColumnIndex("product_type")).equals("IML")
                            && cursor.getString(cursor.getColumnIndex("category_type")).equals("P")) {

                        IML_heal_count += Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
                        count_iml_bottle_txt.setText(String.valueOf(IML_heal_count));

                    } else if (cursor.getString(cursor.getColumnIndex("product_type")).equals("BEER")
                            && cursor.getString(cursor.getColumnIndex("category_type")).equals("P")) {

                        BEER_heal_count += Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
                        count_beer_bottle_txt.setText(String.valueOf(BEER_heal_count));

                    } else if (cursor.getString(cursor.getColumnIndex("product_type")).equals("BEER")
                            && cursor.getString(cursor.getColumnIndex("category_type")).equals("NP")) {

                        BEER_unidentified_case_count += Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
                        count_unidentified_beer_count.setText(String.valueOf(BEER_unidentified_case_count));

                    } else if (cursor.getString(cursor.getColumnIndex("product_type")).equals("IML")
                            && cursor.getString(cursor.getColumnIndex("category_type")).equals("NP")) {

                        IML_unidentified_heal_count += Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
                        count_unidentified_iml_bottle.setText(String.valueOf(IML_unidentified_heal_count));

                    } else if (cursor.getString(cursor.getColumnIndex("product_type")).equals("IML")
                            && cursor.getString(cursor.getColumnIndex("category_type")).equals("NC")) {

                        IML_unidentified_case_count += Integer.parseInt(cursor.getString(cursor.getColumnIndex("count")));
                        count_unidentified_iml_case.setText(String.valueOf(IML_unidentified_case_count));

                    }

                }while (cursor.moveToNext());
            }
        } else {
            count_layout.setVisibility(View.GONE);
        }
        cursor.close();
        dbAdapter.close();



        String TotalScanned_qty,Available_qty;
        Float Percentage = null;
        dbAdapter.open();
        TotalScanned_qty =   dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '"+escapeSql(retID)+"'");
        Available_qty =  dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");
        dbAdapter.close();

        if (TotalScanned_qty==null) {
            TotalScanned_qty = "0";

        }
        // The percentage here counts every user's rows, unlike the per-user counters above. For
        // example, 36 scanned of 48 available shows 75.00.
        Percentage = (Float.parseFloat(TotalScanned_qty)/ Float.parseFloat(Available_qty))*100;
           String scannedPercentage = String.format("%.2f", Percentage);

        scannedbottles_tv.setText(TotalScanned_qty+"");
        scannedPercentage_tv.setText(scannedPercentage);


    }

    //.................................Honeywell properties........................................
    Boolean bContinueScanning = true;
    /**
     * Written by the reader threads and read by the handler on the UI thread. The latest read
     * replaces any earlier value.
     */
    String finalBcode = "";
    /**
     * Built during construction on the main thread, so its messages run on the UI thread and may
     * show dialogs. Message 1 processes finalBcode by product and category: BEER opens the count
     * dialog showing the code, and IML codes of at least 17 characters go to Insert_values_to_DB.
     * Messages 2 and 3 show duplicate and invalid notices.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("handler_msg", msg + "  handler_message");
            if (msg.what == 2) {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(500);
                Toast.makeText(Pvc_act_New.this, "Duplicate", Toast.LENGTH_SHORT).show();

            }
            if (msg.what == 1) {

                if (product_type.equals("BEER")) {
                    final Dialog dialog = new Dialog(Pvc_act_New.this);
                    dialog.setContentView(R.layout.beer_auto_scan);
                    dialog.setCancelable(false);

                    final EditText beer_scan_barcode = (EditText) dialog.findViewById(R.id.beer_scan_barcode_edt);
                    final EditText beer_scan_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.beer_scan_no_of_bottles_edt);
                    Button submit_beer_scan_barcode = (Button) dialog.findViewById(R.id.submit_beer_scan_barcode);
                    Button cancel_beer_auto_scan = (Button) dialog.findViewById(R.id.cancel_beer_auto_scan);

                    cancel_beer_auto_scan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // finalBcode is shared with the scanner threads and a later scan can overwrite
                    // it before submit, so the dialog keeps the code it was opened for.
                    final String beerBcode = finalBcode;
                    beer_scan_barcode.setText(beerBcode.toString().trim());


                    submit_beer_scan_barcode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String beer_scan_no_of_bottles_str = beer_scan_no_of_bottles_edt.getText().toString();
                            // an empty field falls through to the "Enter no of bottles" error
                            int bottle_count = beer_scan_no_of_bottles_str.isEmpty() ? -1 : Integer.parseInt(beer_scan_no_of_bottles_str);
                            if(!beer_scan_no_of_bottles_str.isEmpty() && bottle_count>0) {


                                Insert_values_to_DB(product_type, category_type, bottle_count,beerBcode, "SCAN");

                                dialog.dismiss();
                            }
                            else if (bottle_count==0)
                            {
                                beer_scan_no_of_bottles_edt.requestFocus();
                                beer_scan_no_of_bottles_edt.setError("Enter valid no of bottles");
                            }

                            else {
                                beer_scan_no_of_bottles_edt.requestFocus();
                                beer_scan_no_of_bottles_edt.setError("Enter no of bottles");

                            }

                        }
                    });

                    dialog.show();
                }

                else if (product_type.equals("IML") && category_type.equals("C")) {


                    // These IML checks only require 17 or more characters. Insert_values_to_DB
                    // then applies the exact case and heal length rules.
                    if (finalBcode.length() >= 17) {

                        Insert_values_to_DB(product_type, category_type, 1, finalBcode, "SCAN");
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Barcode");
                    }


                } else if (product_type.equals("IML") && category_type.equals("P")) {

                    if (finalBcode.length() >= 17) {

                        Insert_values_to_DB(product_type, category_type, 1, finalBcode, "SCAN");
                    } else {
                        Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Barcode");
                    }

                }

            }

            if (msg.what == 3) {

                Dialogs.AlertDialogs(Pvc_act_New.this, "", "Invalid Code");
            }
        }
    };

    @Override
    public void onFailureEvent(BarcodeFailureEvent BarcodeFailureEvent) {

    }

    /**
     * Its callback consumes plain messages. This class uses the handler to hold and cancel the
     * delayed disconnectCallback, which therefore runs on the main thread, where the toast can be
     * shown.
     */
    Handler disconnectHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return true;

        }
    });

    /**
     * Runs DISCONNECT_TIMEOUT after the last re-armed read. If ReaderOpen is set, it releases and
     * reclaims the Honeywell reader, shows a large red "Closed" toast on a grey background, clears
     * ReaderOpen and cancels any further timer.
     */
    Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Perform any required operation on disconnect
            if (ReaderOpen) {

                try {
                    if (barcodeReader != null) {
                        barcodeReader.release();
                        barcodeReader.claim();
                        Toast toast = Toast.makeText(getApplicationContext(), "Closed", Toast.LENGTH_LONG);

                        View view = toast.getView();
                        TextView text = (TextView) view.findViewById(android.R.id.message);

                        text.setTextSize(25);
                        text.setTextColor(Color.RED);
                        text.setGravity(Gravity.CENTER_VERTICAL);
                        text.setCompoundDrawablePadding(16);
                        view.setBackgroundColor(Color.GRAY);
                        toast.show();

                        ReaderOpen = false;

                        // stop the timer
                        stopDisconnectTimer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // reset the timer
    public void resetDisconnectTimer() {
        // stop timer, then restart
        disconnectHandler.removeCallbacks(disconnectCallback);
        // Removing before posting keeps at most one pending callback. For example, a read at 5 s
        // moves the close to 12 s instead of adding a second callback.
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    /**
     * Called by disconnectCallback once the reader has been closed.
     */
    public void stopDisconnectTimer() {
        // stop timer

        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Returning true consumes the touch, so a view with this listener gets no click or text-entry
     * handling. An EditText touched this way is given onFocusChange as its focus listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof EditText) {
            v.setOnFocusChangeListener(this);
        }
        Toast.makeText(this, v.getId() + "  ", Toast.LENGTH_SHORT).show();
        Log.d("dfdgfdg", v.getId() + "  ");
        return true;
    }

    /**
     * Shows the id of the view whose focus changed as a toast on every change, twice for the scan
     * field.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v.getId() == R.id.scan_editext) {
            Toast.makeText(this, v.getId() + "  ", Toast.LENGTH_SHORT).show();
        }

        Toast.makeText(this, v.getId() + "  ", Toast.LENGTH_SHORT).show();
        Log.d("dfdgfdg", v.getId() + "  ");

    }

    /**
     * The filter registered in onCreate and ResetScanner holds only SERVICE_CONNECTED, so that is
     * the action this receiver receives. On connect it asks the reader its type and attaches
     * mReaderCallback, after which reads arrive in onDecodeComplete.
     */
    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA")) {
                String Decoder_Data = intent.getStringExtra("Decoder_Data");
                Toast.makeText(Pvc_act_New.this,"Decoded data SOFTTRIGGER is " + Decoder_Data,Toast.LENGTH_SHORT).show();
            }
            if(intent.getAction().equals("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP")) {
                String Decoder_Data = intent.getStringExtra("Decoder_Data");
                Toast.makeText(Pvc_act_New.this,"Decoded data Intent_PASS_TO_APP " + Decoder_Data,Toast.LENGTH_SHORT).show();
            }
            if (intent.getAction().equals("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED"))
            {
                mReaderManager.GetReaderType();
                if (mReaderCallback != null) {
                    mReaderManager.SetReaderCallback(mReaderCallback);
                }
            }
        }
    };

    /**
     * Sets category_type from the radio group, but only while the product is IML: "C" for the case
     * button and "P" for the bottle button. Scanner devices get the trigger buttons and other
     * devices the focused text field, as in the BEER branch of onItemSelected. For any other
     * product, the category is set to empty.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
        if (radioButton == null) {
            // selection was cleared
            category_type = "";
            return;
        }
        Boolean Check = radioButton.isChecked();

        if (product_type.equals("IML"))
        {
            if (Check) {
                if (radioButton.getId() == R.id.case_rb) {
                    category_type = "C";


                        if (HomeData.isHoneywell||HomeData.isCIPHER){
                        button_layout.setVisibility(View.VISIBLE);
                        other_scan_layout.setVisibility(View.GONE);

                    }
                    else {
                        button_layout.setVisibility(View.GONE);
                        other_scan_layout.setVisibility(View.VISIBLE);
                        scan_editetxt.requestFocus();

                    }
                } else if (radioButton.getId() == R.id.bottle_rb) {

                    category_type = "P";



                    if (HomeData.isHoneywell  || HomeData.isCIPHER  ){

                        button_layout.setVisibility(View.VISIBLE);
                        other_scan_layout.setVisibility(View.GONE);
                    }
                    else {
                        button_layout.setVisibility(View.GONE);
                        other_scan_layout.setVisibility(View.VISIBLE);
                        scan_editetxt.requestFocus();

                    }
                } else {
                    category_type = "";
                }
            }
        }
        else
        {

            category_type = "";
        }

    }

    /**
     * Prepares the reader before a software trigger. On Honeywell it releases the reader, removes
     * and re-adds both listeners, reclaims it and applies the same properties as onCreate. On
     * CipherLab it re-registers myDataReceiver and obtains the manager again, so the callback is
     * attached on the next SERVICE_CONNECTED.
     */
    public void ResetScanner() {
        if(HomeData.isHoneywell) {
        if (barcodeReader != null) {
            // unregister barcode event listener honeywell
            try {
                barcodeReader.release();
                barcodeReader.removeBarcodeListener(this);
                barcodeReader.removeTriggerListener(this);
                barcodeReader.claim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // register barcode event listener honeywell
            barcodeReader.addBarcodeListener(this);
            // set the trigger mode to auto control
            try {
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE, BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                Toast.makeText(this,
                        "Failed to apply properties", Toast.LENGTH_SHORT)
                        .show();
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            Map<String, Object> properties = new HashMap<String, Object>();
            // Set Symbologies On/Off
            properties.put(BarcodeReader.PROPERTY_CODE_128_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_GS1_128_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_QR_CODE_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_CODE_39_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_DATAMATRIX_ENABLED, true);
            properties.put(BarcodeReader.PROPERTY_UPC_A_ENABLE, true);
            properties.put(BarcodeReader.PROPERTY_EAN_13_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_AZTEC_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_CODABAR_ENABLED, false);
            properties.put(BarcodeReader.PROPERTY_INTERLEAVED_25_ENABLED,
                    false);
            properties.put(BarcodeReader.PROPERTY_PDF_417_ENABLED, false);
            // Set Max Code 39 barcode length
            properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);
            // Turn on center decoding
            properties.put(BarcodeReader.PROPERTY_WINDOW_MODE, true);
            // Enable bad read response
            properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);
            // Apply the settings
            barcodeReader.setProperties(properties);
        }
    }

        if(HomeData.isCIPHER) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Here it was registered in onCreate under the same CipherLab condition.
            unregisterReceiver ( myDataReceiver );
            mReaderManager = ReaderManager.InitInstance(this);
            mReaderCallback = this;
            filter = new IntentFilter();
            filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
            registerReceiver(myDataReceiver, filter);
        }
    }

    /**
     * Claims the Honeywell reader when the screen returns, pairing with the release in onPause. A
     * failed claim only shows a toast, so scanning stays unavailable until the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if  (barcodeReader != null) {
            // acquire the barcode reader resources

            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                Toast.makeText(this, "Scanner unavailable", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(HomeData.isHoneywell) {
            if (barcodeReader != null) {
                // release the scanner claim so we don't get any scanner
                // notifications while paused.
                barcodeReader.release();
            }
        }
    }

    /**
     * Tears down what onCreate and getMyLocation set up: both listeners on the Honeywell reader
     * (the release already happened in onPause), the CipherLab receiver and manager, and the
     * location updates, removed before the client disconnects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(HomeData.isHoneywell) {
        if (barcodeReader != null)
        {
            // unregister barcode event listener
            barcodeReader.removeBarcodeListener(this);
            // unregister trigger state change listener
            barcodeReader.removeTriggerListener(this);
        }
        }

        if(HomeData.isCIPHER)
        {
            unregisterReceiver(myDataReceiver);

            if(mReaderManager!=null)
                mReaderManager.Release();
        }

        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
    }


    /**
     * CipherLab counterpart of onBarcodeEvent. A new thread stores the code and posts message 1.
     * For 13 to 17 characters it waits 800 ms, restarts the disconnect timer and fires another
     * soft trigger so scanning continues. Errors reset the reader and trigger again.
     */
    @Override
    public void onDecodeComplete(final String barcode) throws RemoteException
    {
        Log.d("checked",barcode.toString());

        try {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        finalBcode = barcode;


                        Message m = handler.obtainMessage();
                        // Same length window as the Honeywell path. For example, a 10-character
                        // code is still processed by the handler but does not start the next read.
                        if (finalBcode.length() < BarCode_minlength || finalBcode.length() > BarCode_maxlength) {
                            m.what = 1;
                            Log.d("checked","gfcgfcg");
                            handler.sendMessage(m);
                        } else {
                            m.what = 1;
                            Log.d("checked","gfcgfcgcrgth");
                            handler.sendMessage(m);
                            Thread.sleep(800);
                            if (bContinueScanning) {
                                ReaderOpen = true;
                                resetDisconnectTimer();

                                if (mReaderManager != null && bContinueScanning) {
                                    mReaderManager.SoftScanTrigger();
                                }
                            }
                        }
                    } catch (Exception e1) {
                        System.out.println(e1.getMessage() + " error--1");
                        try {
                            ResetScanner();
                            mReaderManager.SoftScanTrigger();
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println(e1.getMessage() + " error--");
                        }
                    }
                }
            });
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "@Decomplile"+ e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    // Runs the scanning-percentage and retailer-details requests together and handles both responses at once
    public void getMultipleServiceGet(List<Observable<MyResponse>> observableList, ProgressDialog progressDialog)
    {
        try
        {
            // All responses parse to MyResponse class
            Observable<MyResponse[]>observable = Observable.zip(observableList, new Function<Object[], MyResponse[]>() {
                        @Override
                        public MyResponse[] apply(Object[] objects) {
                            // zip waits for one reply from each request and passes them in list
                            // order. Index 0 is the percentage reply and index 1 the details
                            // reply, and the array size of 2 matches the two requests that
                            // getRetailerDetails adds.
                            MyResponse[] postServiceArrayList = new MyResponse[2];
                            postServiceArrayList[0] = (MyResponse) objects[0];
                            postServiceArrayList[1] = (MyResponse) objects[1];

                            return postServiceArrayList;
                        }
                    });

            //subscribe all responses into Single Object
            observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MyResponse[]>() {

                        @Override
                        public void accept(MyResponse[] objects) {

                            // A good percentage reply replaces the SCANNINGPERCENTAGE table with
                            // one row for retID, then recomputes the scanned share from the local
                            // rows. For example, 18 scanned against 24 available shows 75.00, and
                            // the server's minimum appears in Percentage_tv.
                            if(objects[0].getStatus()){

                                try{
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    dbAdapter.open();
                                    dbAdapter.deleteTableData("SCANNINGPERCENTAGE", null);
                                    dbAdapter.close();



                                    // The untyped data is written back to JSON and read into
                                    // ScanningPrecentagePojo, which gives typed access to the
                                    // bottle total and the minimum percentage.
                                    ScanningPrecentagePojo scanningPrecentagePojo = objectMapper.readValue(objectMapper.writeValueAsString(objects[0].getData()),ScanningPrecentagePojo  .class);


                                    ContentValues cv = new ContentValues();
                                    cv.put("Available_Bottles", scanningPrecentagePojo.getAvailableBottles());
                                    cv.put("Scanning_Percentage", scanningPrecentagePojo.getScanningPercentage());
                                    cv.put("reatiler_code",retID);
                                    cv.put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                                    dbAdapter.open();
                                    dbAdapter.insertTableData("SCANNINGPERCENTAGE",cv);
                                    dbAdapter.close();

                                    float percentage;
                                    dbAdapter.open();
                                    String Totalscannedqty = dbAdapter.getSingleValue("select sum(bottles_count) from NEW_PHYSICAL_VERFICATION where reatiler_code = '"+escapeSql(retID)+"'");
                                    String AvailableQ = dbAdapter.getSingleValue("select Available_Bottles from SCANNINGPERCENTAGE where reatiler_code = '"+escapeSql(retID)+"'");
                                    dbAdapter.close();

                                    if (Totalscannedqty==null) {
                                        Totalscannedqty = "0";
                                    }
                                    percentage = (Float.parseFloat(Totalscannedqty)/Float.parseFloat(String.valueOf(scanningPrecentagePojo.getAvailableBottles())))*100;
                                    String scannedPercentage = String.format("%.2f", percentage);
                                    scannedbottles_tv.setText(Totalscannedqty);
                                    scannedPercentage_tv.setText(scannedPercentage);


                                    int Available_Bottles = scanningPrecentagePojo.getAvailableBottles();
                                    int Scanning_Percentage = scanningPrecentagePojo.getScanningPercentage();

                                    totalbottles_tv.setText(""+Available_Bottles);
                                    Percentage_tv.setText(""+Scanning_Percentage);

                                }catch (Exception e ){
                                    e.printStackTrace();
                                    Dialogs.AlertDialogs(Pvc_act_New.this,"Information !!","No Status from Server");
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                            }
                            else {
                                Dialogs.AlertDialogs(Pvc_act_New.this,"Information !!", objects[0].getMessage());
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }

                            // The details reply is handled even when the percentage reply failed.
                            // The dashboard counts shown first come from the HealDownload_Dash row
                            // saved by the last master download for retID.
                            if(objects[1].getStatus()){
                                try{
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    dbAdapter.open();
                                    String IML_count_str, Beer_count_str, Last_downloaded_date_str;
                                    IML_count_str = dbAdapter.getSingleValue("Select IML_count from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'"); Beer_count_str = dbAdapter.getSingleValue("Select Beer_count from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'"); Last_downloaded_date_str = dbAdapter.getSingleValue("Select Last_downloaded_date from HealDownload_Dash where RetailerID = '"+escapeSql(retID)+"'");

                                    dbAdapter.close();


                                    IMLCount_tv.setText(IML_count_str);
                                    BeerCount_tv.setText(Beer_count_str);
                                    LastDate_tv.setText(Last_downloaded_date_str);


                                    retailerDetailsPojo = objectMapper.readValue(objectMapper.writeValueAsString(objects[1].getData()),
                                            new TypeReference<List<RetailerDetailsPojo>>(){});

                                List<String> brands_list = new ArrayList<String>();
                                brands_list.add("--Select--");
                                brands_list.add("ALL");

                                List<String> designations_list = new ArrayList<String>();
                                designations_list.add("--Select--");

                                List<String> product_type_list = new ArrayList<String>();
                                product_type_list.add("--Select--");
                                product_type_list.add("IML");
                                product_type_list.add("BEER");

                                if (retailerDetailsPojo.size() > 0) {
                                    // When MsgFlag is 'Y', the first three comma-separated parts
                                    // of the message are shown on separate lines in a
                                    // "retailerAlert" dialog, which only dismisses.
                                    if (retailerDetailsPojo.get(0).getMsgFlag().equalsIgnoreCase("Y")) {
                                        String[] aft_splitt = retailerDetailsPojo.get(0).getMsg().split(",");

                                        String date_Scanned = (aft_splitt[0]);
                                        String Location = (aft_splitt[1]);
                                        String Tab_Name = (aft_splitt[2]);

                                        AlertDialogs("Information", date_Scanned + "\n" + Location + ".\n " + Tab_Name, "retailerAlert");

                                    }


                                    dbAdapter.open();
                                    int Toal_items = dbAdapter.getRowCount("SELECT *  from  NEW_PHYSICAL_VERFICATION WHERE updated_by='" + escapeSql(Login_act.UserName.toUpperCase().trim()) + "' and reatiler_code='"+escapeSql(retID)+"'");
                                    dbAdapter.close();

                                    // The counters are rebuilt only when this user already has
                                    // rows for the retailer, so resumed work shows its earlier
                                    // totals.
                                    if (Toal_items > 0) {
                                        update_count_layout();

                                    }

                                    name_tv.setText(retailerDetailsPojo.get(0).getRetailer_Name());
                                    mobile_tv.setText(retailerDetailsPojo.get(0).getMOBILE_NUMBER());
                                    depoCode_tv.setText(retailerDetailsPojo.get(0).getDepot_code() +"-"+ retailerDetailsPojo.get(0).getDepot_Name());

                                    supervisorName_tv.setText(retailerDetailsPojo.get(0).getSupervisor());
                                    address_tv.setText(retailerDetailsPojo.get(0).getAddress());

                                    districtName_tv.setText(retailerDetailsPojo.get(0).getDISTRICT_NAME());
                                    division_tv.setText(retailerDetailsPojo.get(0).getDivision_Name());
                                    circle_tv.setText(retailerDetailsPojo.get(0).getCircle_name());
                                    email_tv.setText(retailerDetailsPojo.get(0).getEmail());

                                    fromDate_et.setText(retailerDetailsPojo.get(0).getFromDate());
                                    toDate_et.setText(retailerDetailsPojo.get(0).getToDate());
                                    LastbankRemitteddate_et.setText(retailerDetailsPojo.get(0).getLastbankRemitteddate());
                                    TotalChallanAmount_et.setText(retailerDetailsPojo.get(0).getTotalChallanAmount());
                                    TotalSaleAmount_et.setText(retailerDetailsPojo.get(0).getSaleValue());



                                    for (int i = 0; i < retailerDetailsPojo.get(0).getBrands().size(); i++) {
                                        brands_list.add(retailerDetailsPojo.get(0).getBrands().get(i).getBrand_Code()+" - " + retailerDetailsPojo.get(0).getBrands().get(i).getBRAND_NAME() +"("+ retailerDetailsPojo.get(0).getBrands().get(i).getSize_In_ML() +") - -"+ retailerDetailsPojo.get(0).getBrands().get(i).getSupplier_Code());

                                    }

                                    for (int i = 0; i < retailerDetailsPojo.get(0).getDesigination().size(); i++) {

                                        designations_list.add(retailerDetailsPojo.get(0).getDesigination().get(i).getDesignationName());
                                    }
                                    // Reloading both spinners puts them back on "--Select--" for
                                    // the newly loaded retailer.
                                    loadSpinner(designation_sp, designations_list);
                                    loadSpinner(product_type_sp, product_type_list);

                                    details_ll.setVisibility(View.GONE);
                                    // Clearing the adapter removes any earlier retailer's brand
                                    // verification results from the list.
                                    brandDetails_recycler.setAdapter(null);
                                    DetailsCard_view.setVisibility(View.VISIBLE);
                                    retailerCard_view.setVisibility(View.VISIBLE);

                                    //questionnaire list set
                                    List<QuestionsPojo> QuestionsPojo = retailerDetailsPojo.get(0).getQuestions();
                                    questionAdapter = new QuestionAdapter(Pvc_act_New.this, QuestionsPojo);
                                    questions_recyclerView.setAdapter(questionAdapter);


                                    // flag decides whether the questionnaire is visible. In
                                    // submit_btn it also decides whether the adapter's answers are
                                    // sent or every answer is sent as "0".
                                    flag = retailerDetailsPojo.get(0).getQuestionflag();

                                    if (flag.equalsIgnoreCase("Y")) {
                                        questions_recyclerView.setVisibility(View.VISIBLE);
                                        questionnaire_tv.setVisibility(View.VISIBLE);
                                    } else {
                                        questions_recyclerView.setVisibility(View.GONE);
                                        questionnaire_tv.setVisibility(View.GONE);
                                    }
                                } else {
                                    details_ll.setVisibility(View.GONE);
                                    DetailsCard_view.setVisibility(View.GONE);
                                    retailerCard_view.setVisibility(View.GONE);

                                    Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "No Data from server");
                                }


                                }catch (Exception e ){
                                    e.printStackTrace();
                                    Dialogs.AlertDialogs(Pvc_act_New.this,"Information !!","No Status from Server");
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                            }
                            else {
                                Dialogs.AlertDialogs(Pvc_act_New.this,"Information !!", objects[1].getMessage());
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) {
                            // An error from either request ends the whole zip, so neither reply is
                            // processed and only the connect-failure message appears.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Dialogs.AlertDialogs(Pvc_act_New.this, "Information", "Failed to Connect Server");
                        }
                    });
        }
        catch (Exception e)
        {
            // This catch covers errors while building the chain. Network errors reach the error
            // consumer above instead.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
