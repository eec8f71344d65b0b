/*
 * Records stock moved between retailers by checking scanned case and bottle codes against locally
 * stored brand master and transfer request data, then posting them to a server. The user fetches a
 * retailer's requests into IOT_REQUESTID_DATA, downloads its master into IOT_BRANDMASTERDATA, and
 * picks a request and product before scanning. Codes from reader SDK threads (handed to a
 * main-thread Handler through finalBcode), a text field, or a manual dialog all reach
 * Insert_values_to_DB, which checks brand and quantity before insertion_data writes a pending
 * IOT_SCANNEDDATA row. Iot_type_str selects sender or receiver rules and endpoints, and a
 * successful upload flags the sent rows 'Y'.
 */
package com.norlavan.seedap.depoverification;

import Adapters.BrandAdapter;
import Adapters.BreakageAdapter;
import Adapters.QuestionAdapter;
import Adapters.VIewDetailsAdapter_IOT;
import Adapters.Verification_adapter;

import Database.DBAdapter;

import Models.Downloaded_IOTHealcodes;
import Models.IOTScanningPojo;
import Models.IOTScanning_details_pojo;
import Models.IOTScanning_details_pojo_receiver;
import Models.IOT_HealCodes_pojo;
import Models.IotScanningPojo_receiver;
import Models.IotScanningRequestsPojo;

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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.google.gson.GsonBuilder;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;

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
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The activity is its own listener for the spinners, the location client, both reader SDKs and the
 * category radio group, so all of those callbacks read and write the same fields declared below,
 * on different threads in the case of the reader callbacks.
 */
public class Iot_act extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, ReaderCallback, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, View.OnTouchListener {
    /**
     * Created in init; most methods open it just before a query and close it right after rather
     * than holding a connection across callbacks.
     */
    DBAdapter dbAdapter;
    APIInterface apiInterface;
    ObjectMapper objectMapper;
    ProgressDialog progressDialog;
    /**
     * Latitude and Longitude are filled by onLocationChanged, with "0.0" for a null fix;
     * Insert_values_to_DB treats both "" and "0.0" as no location. product_type is "IML", "BEER"
     * or "" and category_type is "C", "P" or "", and every scan path branches on this pair.
     */
    String Latitude = "", Longitude = "", category_type = "", product_type = "";
    /**
     * Filled from the server response in getScanningRequestsDetails and copied row by row into
     * IOT_REQUESTID_DATA; later checks read the table, not this list.
     */
    List<IotScanningRequestsPojo> iotScanningRequestsPojos;
    EditText fromRetailer_et, toRetailer_et, requestNumber_et, remarks_et, verifiedby_et, fromDate_et, toDate_et, LastbankRemitteddate_et,
            TotalChallanAmount_et, TotalSaleAmount_et, retailerid_et, scan_editetxt;
    TextView address_tv, depoCode_tv, districtName_tv, division_tv, circle_tv, email_tv, mobile_tv, name_tv,
            details_tv, questionnaire_tv, physicalVerification_tv, supervisorName_tv, diff_tv;
    Spinner designation_sp, product_type_sp, request_sp;
    Button getDetails_btn, submit_btn, viewdetails, download_btn, getQuestionnaire_btn, submit_scan_details,
             scan_btn, manual_btn, scan_editext_btn, clearScan_btn;
    LinearLayout request_sp_ll, details_ll, brand_ll, category_layout,iotType_layout,
            retailer_ll, button_layout, other_scan_layout,count_layout;
    CardView DetailsCard_view, retailerCard_view, brandCard_view;
    RadioGroup category_type_rg,iot_type_rg;
    RecyclerView brandDetails_recycler, questions_recyclerView;
    RadioButton  case_rb, bottle_rb,sender_rb,receiver_rb;
    BrandAdapter adapter;
    QuestionAdapter questionAdapter;
    Verification_adapter verification_adapter;
    /**
     * Paired with the "Captured" preference key so the location is stored at most once per install
     * while that key exists, and at most once per activity instance.
     */
    Boolean IsLocationCaptured = false;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView count_iml_case_txt, count_iml_bottle_txt, count_beer_bottle_txt, count_unidentified_iml_case,
            count_unidentified_iml_bottle,count_unidentified_beer_count;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    private GoogleApiClient googleApiClient;
    LocationManager locationManager;
    private Location mylocation;
    String retailer_str;
    /**
     * Static, so both values outlive this instance and carry into the new Iot_act started from
     * AlertDialogs after an upload. retID is set by the details button and filters almost every
     * query through the reatiler_code column.
     */
    public static String  RequestNumber,retID;
    /**
     * "S" for sender is the default and matches the radio reset done at the end of init; "R"
     * switches to the receiver endpoints, the receiver quantity checks in Upload_Receiver_data and
     * the no-dialog beer path in scanValidation.
     */
    String Iot_type_str="S",Captured_lat, Captured_long;
    int Pending_temp, scan_temp;
    /**
     * Rebuilt by each upload and read again by the matching response callback to flag the sent
     * codes, so a list must not be rebuilt between posting and the arrival of its response.
     */
    List<IOTScanning_details_pojo> scanning_details_pojos = new ArrayList<IOTScanning_details_pojo>();
    List<IOTScanning_details_pojo_receiver> scanning_details_pojos_receiver = new ArrayList<IOTScanning_details_pojo_receiver>();
    List<IOTScanning_details_pojo_receiver> iotScanning_details_pojo_receivers;
    String flag = "";

    ArrayList<List<String>> brandslist;
    List<String> sublist;

    private BarcodeReader barcodeReader;

    /**
     * Delay in milliseconds before disconnectCallback runs; resetDisconnectTimer restarts it after
     * every in-range scan, so the reader is switched off 7 seconds after the last such scan.
     */
    public static final long DISCONNECT_TIMEOUT = 7000;
    ReaderManager mReaderManager = null;
    private ReaderCallback mReaderCallback = null;
    /**
     * Set by the reader threads when they re-arm the reader; disconnectCallback acts only while it
     * is true and clears it.
     */
    Boolean ReaderOpen = false;

    /**
     * Length window used only by the reader threads to decide whether to re-arm the reader: a
     * 13-character beer code (inside 13..17) re-arms it after 800 ms, while a 29-character case
     * code is still handled but leaves the reader idle.
     */
    int BarCode_minlength = 13, BarCode_maxlength = 17;
    private IntentFilter filter;

    /**
     * Receives broadcasts from the CipherLab reader service. onCreate and ResetScanner register it
     * with a filter holding only SERVICE_CONNECTED, so through that registration only the last
     * branch below is reached.
     */
    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA")) {

                String barcode = intent.getStringExtra("Decoder_Data");
                Toast.makeText(Iot_act.this, "Decoded data SOFTTRIGGER is " + barcode, Toast.LENGTH_SHORT).show();
            }

            if (intent.getAction().equals("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP")) {

                String barcode = intent.getStringExtra("Decoder_Data");
                Toast.makeText(Iot_act.this, "Decoded data Intent_PASS_TO_APP " + barcode, Toast.LENGTH_SHORT).show();
            }

            // mReaderCallback is stored in onCreate but attached here, once the service reports it
            // is connected; from then on decoded codes arrive through onDecodeComplete.
            if (intent.getAction().equals("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED")) {
                mReaderManager.GetReaderType();
                if (mReaderCallback != null) {
                    mReaderManager.SetReaderCallback(mReaderCallback);
                }
            }
        }
    };

    /**
     * Written by the reader worker threads and read by the handler on the main thread;
     * bContinueScanning gates the automatic re-arm after each in-range scan.
     */
    String finalBcode = "";
    Boolean bContinueScanning = true;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main thread and may build dialogs and touch views that the reader threads must not touch.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            Log.d("handler_msg", msg + "  handler_message");
            // Message 2 vibrates for half a second and warns of a duplicate.
            if (msg.what == 2) {
                // Vibrate for 500 milliseconds
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                Toast.makeText(Iot_act.this, "Duplicate", Toast.LENGTH_SHORT).show();
            }
            // Message 1 routes the latest finalBcode by the selected product and category: beer
            // asks for a bottle count in a dialog first, while IML codes go straight to
            // Insert_values_to_DB when long enough. With no product selected nothing happens.
            if (msg.what == 1) {
                if (product_type.equals("BEER")) {
                    Dialog dialog = new Dialog(Iot_act.this);
                    dialog.setContentView(R.layout.beer_auto_scan);
                    dialog.setCancelable(false);
                    EditText scan_beer_barcode_edt = (EditText) dialog.findViewById(R.id.beer_scan_barcode_edt);
                    EditText scan_beer_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.beer_scan_no_of_bottles_edt);
                    Button submit_beer_scan_barcode = (Button) dialog.findViewById(R.id.submit_beer_scan_barcode);
                    Button cancel_beer_auto_scan = (Button) dialog.findViewById(R.id.cancel_beer_auto_scan);

                    cancel_beer_auto_scan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // finalBcode is shared with the scanner threads and a later scan can overwrite
                    // it before submit, so the dialog keeps the code it was opened for.
                    final String beerBcode = finalBcode;
                    scan_beer_barcode_edt.setText(beerBcode.toString().trim());

                    submit_beer_scan_barcode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String no_of_bottles_str = scan_beer_no_of_bottles_edt.getText().toString();
                            // Checked before parsing, because Integer.parseInt throws on an empty
                            // string; the early return keeps the dialog open with the error shown.
                            if (no_of_bottles_str.isEmpty()) {
                                scan_beer_no_of_bottles_edt.requestFocus();
                                scan_beer_no_of_bottles_edt.setError("Enter no of bottles");
                                return;
                            }
                            int bottle_count = Integer.parseInt(no_of_bottles_str);

                            // After the early return the text is never empty, so the outcome turns
                            // on the count alone: 5 inserts five bottles under beerBcode, 0 shows
                            // the valid-count error, and the last branch is reached only for a
                            // negative number.
                            if (!no_of_bottles_str.isEmpty() && bottle_count > 0) {
                                Insert_values_to_DB(product_type, category_type, bottle_count, beerBcode, "SCAN");
                                dialog.dismiss();

                            } else if (bottle_count == 0) {
                                scan_beer_no_of_bottles_edt.requestFocus();
                                scan_beer_no_of_bottles_edt.setError("Enter valid no of bottles");
                            } else {
                                scan_beer_no_of_bottles_edt.requestFocus();
                                scan_beer_no_of_bottles_edt.setError("Enter no of bottles");
                            }
                        }
                    });
                    dialog.show();

                } else if (product_type.equals("IML") && category_type.equals("C")) {
                    // 17 characters is the shortest code accepted from the reader here; a
                    // 16-character read shows Invalid Barcode and stores nothing.
                    // Insert_values_to_DB then rejects exactly 17 for cases, so a case code
                    // effectively needs 18 or more.
                    if (finalBcode.length() >= 17) {
                        Insert_values_to_DB(product_type, category_type, 1, finalBcode, "SCAN");
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Barcode");
                    }
                } else if (product_type.equals("IML") && category_type.equals("P")) {

                    // Same minimum for bottle codes; Insert_values_to_DB later accepts an unknown
                    // bottle code only when it is exactly 17 characters long.
                    if (finalBcode.length() >= 17) {
                        Insert_values_to_DB(product_type, category_type, 1, finalBcode, "SCAN");
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Barcode");
                    }
                }
            }
            // Message 3 reports an invalid code.
            if (msg.what == 3) {
                Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Code");
            }
        }
    };
    /**
     * The callback consumes messages without acting; this handler only serves to post
     * disconnectCallback with a delay and to cancel it.
     */
    Handler disconnectHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    /**
     * Posted by resetDisconnectTimer; runs on the main thread DISCONNECT_TIMEOUT after the last
     * in-range scan.
     */
    Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Close the reader after a period without scans
            if (ReaderOpen) {
                try {
                    if (barcodeReader != null) {
                        // Release followed by claim ends the scan session the reader threads
                        // started with aim, light and decode, while the activity keeps the reader
                        // claimed for the next trigger.
                        barcodeReader.release();
                        barcodeReader.claim();
                        Toast toast = Toast.makeText(getApplicationContext(), "Closed", Toast.LENGTH_LONG);
                        // The toast's default view is restyled in place; this relies on getView
                        // returning the standard toast layout that contains android.R.id.message.
                        View view = toast.getView();

                        view.setBackgroundColor(Color.GRAY);
                        TextView text = (TextView) view.findViewById(android.R.id.message);
                        text.setTextSize(25);
                        text.setTextColor(Color.RED);
                        text.setGravity(Gravity.CENTER_VERTICAL);
                        text.setCompoundDrawablePadding(16);
                        toast.show();

                        // Cleared so a repeated timeout does nothing until the next in-range scan
                        // sets it again; the timer is also cancelled so no further callback stays
                        // queued.
                        ReaderOpen = false;
                        stopDisconnectTimer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Builds and connects the Play services location client only when GPS is off or no latitude is
     * known yet. Latitude starts as "", so the first call from onCreate always builds the client.
     */
    private synchronized void setUpGClient() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && Latitude != null && !Latitude.isEmpty()) {
        } else {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            // Connecting leads to onConnected, then checkPermissions, then getMyLocation, which
            // starts the periodic updates.
            googleApiClient.connect();
        }
    }

    /**
     * Receives each fused update requested in getMyLocation, about every 3 seconds; the
     * coordinates are kept as strings because they are saved to preferences and compared as text
     * in Insert_values_to_DB.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (location != null) {
            Latitude = Double.toString(location.getLatitude());
            Longitude = Double.toString(mylocation.getLongitude());
        } else {
            Latitude = "0.0";
            Longitude = "0.0";
        }
    }

    /**
     * Permission is checked only after the client connects, since getMyLocation needs a connected
     * client to request updates.
     */
    @Override
    public void onConnected(Bundle bundle) {
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Order matters: preferences, the API client and the progress dialog exist before any callback
     * can use them, the reader set-up follows, and init binds the views last. Any exception inside
     * the try skips every later step, including init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_act);
        try {
            // Preferences hold the one-time location capture written by Insert_values_to_DB.
            pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            editor = pref.edit();
            objectMapper = new ObjectMapper();
            apiInterface = APIClient.getClient().create(APIInterface.class);
            progressDialog = new ProgressDialog(Iot_act.this);
            progressDialog.setCancelable(false);
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            setUpGClient();
            if (HomeData.isHoneywell) {
                // Honeywell models whose name starts with VM1A are locked to landscape and all
                // other Honeywell models to portrait.
                if (Build.MODEL.startsWith("VM1A"))
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // The reader object is shared from Login_act and may be null, so listener and
                // property set-up happen only when one exists.
                barcodeReader = Login_act.getBarcodeObject();

                if (barcodeReader != null) {

                    barcodeReader.addBarcodeListener(this);
                    // Automatic trigger control lets the hardware trigger start scans by itself,
                    // which is why onTriggerEvent can stay empty; a failure here only shows a
                    // toast and set-up continues.
                    try {
                        barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                                BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
                    } catch (UnsupportedPropertyException e) {
                        Toast.makeText(this, "Failed to apply properties", Toast.LENGTH_SHORT).show();
                    }
                    barcodeReader.addTriggerListener(this);
                    // Same symbology map as in ResetScanner, and the two copies must be changed
                    // together: Code 128, GS1-128, QR, Code 39, Data Matrix and UPC-A are on,
                    // EAN-13, Aztec, Codabar, Interleaved 2 of 5 and PDF417 are off, and Code 39
                    // reads are capped at 10 characters.
                    Map<String, Object> properties = new HashMap<String, Object>();
                    // Set symbologies on/off and other properties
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
                    properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);
                    properties.put(BarcodeReader.PROPERTY_WINDOW_MODE, true);
                    properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);

                    // Apply the settings
                    barcodeReader.setProperties(properties);
                }
            }
            // The CipherLab manager is created here and the receiver registered; onDestroy and
            // ResetScanner unregister it, so each of them depends on this registration having
            // happened first.
            if (HomeData.isCIPHER) {
                mReaderManager = ReaderManager.InitInstance(this);
                mReaderCallback = this;

                filter = new IntentFilter();
                filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
                registerReceiver(myDataReceiver, filter);
            }
            init();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only fine location is needed. When it is missing the system asks the user and the answer
     * arrives in onRequestPermissionsResult, which calls getMyLocation itself; when it is granted,
     * updates start at once.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Does nothing unless the client is connected and the permission is granted. Otherwise it
     * reads the last known fix, requests high-accuracy updates every 3000 ms delivered to
     * onLocationChanged, and asks the system whether the location settings allow them.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    // The last known fix may be null and is kept only in mylocation; Latitude and
                    // Longitude change only in onLocationChanged.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new
                            LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    // Shows the settings dialog without a never option when a resolution is
                    // needed.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // All location settings are satisfied. The client can
                                    // initialize location requests here.
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(Iot_act.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                    }
                                    break;
                                // The system dialog is started with REQUEST_CHECK_SETTINGS_GPS as
                                // its request code; a failure to start it is ignored and updates
                                // stay requested.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied. But could be
                                    // fixed by showing the user a dialog.
                                    try {
                                        status.startResolutionForResult(Iot_act.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied and cannot be fixed here.
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * The request code and result arrays are ignored; the permission is read again directly, so
     * any grant leads to getMyLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs onCreate again with the restored bundle, which repeats the reader set-up, the location
     * client set-up and init.
     */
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

    //  Honeywell SDk
    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {
        // Called by the Honeywell reader for each read. The work moves to a new thread so the 800
        // ms pause before re-arming never blocks the caller; the code goes to the main thread
        // through finalBcode and handler message 1, and the toast through runOnUiThread.
        Log.d("qrcode", "dca" + event.getBarcodeData());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    finalBcode = event.getBarcodeData();
                    Message msg = handler.obtainMessage();
                    final String toastText = finalBcode + "";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Iot_act.this, toastText, Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.d("qrcode", finalBcode.toString() + event.getBarcodeData());
                    // Both branches post message 1, so acceptance is decided by the handler's own
                    // checks; the length window only decides whether the reader is re-armed for
                    // another scan.
                    if (finalBcode.length() < BarCode_minlength || finalBcode.length() > BarCode_maxlength) {
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 1;
                        handler.sendMessage(msg);
                        // The pause runs on this worker thread, so the UI stays responsive before
                        // the reader is re-armed.
                        Thread.sleep(800);
                        if (bContinueScanning == true) {
                            // Marking the reader open and restarting the timer means
                            // disconnectCallback switches it off 7 seconds later unless another
                            // in-range scan comes first.
                            ReaderOpen = true;
                            resetDisconnectTimer();
                            // Release and claim reset the session, then aim, light and decode
                            // start a new scan without anyone pressing the trigger.
                            barcodeReader.release();
                            barcodeReader.claim();
                            barcodeReader.aim(true);
                            barcodeReader.light(true);
                            barcodeReader.decode(true);
                        }
                    }

                } catch (Exception e) {
                    // Any failure, including a missing reader, triggers a full reset and a
                    // software trigger; a failure there is only printed.
                    System.out.println(e.getMessage() + " error--1");
                    try {
                        ResetScanner();
                        barcodeReader.softwareTrigger(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println(e.getMessage() + " error--");
                    }
                }
            }
        }).start();
    }

    /**
     * Rebuilds reader state. For Honeywell it releases and re-claims the reader, removes and
     * re-adds both listeners and re-applies the onCreate properties; for CipherLab it unregisters
     * the receiver, re-creates the manager and registers again. Called from the scan button and
     * from the reader threads' error recovery.
     */
    public void ResetScanner() {
        if (HomeData.isHoneywell) {
            if (barcodeReader != null) {
                try {
                    barcodeReader.release();
                    // Listeners are removed before they are added back below, so each read still
                    // reaches this activity once and not twice.
                    barcodeReader.removeBarcodeListener(this);
                    barcodeReader.removeTriggerListener(this);
                    barcodeReader.claim();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Outside the try, so the listeners are re-added even when release or claim
                // throws.
                barcodeReader.addBarcodeListener(this);
                try {
                    barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                            BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
                } catch (UnsupportedPropertyException e) {
                    Toast.makeText(this, "Failed to apply properties", Toast.LENGTH_SHORT).show();
                }
                barcodeReader.addTriggerListener(this);
                Map<String, Object> properties = new HashMap<String, Object>();
                // Set symbologies on/off and other properties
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
                properties.put(BarcodeReader.PROPERTY_CODE_39_MAXIMUM_LENGTH, 10);
                properties.put(BarcodeReader.PROPERTY_WINDOW_MODE, true);
                properties.put(BarcodeReader.PROPERTY_NOTIFICATION_BAD_READ_ENABLED, true);
                // Apply the settings
                barcodeReader.setProperties(properties);
            }
        }
        if (HomeData.isCIPHER) {
            // Needs the earlier registration from onCreate or a previous reset; Android throws
            // IllegalArgumentException when an unregistered receiver is unregistered.
            unregisterReceiver(myDataReceiver);
            mReaderManager = ReaderManager.InitInstance(this);
            mReaderCallback = this;

            filter = new IntentFilter();
            filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
            registerReceiver(myDataReceiver, filter);
        }
    }

    //  Honeywell SDk
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: the reader is claimed while the activity is in front and released
        // when it leaves. barcodeReader is set only on Honeywell devices, so this check stands in
        // for the device flag.
        if (barcodeReader != null) {
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                Toast.makeText(this, "Scanner unavailable", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removing before posting keeps at most one pending callback, so each call pushes the close
     * time to 7000 ms from now; scans at 0 s and 5 s close the reader at 12 s.
     */
    public void resetDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Releasing here lets another app or activity claim the reader while this one is in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (HomeData.isHoneywell) {
            if (barcodeReader != null) {

                barcodeReader.release();
            }
        }
    }

    /**
     * Undoes the set-up from onCreate: reader listeners, the CipherLab receiver and manager, and
     * the location updates and client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (HomeData.isHoneywell) {
            if (barcodeReader != null) {
                // unregister barcode event listener
                barcodeReader.removeBarcodeListener(this);
                // unregister trigger state change listener
                barcodeReader.removeTriggerListener(this);
            }
        }
        if (HomeData.isCIPHER) {
            unregisterReceiver(myDataReceiver);
            if (mReaderManager != null) {
                //Release ReaderManager
                mReaderManager.Release();
            }
        }
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

    }

    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

    }

    //Initialize all the Views
    private void init() {
        // Binds every view, hides the request, detail and card sections until a retailer's
        // requests have been fetched, and wires all listeners. It must run before any callback
        // touches a view field, which onCreate ensures by calling it last.
        dbAdapter = new DBAdapter(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("IOT");

        diff_tv=findViewById(R.id.diff_tv);
        name_tv = findViewById(R.id.name_tv);
        fromRetailer_et = findViewById(R.id.fromRetailer_et);
        toRetailer_et = findViewById(R.id.toRetailer_et);
        requestNumber_et = findViewById(R.id.requestNumber_et);
        address_tv = findViewById(R.id.address_tv);

        depoCode_tv = findViewById(R.id.depoCode_tv);
        districtName_tv = findViewById(R.id.districtName_tv);
        division_tv = findViewById(R.id.division_tv);
        circle_tv = findViewById(R.id.circle_tv);
        email_tv = findViewById(R.id.email_tv);
        mobile_tv = findViewById(R.id.mobile_tv);

        // The count panel stays hidden until update_count_layout finds scanned rows for the
        // current user, retailer and request.
        count_layout = findViewById(R.id.count_layout);
        request_sp_ll = findViewById(R.id.request_sp_ll);
        retailer_ll = findViewById(R.id.retailer_ll);
        request_sp_ll.setVisibility(View.GONE);
        retailer_ll.setVisibility(View.GONE);

        submit_scan_details = findViewById(R.id.submit_scan_details);
        download_btn = findViewById(R.id.download_btn);
        getQuestionnaire_btn = findViewById(R.id.getQuestionnaire_btn);
        scan_editext_btn = findViewById(R.id.scan_editext_btn);
        viewdetails = findViewById(R.id.viewdetails);


        count_layout.setVisibility(View.GONE);
        count_iml_case_txt = findViewById(R.id.count_iml_case);
        other_scan_layout = findViewById(R.id.other_scan);
        button_layout = findViewById(R.id.btn_layout);
        button_layout.setVisibility(View.GONE);
        other_scan_layout.setVisibility(View.GONE);
        // All six counters start at "0"; update_count_layout resets them the same way before
        // summing.
        count_iml_case_txt.setText("0");
        count_iml_bottle_txt = findViewById(R.id.count_iml_bottle);
        count_iml_bottle_txt.setText("0");
        count_beer_bottle_txt = findViewById(R.id.count_beer_bottle);
        count_beer_bottle_txt.setText("0");

        count_unidentified_iml_case = findViewById(R.id.count_np_iml_case);
        count_unidentified_iml_case.setText("0");

        count_unidentified_iml_bottle = findViewById(R.id.count_np_iml_bottle);
        count_unidentified_iml_bottle.setText("0");

        count_unidentified_beer_count = findViewById(R.id.count_np_beer_case);
        count_unidentified_beer_count.setText("0");


        details_tv = findViewById(R.id.details_tv);
        questionnaire_tv = findViewById(R.id.questionnaire_tv);
        physicalVerification_tv = findViewById(R.id.physicalVerification_tv);
        details_ll = findViewById(R.id.details_ll);
        brand_ll = findViewById(R.id.brand_ll);
        category_layout = findViewById(R.id.category_layout);
        iotType_layout = findViewById(R.id.iotType_layout);

        category_type_rg = findViewById(R.id.category_type_rg);
        // The category group reports to this activity's onCheckedChanged, while the sender and
        // receiver group below gets its own listener.
        category_type_rg.setOnCheckedChangeListener(this);
        case_rb = findViewById(R.id.case_rb);
        bottle_rb = findViewById(R.id.bottle_rb);
        iot_type_rg=findViewById(R.id.iot_type_rg);
        sender_rb=findViewById(R.id.sender_rb);
        receiver_rb=findViewById(R.id.receiver_rb);
        brandDetails_recycler = findViewById(R.id.brandDetails_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        brandDetails_recycler.setLayoutManager(layoutManager);
        brandDetails_recycler.setItemAnimator(new DefaultItemAnimator());
        questions_recyclerView = findViewById(R.id.questions_recyclerView);
        LinearLayoutManager questionsLayoutManager = new LinearLayoutManager(this);
        questions_recyclerView.setLayoutManager(questionsLayoutManager);
        questions_recyclerView.setItemAnimator(new DefaultItemAnimator());
        questions_recyclerView.setVisibility(View.GONE);
        questionnaire_tv.setVisibility(View.GONE);

        retailerid_et = findViewById(R.id.retailerid_et);
        remarks_et = findViewById(R.id.remarks_et);
        verifiedby_et = findViewById(R.id.verifiedby_et);
        fromDate_et = findViewById(R.id.fromDate_et);
        toDate_et = findViewById(R.id.toDate_et);
        LastbankRemitteddate_et = findViewById(R.id.LastbankRemitteddate_et);
        TotalChallanAmount_et = findViewById(R.id.TotalChallanAmount_et);
        TotalSaleAmount_et = findViewById(R.id.TotalSaleAmount_et);
        scan_editetxt = findViewById(R.id.scan_editext);
        getDetails_btn = findViewById(R.id.getDetails_btn);
        submit_btn = findViewById(R.id.submit_btn);
        scan_btn = findViewById(R.id.scan_btn);
        manual_btn = findViewById(R.id.manual_btn);

        DetailsCard_view = findViewById(R.id.DetailsCard_view);
        retailerCard_view = findViewById(R.id.retailerCard_view);
        brandCard_view = findViewById(R.id.brandCard_view);

        designation_sp = findViewById(R.id.designation_sp);
        product_type_sp = findViewById(R.id.product_type_sp);
        request_sp = findViewById(R.id.request_sp);

        product_type_sp.setOnItemSelectedListener(this);
        designation_sp.setOnItemSelectedListener(this);
        request_sp.setOnItemSelectedListener(this);
        DetailsCard_view.setVisibility(View.GONE);
        retailerCard_view.setVisibility(View.GONE);
        brandCard_view.setVisibility(View.GONE);

        // Runs once after the field is laid out, not on each edit, so it only acts on text present
        // at that moment.
        scan_editetxt.post(new Runnable() {
            @Override
            public void run() {

                if (scan_editetxt.getText().length() > 0)
                {
                    if (scan_editetxt.getText().length() > 13) {
                        scan_editext_btn.setFocusable(true);
                    }
                }
            }
        });


        // Switching between sender and receiver clears the retailer ID, resets the request spinner
        // without firing its listener and hides the request and cards, so data fetched for the
        // other mode is not reused; the mode string goes into later server calls.
        iot_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                retailer_ll.setVisibility(View.VISIBLE);
                request_sp.setSelection(0, false);
                retailerid_et.setText("");
                request_sp_ll.setVisibility(View.GONE);
                DetailsCard_view.setVisibility(View.GONE);
                retailerCard_view.setVisibility(View.GONE);


                if (radioGroup.getCheckedRadioButtonId() == R.id.sender_rb) {
                    Iot_type_str = "S";
                    Toast.makeText(Iot_act.this, "S", Toast.LENGTH_SHORT).show();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.receiver_rb) {
                    Iot_type_str = "R";
                    Toast.makeText(Iot_act.this, "R", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The same reset at start-up puts the screen in the state the sender default expects.
        retailer_ll.setVisibility(View.VISIBLE);
        request_sp.setSelection(0, false);
        retailerid_et.setText("");
        request_sp_ll.setVisibility(View.GONE);
        DetailsCard_view.setVisibility(View.GONE);
        retailerCard_view.setVisibility(View.GONE);

        // Warns before replacing master data already stored for this retailer; with none stored
        // the download starts straight away.
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbAdapter.open();
                // Every value spliced into SQL here goes through sqlText, which quotes it and
                // doubles any quote inside it.
                int COUNT = dbAdapter.getRowCount("SELECT count(*) from  IOT_BRANDMASTERDATA where reatiler_code=" + sqlText(retID));
                dbAdapter.close();
                String message = "";
                if (COUNT > 0) {
                    message = "Data already available do you want to download again?";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Iot_act.this);
                    builder.setTitle("Information!!");
                    builder.setMessage(message);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            get_barcode_master_data();
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();

                } else {
                    get_barcode_master_data();
                }
            }
        });

        // Lists the distinct brand numbers of this retailer's pending rows for the request in the
        // field. Rows stored as not found carry an empty brand number and are left out by the
        // Brand_number!='' condition.
        viewdetails .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> brand_numbers = new ArrayList<>();

                String selectQuery;
                dbAdapter.open();
                dbAdapter.open();

                selectQuery = "SELECT DISTINCT Brand_number  FROM IOT_SCANNEDDATA where reatiler_code=" + sqlText(retID) + "  and Brand_number!='' and Request_number = " + sqlText(requestNumber_et.getText().toString()) + " and upload_flag != 'Y' ";
                Cursor mCursor = dbAdapter.getTableDataCursor(selectQuery);
                if (mCursor.getCount() > 0) {

                    if (mCursor.moveToFirst()) {
                        do {

                            brand_numbers.add(mCursor.getString(mCursor.getColumnIndex("Brand_number")));

                        } while (mCursor.moveToNext());
                    }
                }
                mCursor.close();
                dbAdapter.close();

                // With no identified pending rows only an alert is shown and no dialog is built.
                if (brand_numbers.size() > 0) {
                    final Dialog dialog = new Dialog(Iot_act.this);
                    dialog.setContentView(R.layout.viewdetails);
                    dialog.setCancelable(false);

                    RecyclerView mRecyclerView=dialog.findViewById(R.id.recyclear_view_details);
                    Button close=dialog.findViewById(R.id.close_view_details);
                    RecyclerView.LayoutManager mLayoutManage = new LinearLayoutManager(Iot_act.this);
                    mRecyclerView.setLayoutManager(mLayoutManage);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                            DividerItemDecoration.HORIZONTAL);
                    mRecyclerView.addItemDecoration(new DividerItemDecoration(Iot_act.this, DividerItemDecoration.VERTICAL));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    VIewDetailsAdapter_IOT mAdapter=new VIewDetailsAdapter_IOT(Iot_act.this, brand_numbers);
                    mRecyclerView.setAdapter(mAdapter);

                    dialog.show();
                }else {
                    Dialogs.AlertDialogs(Iot_act.this, "", "No Identified scanned data");
                }

            }
        });

        // Clears the scans of the request in the field after confirmation; the count looks only at
        // pending rows, but the delete filters by request number alone, so rows already flagged
        // 'Y' for that request are removed too.
        clearScan_btn = findViewById(R.id.clearScan_btn);
        clearScan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dbAdapter.open();
                int COUNT = dbAdapter.getRowCount("Select Count(*) from IOT_SCANNEDDATA where Request_number =" + sqlText(requestNumber_et.getText().toString().trim()) + " and upload_flag!='Y' ");
                // getSingleValue returns one request number; here every matching row has the same
                // number, so it serves as the label in the prompt and the key of the delete.
                String req_numbr = dbAdapter.getSingleValue("Select Request_number  from IOT_SCANNEDDATA where Request_number =" + sqlText(requestNumber_et.getText().toString().trim()) + " and upload_flag!='Y' ");
                dbAdapter.close();
                String message = "";
                if (COUNT > 0) {
                    message = "Do you want to Clear scanned data for Request Number : " + req_numbr + " ? ";
                    AlertDialog.Builder builder = new AlertDialog.Builder(Iot_act.this);
                    builder.setTitle("Information!!");
                    builder.setMessage(message);
                    // Cancel is wired as the positive button and Clear as the negative one; the
                    // counters are refreshed after the delete.
                    builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("Clear", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dbAdapter.open();

                            dbAdapter.deleteTableData("IOT_SCANNEDDATA", "Request_number = " + sqlText(req_numbr));
                            dbAdapter.close();
                            update_count_layout();
                        }
                    });
                    builder.show();

                } else {
                    Toast.makeText(Iot_act.this, "No data to clear", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Validation runs whenever this button gains focus while the scan field holds text, so a
        // code typed into the field is processed as soon as focus moves on, without a click.
        viewdetails.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    String Scanned_code = scan_editetxt.getText().toString().trim();
                    if (Scanned_code.length() > 0) {
                        scanValidation(Scanned_code);

                    }

                }
            }
        });
        // Same focus-driven validation; scanValidation clears the field itself in most of its
        // branches.
        scan_editext_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    String Scanned_code = scan_editetxt.getText().toString().trim();
                    if (Scanned_code.length() > 0) {
                        scanValidation(Scanned_code);

                    }

                }
            }
        });
        // A click validates the field's text; an empty field only gets focus back with a hint.
        scan_editext_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Scanned_code = scan_editetxt.getText().toString().trim();
                if (!Scanned_code.isEmpty())
                    scanValidation(Scanned_code);
                else if (Scanned_code.isEmpty()) {
                    scan_editetxt.requestFocus();
                    Toast.makeText(Iot_act.this, "Enter valid Barcode", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Validates the pending field text on focus and clears the field afterwards, so the same
        // code is not validated twice by a later focus change.
        getDetails_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {


                if (hasFocus) {
                    String Scanned_code = scan_editetxt.getText().toString().trim();
                    if (Scanned_code.length() > 0) {
                        scanValidation(Scanned_code);
                        scan_editetxt.setText("");

                    }

                }
            }
        });
        // Same as the details button: validate pending field text when focus lands here, then
        // clear the field.
        submit_scan_details.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    String Scanned_code = scan_editetxt.getText().toString().trim();
                    if (Scanned_code.length() > 0) {
                        scanValidation(Scanned_code);
                        scan_editetxt.setText("");

                    }

                }
            }
        });
        // A product, and a category for IML, must be chosen first because the handler routes codes
        // by them. Honeywell resets the reader and fires a software trigger; CipherLab re-creates
        // its manager and triggers only when a manager already exists; other devices get an alert.
        scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!product_type.isEmpty()) {
                        if (!category_type.isEmpty()) {
                            if (HomeData.isHoneywell || HomeData.isCIPHER) {
                                try {

                                    if (HomeData.isHoneywell) {
                                        ResetScanner();
                                        barcodeReader.softwareTrigger(true);

                                    } else if (HomeData.isCIPHER) {
                                        if (mReaderManager != null) {
                                            mReaderManager = ReaderManager.InitInstance(Iot_act.this);
                                            mReaderManager.SoftScanTrigger();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Dialogs.AlertDialogs(Iot_act.this, "", "This option is not supported in this Device");

                            }
                        } else {
                            Dialogs.AlertDialogs(Iot_act.this, "", "Please select category ");
                        }
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Please select product type");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only "S" and "R" lead to an upload; the choice sets which rows are sent and whether
        // quantities are checked.
        submit_scan_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(Iot_type_str.equalsIgnoreCase("S"))
                {
                    Upload_Sender_data();
                }
                else
                {
                    if (Iot_type_str.equalsIgnoreCase("R"))
                        Upload_Receiver_data();

                }
            }
        });


        // Opens a typed-entry dialog whose hint depends on the product and category. BEER is
        // always paired with "P" by the product spinner, so the beer branch shows the bottle count
        // field; rows from here are stored with scan type MANUAL.
        manual_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!product_type.isEmpty()) {
                    if (!category_type.isEmpty()) {
                        Dialog dialog = new Dialog(Iot_act.this);
                        dialog.setContentView(R.layout.manual_scan);
                        dialog.setCancelable(false);
                        EditText manual_barcode_edt = (EditText) dialog.findViewById(R.id.manual_barcode_edt);
                        EditText manual_beer_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.manual_beer_no_of_bottles_edt);
                        Button submit_manual_barcode = (Button) dialog.findViewById(R.id.submit_manual_barcode);
                        Button cancel_manual_auto_scan = (Button) dialog.findViewById(R.id.cancel_manual_auto_scan);

                        cancel_manual_auto_scan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        if (product_type.equals("IML") && category_type.equals("C")) {
                            manual_barcode_edt.setHint("Enter case barcode");
                            manual_beer_no_of_bottles_edt.setVisibility(View.GONE);

                        }
                        else if (product_type.equals("IML") && category_type.equals("P")) {
                            manual_barcode_edt.setHint("Enter heal code");
                            manual_beer_no_of_bottles_edt.setVisibility(View.GONE);

                        }
                        else if (product_type.equals("BEER") && category_type.equals("P")) {
                            manual_barcode_edt.setHint("Enter barcode");
                            manual_beer_no_of_bottles_edt.setVisibility(View.VISIBLE);

                        }

                        submit_manual_barcode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String barcode = manual_barcode_edt.getText().toString().trim();
                                String no_of_bottles = manual_beer_no_of_bottles_edt.getText().toString().trim();
                                // IML codes need at least 17 characters here, and beer needs a
                                // positive bottle count; an empty code only marks the field with
                                // the matching error.
                                if (!barcode.isEmpty()) {
                                    if (product_type.equals("IML") && category_type.equals("C")) {
                                        if (barcode.length() >= 17) {
                                            Insert_values_to_DB(product_type, category_type, 1, barcode, "MANUAL");
                                            dialog.dismiss();
                                        } else {
                                            Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Barcode");
                                        }

                                    } else if (product_type.equals("IML") && category_type.equals("P")) {

                                        if (barcode.length() >= 17) {
                                            Insert_values_to_DB(product_type, category_type, 1, barcode, "MANUAL");
                                            dialog.dismiss();
                                        } else {
                                            Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Barcode");
                                        }
                                    } else if (product_type.equals("BEER") && category_type.equals("P")) {
                                        if (!no_of_bottles.isEmpty()) {
                                            int bottle_count = Integer.parseInt(no_of_bottles);
                                            // Zero and negative counts keep the dialog open with
                                            // an error; a count of 12 inserts one beer row
                                            // carrying 12.
                                            if (bottle_count > 0) {
                                                Insert_values_to_DB(product_type, category_type, bottle_count, barcode, "MANUAL");
                                                dialog.dismiss();
                                            } else {
                                                manual_beer_no_of_bottles_edt.setError("Enter valid no of bottles");
                                            }
                                        } else {
                                            manual_beer_no_of_bottles_edt.setError("Enter no of bottles");
                                        }
                                    }
                                } else {
                                    manual_barcode_edt_validation(manual_barcode_edt);
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Please select category ");
                    }
                } else {
                    Dialogs.AlertDialogs(Iot_act.this, "", "Please select product type");
                }
            }
        });


        // Each section header toggles its section and swaps the arrow icon to match.
        details_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (details_ll.getVisibility() == View.VISIBLE) {
                    details_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
                    details_ll.setVisibility(View.GONE);
                } else {
                    details_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    details_ll.setVisibility(View.VISIBLE);
                }
            }
        });

        physicalVerification_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
            public void onClick(View view) {
                if (questions_recyclerView.getVisibility() == View.VISIBLE) {
                    questionnaire_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0);
                    questions_recyclerView.setVisibility(View.GONE);
                } else {
                    questionnaire_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    questions_recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });


        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // retID changes as soon as the button is pressed, before the server answers, so later
        // queries filter by the new ID even if the fetch fails.
        getDetails_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retID = retailerid_et.getText().toString().trim();

                if(retID.equalsIgnoreCase(""))
                {
                    retailerid_et.setError("Enter Retailer ID");
                    retailerid_et.requestFocus();
                }
                else {
                    getScanningRequestsDetails();
                }
            }
        });
    }

    /**
     * Builds the receiver upload from this user's pending rows for the current retailer and
     * request, checking each brand's scanned quantity plus breakages and shortages against the
     * request's Transfered_TotalBottles; a failed check either skips the row or stops the whole
     * upload, depending on the branch.
     */
    private void Upload_Receiver_data() {

        // Cleared first, because the response callback flags exactly the codes in this list.
        scanning_details_pojos_receiver.clear();

        dbAdapter.open();
        String selectQuery = "SELECT *  from  IOT_SCANNEDDATA WHERE updated_by=" + sqlText(Login_act.UserName.toUpperCase().trim()) + " and upload_flag!='Y' and reatiler_code=" + sqlText(retID) + "  and Request_number = " + sqlText(requestNumber_et.getText().toString()) + " ";
        Cursor mCursor = dbAdapter.getTableDataCursor(selectQuery);
        if (mCursor.getCount() > 0) {

            if (mCursor.moveToFirst()) {
                do {
                    // The quantity is worked out per brand and product code, so every row of the
                    // same brand repeats the same totals and checks.
                    int scannedqty = 0;
                    String productType = mCursor.getString(mCursor.getColumnIndex("product_type"));
                    String categoryType = mCursor.getString(mCursor.getColumnIndex("category_type"));
                    String heal_code = mCursor.getString(mCursor.getColumnIndex("scanned_code"));
                    String brand_Scanned_count = mCursor.getString(mCursor.getColumnIndex("count"));
                    String product_code = mCursor.getString(mCursor.getColumnIndex("Product_Code"));
                    String brandNumber = mCursor.getString(mCursor.getColumnIndex("Brand_number"));
                    String breakages = mCursor.getString(mCursor.getColumnIndex("Breakages"));
                    String shortages = mCursor.getString(mCursor.getColumnIndex("Shortages"));
                    String requestNumber = requestNumber_et.getText().toString();

                    String indentQty = "";

                    indentQty = dbAdapter.getSingleValue("Select Transfered_TotalBottles from IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber) + " and Brand_Number =" + sqlText(brandNumber) + " and Product_Code=" + sqlText(product_code) + " ");


                    // Only the unsent case rows of this brand and product code for the current
                    // request and retailer add to this count.
                    String CaseQtySel = "SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlText(brandNumber) + "  and category_type='C' and Product_Code=" + sqlText(product_code) + " and Request_number = ? and reatiler_code = ? and upload_flag != 'Y'";
                    int CaseQty = (int) DatabaseUtils.longForQuery(dbAdapter.getdata_adapter(), CaseQtySel, new String[]{requestNumber, retID});

                    String PartCaseQtySel = "SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlText(brandNumber) + " and category_type='P'and Product_Code=" + sqlText(product_code) + " and Request_number = ? and reatiler_code = ? and upload_flag != 'Y'";
                    int PartCasecount = (int) DatabaseUtils.longForQuery(dbAdapter.getdata_adapter(), PartCaseQtySel, new String[]{requestNumber, retID});

                    String sizeinmlQty = "SELECT units_per_case from  IOT_BRANDMASTERDATA WHERE Brand_number=" + sqlText(brandNumber) + "  and PRODUCT_CODE=" + sqlText(product_code) + "   ";
                    String unitspercase = dbAdapter.getSingleValue(sizeinmlQty);
                    // Cases are turned into bottles with the brand's units_per_case; with 12 per
                    // case and 2 case rows, Casebottle is 24.
                    int Casebottle = Integer.parseInt(unitspercase) * CaseQty;

                    // IML counts one row per bottle or case, so 2 cases of 12 plus 3 loose bottles
                    // give 27. Beer rows already hold a bottle count in their count column.
                    if (productType.equalsIgnoreCase("IML")) {
                        scannedqty = PartCasecount + Casebottle;
                    } else if (productType.equalsIgnoreCase("BEER")) {
                        scannedqty = Integer.parseInt(brand_Scanned_count);
                    }


                    // With 27 scanned, 2 breakages and 1 shortage, TotalQuantity is 30 and is
                    // compared with the indent; Breakageandshortages alone is 3.
                    int TotalQuantity = scannedqty + Integer.parseInt(breakages)+Integer.parseInt(shortages);
                    int Breakageandshortages =Integer.parseInt(breakages)+Integer.parseInt(shortages);


                    if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("C")) {

                        // When the scan already matches the indent, the row is kept unless
                        // breakages plus shortages exceed the indent; in that case only that row
                        // is dropped and the loop goes on.
                        if (scannedqty == Integer.parseInt(indentQty)) {
                            if (Breakageandshortages > Integer.parseInt(indentQty)) {
                                Toast.makeText(Iot_act.this, "Please Enter Valid BReakages and Shortages for Brand Number: " + brandNumber, Toast.LENGTH_SHORT).show();
                            } else {
                                scanning_details_pojos_receiver.add(new IOTScanning_details_pojo_receiver(retID, requestNumber, productType, categoryType, heal_code, "", product_code, breakages, shortages));
                            }
                        } else {
                            // When the scan falls short, the breakages and shortages must fill the
                            // gap exactly: indent 30 with 27 scanned accepts 2 plus 1, but 2 plus
                            // 0 gives 29 and stops the upload.
                            if (TotalQuantity == Integer.parseInt(indentQty)) {
                                scanning_details_pojos_receiver.add(new IOTScanning_details_pojo_receiver(retID, requestNumber, productType, categoryType, heal_code, "", product_code, breakages, shortages));

                            } else {
                                Toast.makeText(Iot_act.this, "Please Enter Valid BReakages and Shortages for Brand Number: " + brandNumber, Toast.LENGTH_SHORT).show();
                                // On a mismatch the whole upload stops here and nothing is posted,
                                // even for rows already collected.
                                mCursor.close();
                                dbAdapter.close();
                                return;
                            }

                        }
                    } else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("P")) {
                        // Loose IML bottles follow the same two rules as cases.
                        if (scannedqty == Integer.parseInt(indentQty)) {
                            if (Breakageandshortages > Integer.parseInt(indentQty)) {
                                Toast.makeText(Iot_act.this, "Please Enter Valid BReakages and Shortages for Brand Number: " + brandNumber, Toast.LENGTH_SHORT).show();
                            } else {
                                scanning_details_pojos_receiver.add(new IOTScanning_details_pojo_receiver(retID, requestNumber, productType, categoryType, heal_code, "", product_code, breakages, shortages));
                            }
                        } else {
                            if (TotalQuantity == Integer.parseInt(indentQty)) {
                                scanning_details_pojos_receiver.add(new IOTScanning_details_pojo_receiver(retID, requestNumber, productType, categoryType, heal_code, "", product_code, breakages, shortages));
                            } else {
                                Toast.makeText(Iot_act.this, "Please Enter Valid BReakages and Shortages for Brand Number: " + brandNumber, Toast.LENGTH_SHORT).show();
                                mCursor.close();
                                dbAdapter.close();
                                return;
                            }

                        }
                    } else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("BEER") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("P")) {
                        // Beer is rejected only when breakages plus shortages exceed the indent;
                        // unlike the IML mismatch, no exact total is needed, and a rejection ends
                        // the whole upload.
                        if (Breakageandshortages > Integer.parseInt(indentQty)) {
                            Toast.makeText(Iot_act.this, "Please Enter Valid Breakages and Shortages for Brand Number: " + brandNumber, Toast.LENGTH_SHORT).show();
                            mCursor.close();
                            dbAdapter.close();
                            return;
                        } else {
                            scanning_details_pojos_receiver.add(new IOTScanning_details_pojo_receiver(retID, requestNumber, productType, categoryType, heal_code, brand_Scanned_count, product_code, breakages, shortages));


                        }
                    }


                } while (mCursor.moveToNext());
            }
        } else {
            Toast.makeText(this, "No data to upload", Toast.LENGTH_SHORT).show();
        }
        mCursor.close();
        dbAdapter.close();

        // Posted only when at least one row passed, with the device ID, app version, user and
        // retailer wrapped around the rows.
        if (scanning_details_pojos_receiver.size() > 0) {
            IotScanningPojo_receiver iotScanningPojo_receiver = new IotScanningPojo_receiver(HomeData.sDeviceId, HomeData.sAppVersion, Login_act.UserName, scanning_details_pojos_receiver, retID);
            Gson gson = new GsonBuilder().create();
            String Json_string = gson.toJson(iotScanningPojo_receiver);
            Log.d("CHECK", Json_string + "   d   " + HomeData.DeviceID);
            post_scan_details_receiver(Json_string.toString());
        }

    }

    /**
     * Builds the sender upload from the same pending rows with no quantity checks. Only identified
     * IML case, IML bottle and beer rows match a branch; rows stored as not found with category NC
     * or NP are left out.
     */
    private void Upload_Sender_data() {

        // Cleared first, because the response callback flags exactly the codes in this list.
        scanning_details_pojos.clear();

        dbAdapter.open();
        String selectQuery = "SELECT *  from  IOT_SCANNEDDATA WHERE updated_by=" + sqlText(Login_act.UserName.toUpperCase().trim()) + " and upload_flag!='Y' and reatiler_code=" + sqlText(retID) + "  and Request_number = " + sqlText(requestNumber_et.getText().toString()) + " ";
        Cursor mCursor = dbAdapter.getTableDataCursor(selectQuery);
        if (mCursor.getCount() > 0) {

            if (mCursor.moveToFirst()) {
                do {
                    String productType = mCursor.getString(mCursor.getColumnIndex("product_type"));
                    String categoryType = mCursor.getString(mCursor.getColumnIndex("category_type"));
                    String heal_code = mCursor.getString(mCursor.getColumnIndex("scanned_code"));
                    String brand_Scanned_count = mCursor.getString(mCursor.getColumnIndex("count"));
                    String product_code = mCursor.getString(mCursor.getColumnIndex("Product_Code"));
                    String requestNumber = requestNumber_et.getText().toString();


                    if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("C")) {
                        scanning_details_pojos.add(new IOTScanning_details_pojo(retID, requestNumber, productType, categoryType, heal_code, "", product_code));

                    } else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("P")) {
                        scanning_details_pojos.add(new IOTScanning_details_pojo(retID, requestNumber, productType, categoryType, heal_code, "", product_code));

                    } else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("BEER") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("P")) {
                        // Only beer rows carry their bottle count; IML rows send an empty count
                        // because each IML row stands for a single case or bottle.
                        scanning_details_pojos.add(new IOTScanning_details_pojo(retID, requestNumber, productType, categoryType, heal_code, brand_Scanned_count, product_code));

                    }


                } while (mCursor.moveToNext());
            }
        } else {
            Toast.makeText(this, "No data to upload", Toast.LENGTH_SHORT).show();
        }
        mCursor.close();
        dbAdapter.close();

        if (scanning_details_pojos.size() > 0) {
            IOTScanningPojo iotScanningPojo = new IOTScanningPojo(HomeData.sDeviceId, HomeData.sAppVersion, Login_act.UserName, scanning_details_pojos, retID);
            Gson gson = new GsonBuilder().create();
            String Json_string = gson.toJson(iotScanningPojo);
            Log.d("CHECK", Json_string + "   d   " + HomeData.DeviceID);
            post_scan_details(Json_string.toString());
        }
    }

    /**
     * Downloads the master data for the current retailer and mode. On a positive status the stored
     * master is cleared when it holds rows and the new rows are written inside one transaction; an
     * empty list ends the transaction without a commit.
     */
    private void get_barcode_master_data() {
        if (HomeData.isNetworkAvailable(Iot_act.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayoutNoicon("Downloading Heal data ...Please wait..."));
            // retID and Iot_type_str must already be set, which the details button and the mode
            // radio group take care of.
            Call<Downloaded_IOTHealcodes> call = apiInterface.IOT_HealDownload(retID,Iot_type_str,HomeData.sDeviceId,HomeData.sAppVersion);
            call.enqueue(new retrofit2.Callback<Downloaded_IOTHealcodes>() {
                @Override
                public void onResponse(Call<Downloaded_IOTHealcodes> call, retrofit2.Response<Downloaded_IOTHealcodes> response) {

                    if (response.isSuccessful()) {

                        if (response.body().getStatus()) {
                            List<IOT_HealCodes_pojo> heal_codes_list = response.body().getData();
                            dbAdapter.open();
                            int COUNT = dbAdapter.getRowCount("SELECT count(*) from  IOT_BRANDMASTERDATA");
                            dbAdapter.close();

                            if (COUNT > 0) {
                                dbAdapter.open();
                                dbAdapter.deleteTableData("IOT_BRANDMASTERDATA", null);
                                dbAdapter.close();
                            }

                            // One ContentValues is reused for every row; each key is put on every
                            // pass, so nothing carries over from the previous row.
                            ContentValues cv = new ContentValues();
                            dbAdapter.open();
                            SQLiteDatabase db = dbAdapter.getdata_adapter();
                            // All inserts run between beginTransaction and endTransaction on this
                            // handle, and every branch below ends the transaction.
                            db.beginTransaction();
                            if (heal_codes_list.size() > 0) {
                                for (int i = 0; i < heal_codes_list.size(); i++) {

                                    cv.put("SH_CODE", heal_codes_list.get(i).getSH_CODE());
                                    cv.put("case_barcode", heal_codes_list.get(i).getCase_barcode());
                                    cv.put("units_per_case", heal_codes_list.get(i).getUnits_per_case());
                                    cv.put("SIZE_IN_ML", heal_codes_list.get(i).getSIZE_IN_ML());
                                    cv.put("BRAND_NAME", heal_codes_list.get(i).getBRAND_NAME());
                                    cv.put("BRAND_NUMBER", heal_codes_list.get(i).getBRAND_NUMBER());
                                    cv.put("PRODUCT_TYPE", heal_codes_list.get(i).getPRODUCT_TYPE());
                                    cv.put("AvailableBottles", heal_codes_list.get(i).getAvailableBottles());
                                    cv.put("reatiler_code", retID);
                                    cv.put("PRODUCT_CODE", heal_codes_list.get(i).getPRODUCT_CODE());
                                    // Each row is stamped with the download time to the minute.
                                    cv.put("updated_date",new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                                    dbAdapter.insertTableData("IOT_BRANDMASTERDATA", cv);

                                    String query = "Select COUNT(*) from IOT_BRANDMASTERDATA";
                                    dbAdapter.getRowCount(query);
                                }


                                // The transaction is committed only inside the non-empty branch;
                                // the empty branch ends it without committing.
                                db.setTransactionSuccessful();
                                db.endTransaction();
                                progressDialog.dismiss();
                                // The toast shows the number of master rows now stored, read back
                                // from the table.
                                int iCount = dbAdapter.getRowCount("Select COUNT(*) from IOT_BRANDMASTERDATA");
                                Toast.makeText(Iot_act.this, "Downloaded Successfully --" + iCount, Toast.LENGTH_SHORT).show();
                                dbAdapter.close();
                            } else {

                                db.endTransaction();
                                dbAdapter.close();
                                progressDialog.dismiss();
                                Dialogs.AlertDialogs(Iot_act.this, "", "No data found");
                            }

                        } else {
                            // A false status means the server refused the download; its own
                            // message is shown.
                            progressDialog.dismiss();
                            Downloaded_IOTHealcodes downloaded_codes = response.body();
                            Dialogs.AlertDialogs(Iot_act.this, "", downloaded_codes.getMessage().toString());

                        }
                    } else {
                        progressDialog.dismiss();
                        Dialogs.AlertDialogs(Iot_act.this, "", "No Response from Server");
                    }
                }

                @Override
                public void onFailure(Call<Downloaded_IOTHealcodes> call, Throwable t) {

                    progressDialog.dismiss();
                    if (t instanceof SocketTimeoutException) {
                        Dialogs.AlertDialogs(Iot_act.this, "Information", "Time out ");
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "Information", "Failed to Connect Server");
                    }
                }
            });
        } else {
            // Without a network no call is made and no progress dialog is left showing.
            progressDialog.dismiss();
            NetworkNotAvail();
        }

    }

    /**
     * Validates text from the scan field before storage. Beer codes must be 8 to 13 characters
     * long; IML case codes 17 to 70; IML bottle codes exactly 17. None may contain a listed
     * punctuation mark. Pending beer duplicates open a clear-or-continue prompt for senders and an
     * alert for receivers; receivers store the indented quantity without being asked.
     */
    private void scanValidation(String Scanned_code) {

        // The class matches any one of $ & + , : ; = \ ? @ # | / ' < > . ^ * ( ) % ! and -, and
        // one such character anywhere rejects the code; "890123-45678" fails on the hyphen.
        Pattern special = Pattern.compile ("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
        if (product_type.equals("BEER")) {

            // An 8-character code such as 12345678 passes the length test and a 7-character one
            // does not.
            if (Scanned_code.length() <= 13 && Scanned_code.length() >= 8 && !special.matcher(Scanned_code).find()) {

                dbAdapter.open();
                // A duplicate here is a pending beer row with the same code for this retailer;
                // uploaded rows do not count.
                String sql = "SELECT count(*) from  IOT_SCANNEDDATA WHERE  scanned_code=" + sqlText(Scanned_code.trim()) + " and reatiler_code=" + sqlText(retID) + " and product_type='BEER' and upload_flag!= 'Y'";
                int count = dbAdapter.getRowCount(sql);
                dbAdapter.close();
                Log.d("sgcdc", count + "  x ");
                if (count > 0) {
                    if (Iot_type_str.equalsIgnoreCase("R"))
                    {
                        scan_editetxt.setText("");
                        scan_editetxt.requestFocus();
                        Dialogs.AlertDialogs(Iot_act.this, "", "Product Already scanned");

                    }else {
                        // Senders may wipe the earlier count for this code and enter a new one, or
                        // keep it and move on.
                        Dialog dialog = new Dialog(Iot_act.this);
                        dialog.setContentView(R.layout.clear_beer);
                        dialog.setCancelable(false);
                        TextView description_tv = (TextView) dialog.findViewById(R.id.tv_beer);
                        description_tv.setText("This brand is already scanned , Do you want to Clear count or Continue? ");

                        Button mClear_btn = (Button) dialog.findViewById(R.id.clear_btn);
                        Button mcontinue_btn = (Button) dialog.findViewById(R.id.continue_btn);

                        mcontinue_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                scan_editetxt.setText("");
                                scan_editetxt.requestFocus();
                                dialog.dismiss();
                            }
                        });

                        mClear_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dbAdapter.open();

                                // The delete matches on scanned_code alone, so every row with this
                                // code is removed, whatever its retailer or upload state; the
                                // counters are refreshed before the new count is asked for.
                                dbAdapter.deleteTableData("IOT_SCANNEDDATA", "scanned_code=" + sqlText(Scanned_code.trim()));
                                dbAdapter.close();
                                update_count_layout();
                                dialog.dismiss();
                                scan_editetxt.setText("");
                                scan_editetxt.requestFocus();

                                Dialog dialog = new Dialog(Iot_act.this);
                                dialog.setContentView(R.layout.beer_auto_scan);
                                dialog.setCancelable(false);
                                EditText scan_beer_barcode_edt = (EditText) dialog.findViewById(R.id.beer_scan_barcode_edt);
                                // The code field is locked so the count is stored against the code
                                // that was validated.
                                scan_beer_barcode_edt.setEnabled(false);
                                EditText scan_beer_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.beer_scan_no_of_bottles_edt);
                                Button submit_beer_scan_barcode = (Button) dialog.findViewById(R.id.submit_beer_scan_barcode);
                                Button cancel_beer_auto_scan = (Button) dialog.findViewById(R.id.cancel_beer_auto_scan);

                                cancel_beer_auto_scan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                scan_beer_barcode_edt.setText(Scanned_code.toString().trim());
                                scan_beer_no_of_bottles_edt.requestFocus();

                                submit_beer_scan_barcode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String no_of_bottles_str = scan_beer_no_of_bottles_edt.getText().toString();
                                        if (no_of_bottles_str.isEmpty()) {
                                            scan_beer_no_of_bottles_edt.requestFocus();
                                            scan_beer_no_of_bottles_edt.setError("Enter no of bottles");
                                            return;
                                        }
                                        int bottle_count = Integer.parseInt(no_of_bottles_str);

                                        if (!no_of_bottles_str.isEmpty() && bottle_count > 0) {
                                            scan_editetxt.setText("");
                                            scan_editetxt.requestFocus();
                                            Insert_values_to_DB(product_type, category_type, bottle_count, Scanned_code, "SCAN");
                                            dialog.dismiss();

                                        } else if (bottle_count == 0) {
                                            scan_beer_no_of_bottles_edt.requestFocus();
                                            scan_beer_no_of_bottles_edt.setError("Enter valid no of bottles");
                                        } else {
                                            scan_beer_no_of_bottles_edt.requestFocus();
                                            scan_beer_no_of_bottles_edt.setError("Enter no of bottles");
                                        }
                                    }
                                });
                                dialog.show();

                            }
                        });

                        dialog.show();
                    }

                } else {
                    // Receivers do not type a count: a code found in this retailer's master is
                    // stored with the request's whole Transfered_TotalBottles for that brand and
                    // product. A code not in the master stores nothing and shows nothing.
                    if (Iot_type_str.equalsIgnoreCase("R"))
                    {
                        dbAdapter.open();
                        String  query = "SELECT *  from  IOT_BRANDMASTERDATA where" + " " + " SH_CODE=" + sqlText(Scanned_code.trim()) + " and reatiler_code=" + sqlText(retID);
                        Cursor mCursor = dbAdapter.getTableDataCursor(query);
                        if (mCursor.getCount() > 0) {
                            if (mCursor.moveToFirst()) {
                                String brandname = mCursor.getString(mCursor.getColumnIndex("BRAND_NAME")).trim();
                                String brandnumber = mCursor.getString(mCursor.getColumnIndex("BRAND_NUMBER")).trim();
                                String productcode = mCursor.getString(mCursor.getColumnIndex("PRODUCT_CODE"));
                                String size_in_ml = mCursor.getString(mCursor.getColumnIndex("SIZE_IN_ML"));
                                String unitsPerCase = mCursor.getString(mCursor.getColumnIndex("units_per_case"));
                                String caseBarcode = mCursor.getString(mCursor.getColumnIndex("case_barcode"));
                                String requestNumber = requestNumber_et.getText().toString().trim();


                                String indentQty = "";
                                dbAdapter.open();
                                indentQty = dbAdapter.getSingleValue("Select Transfered_TotalBottles from IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber_et.getText().toString().trim()) + " and Brand_Number =" + sqlText(brandnumber) + "   and Product_Code=" + sqlText(productcode) + " ");
                                dbAdapter.close();
                                scan_editetxt.setText("");
                                scan_editetxt.requestFocus();
                                // Insert_values_to_DB accepts a count equal to the indent, so this
                                // quantity always passes its limit check.
                                Insert_values_to_DB(product_type, category_type, Integer.parseInt(indentQty), Scanned_code, "SCAN");
                            }
                        }

                        mCursor.close();
                        dbAdapter.close();
                    }
                    else
                    {

                        Dialog dialog = new Dialog(Iot_act.this);
                        dialog.setContentView(R.layout.beer_auto_scan);
                        dialog.setCancelable(false);
                        EditText scan_beer_barcode_edt = (EditText) dialog.findViewById(R.id.beer_scan_barcode_edt);
                        scan_beer_barcode_edt.setEnabled(false);
                        EditText scan_beer_no_of_bottles_edt = (EditText) dialog.findViewById(R.id.beer_scan_no_of_bottles_edt);
                        Button submit_beer_scan_barcode = (Button) dialog.findViewById(R.id.submit_beer_scan_barcode);
                        Button cancel_beer_auto_scan = (Button) dialog.findViewById(R.id.cancel_beer_auto_scan);

                        cancel_beer_auto_scan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        scan_beer_barcode_edt.setText(Scanned_code.toString().trim());
                        scan_beer_no_of_bottles_edt.requestFocus();

                        submit_beer_scan_barcode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String no_of_bottles_str = scan_beer_no_of_bottles_edt.getText().toString();
                                // An empty count is treated as 0 so the same error path covers
                                // blank and zero input without a parse.
                                Integer bottle_count = 0;
                                if (no_of_bottles_str.isEmpty()) {
                                    bottle_count = 0;
                                } else {
                                    bottle_count = Integer.parseInt(no_of_bottles_str);
                                }

                                if (!no_of_bottles_str.isEmpty() && bottle_count > 0) {
                                    scan_editetxt.setText("");
                                    scan_editetxt.requestFocus();
                                    Insert_values_to_DB(product_type, category_type, bottle_count, Scanned_code, "SCAN");
                                    dialog.dismiss();

                                } else if (bottle_count == 0) {
                                    scan_beer_no_of_bottles_edt.requestFocus();
                                    scan_beer_no_of_bottles_edt.setError("Enter valid no of bottles");
                                } else {
                                    scan_beer_no_of_bottles_edt.requestFocus();
                                    scan_beer_no_of_bottles_edt.setError("Enter no of bottles");
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }else {
                // A code failing the beer length or character rules is discarded and the field is
                // cleared for the next scan.
                Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Barcode");
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
            }
        } else if (product_type.equals("IML")&&category_type.equals("C")){
            // Cases accept 17 to 70 characters here, but Insert_values_to_DB rejects exactly 17,
            // so a case code that is stored has 18 to 70.
            if (Scanned_code.length() >= 17&&Scanned_code.length()<=70 && !special.matcher(Scanned_code).find()) {
                Insert_values_to_DB(product_type, category_type, 1, Scanned_code, "SCAN");
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
            } else {
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
                Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Barcode");
            }
        }  else if (product_type.equals("IML") && category_type.equals("P")) {

            // Bottle codes must be exactly 17 characters long; anything else is rejected before
            // any lookup.
            if (Scanned_code.length() == 17 &&!special.matcher(Scanned_code).find()) {
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
                Insert_values_to_DB(product_type, category_type, 1, Scanned_code, "SCAN");
            } else {
                Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Heal Code");
                scan_editetxt.setText("");
                scan_editetxt.requestFocus();
            }
        }
    }

    /**
     * Posts the receiver JSON. On a positive status each code in scanning_details_pojos_receiver
     * is flagged 'Y', the counters are refreshed and a dialog restarts the activity; a false
     * status shows the server's message and leaves the rows pending.
     */
    private void post_scan_details_receiver(String jsonString) {
        if (HomeData.isNetworkAvailable(Iot_act.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            Call<MyResponse> call = apiInterface.ReceiverPOST(jsonString);
            call.enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, retrofit2.Response<MyResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            for (int i = 0; i < scanning_details_pojos_receiver.size(); i++) {
                                String heal_code = scanning_details_pojos_receiver.get(i).getHEAL_CODE().toString();
                                ContentValues updateValues = new ContentValues();
                                updateValues.put("upload_flag", "Y");

                                dbAdapter.open();
                                // The update matches on scanned_code alone, so every row holding
                                // that code is flagged, whatever its retailer or request.
                                dbAdapter.updateTableData("IOT_SCANNEDDATA", updateValues, "scanned_code=" + sqlText(heal_code));
                                dbAdapter.close();

                            }
                            update_count_layout();

                            // The pvc_verification type makes the OK button start a new Iot_act
                            // and finish this one.
                            AlertDialogs("", response.body().getMessage(), "pvc_verification");
                        } else {
                            Dialogs.AlertDialogs(Iot_act.this, "", response.body().getMessage());
                        }
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Failed to Connect server");

                    }

                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Dialogs.AlertDialogs(Iot_act.this, "Information", "failed");
                }
            });
        } else {
            // Without a network nothing is posted and the rows stay pending for a later try.
            Dialogs.AlertDialogs(Iot_act.this, "Information", "No network Available!");
        }
    }

    /**
     * Posts the sender JSON and, on a positive status, flags the codes in scanning_details_pojos
     * exactly as the receiver upload does.
     */
    private void post_scan_details(String jsonString) {
        if (HomeData.isNetworkAvailable(Iot_act.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            Call<MyResponse> call = apiInterface.IOTScandetailsPost( jsonString);
            call.enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, retrofit2.Response<MyResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            for (int i = 0; i < scanning_details_pojos.size(); i++) {
                                String heal_code = scanning_details_pojos.get(i).getHEAL_CODE().toString();
                                ContentValues updateValues = new ContentValues();
                                updateValues.put("upload_flag", "Y");

                                dbAdapter.open();
                                // Matches on scanned_code alone, like the receiver upload, so
                                // duplicates of a code held for other retailers are flagged too.
                                dbAdapter.updateTableData("IOT_SCANNEDDATA", updateValues, "scanned_code=" + sqlText(heal_code));
                                dbAdapter.close();

                            }
                            update_count_layout();

                            AlertDialogs("", response.body().getMessage(), "pvc_verification");
                        } else {
                            Dialogs.AlertDialogs(Iot_act.this, "", response.body().getMessage());
                        }
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Failed to Connect server");

                    }

                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Dialogs.AlertDialogs(Iot_act.this, "Information", "failed");
                }
            });
        } else {
            Dialogs.AlertDialogs(Iot_act.this, "Information", "No network Available!");
        }
    }

    /**
     * Puts the error on the empty code field with wording that matches the hint chosen for the
     * same product and category.
     */
    private void manual_barcode_edt_validation(EditText manual_barcode_edt) {
        if (product_type.equals("IML") && category_type.equals("C")) {
            manual_barcode_edt.setError("Enter case barcode");
        } else if (product_type.equals("IML") && category_type.equals("P")) {
            manual_barcode_edt.setError("Enter heal code");
        }
         else if (product_type.equals("BEER") && category_type.equals("C")) {
            manual_barcode_edt.setError("Enter case barcode");
        } else if (product_type.equals("BEER") && category_type.equals("P")) {
            manual_barcode_edt.setError("Enter barcode");
        }
    }

    /**
     * In receiver mode, lists the distinct product codes of this user's identified pending rows
     * for the request and shows them through BreakageAdapter; called after each insert, clear and
     * request selection so the list follows the stored rows.
     */
    private void LoadBreakageAdapter() {

        if(Iot_type_str.equalsIgnoreCase("R")) {


            List<String> product_codes = new ArrayList<>();

            String selectQuery;
            dbAdapter.open();
            dbAdapter.open();

            // Empty brand numbers mark rows stored as not found, so those rows get no product code
            // entry.
            selectQuery = "SELECT DISTINCT Product_Code  FROM IOT_SCANNEDDATA where reatiler_code=" + sqlText(retID) + "  and Brand_number!='' and Request_number = " + sqlText(requestNumber_et.getText().toString()) + " and upload_flag != 'Y'  and updated_by=" + sqlText(Login_act.UserName.toUpperCase().trim()) + " ";
            Cursor mCursor = dbAdapter.getTableDataCursor(selectQuery);
            if (mCursor.getCount() > 0) {

                if (mCursor.moveToFirst()) {
                    do {

                        product_codes.add(mCursor.getString(mCursor.getColumnIndex("Product_Code")));

                    } while (mCursor.moveToNext());
                }
            }
            mCursor.close();
            dbAdapter.close();


            if (product_codes.size() > 0) {
                brand_ll.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                brandDetails_recycler.setLayoutManager(layoutManager);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(brandDetails_recycler.getContext(),
                        DividerItemDecoration.HORIZONTAL);
                brandDetails_recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

                // A fresh adapter is built on every call, so the list always reflects the table at
                // that moment.
                BreakageAdapter mAdapter = new BreakageAdapter(this, product_codes);
                brandDetails_recycler.setAdapter(mAdapter);

            } else {
                Toast.makeText(Iot_act.this, "No Identified scanned data", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(Iot_act.this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts verification data and, on a positive status, records the retailer, user and a
     * timestamp in RETAILERSTATUS before showing the server's message; reached through
     * upload_GeoCordinates once the coordinates are accepted.
     */
    private void UploadVerifiedData(JSONObject jsonObjectUpload) {

        if (HomeData.isNetworkAvailable(Iot_act.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            Call<MyResponse> call = apiInterface.PhysicalScanningStock_POST(jsonObjectUpload.toString());
            call.enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, retrofit2.Response<MyResponse> response) {

                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            dbAdapter.open();
                            ContentValues cv_RetailersList = new ContentValues();
                            cv_RetailersList.put("Retailer_code", retID);
                            cv_RetailersList.put("Login_id", Login_act.UserName);

                            cv_RetailersList.put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            dbAdapter.open();
                            dbAdapter.insertTableData("RETAILERSTATUS", cv_RetailersList);
                            dbAdapter.close();
                            // An empty type sends the OK button to the last branch of
                            // AlertDialogs, which restarts the activity and finishes the rest of
                            // the task.
                            AlertDialogs("", response.body().getMessage(), "");
                        } else {
                            Dialogs.AlertDialogs(Iot_act.this, "", response.body().getMessage());
                        }
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Failed to Connect server");

                    }

                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Dialogs.AlertDialogs(Iot_act.this, "Information", "failed");
                }
            });
        } else {
            Dialogs.AlertDialogs(Iot_act.this, "Information", "No network Available!");
        }
    }

    /**
     * Fetches the transfer requests for the retailer and mode, replaces IOT_REQUESTID_DATA with
     * them, fills the request spinner and the product spinner, and reveals the request selector.
     * The scan counters are refreshed when this user already has rows for the retailer.
     */
    private void getScanningRequestsDetails() {

        if (HomeData.isNetworkAvailable(Iot_act.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            Call<MyResponse> call = apiInterface.IOTScanningRequests_GET(retID,Iot_type_str, HomeData.sAppVersion,Login_act.UserName,HomeData.sDeviceId);
            call.enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, retrofit2.Response<MyResponse> response) {

                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getStatus()) {
                                Toast.makeText(Iot_act.this, "Requests downloaded Succesfully", Toast.LENGTH_SHORT).show();
                                // Round-tripping the generic data through JSON turns it into typed
                                // request objects; a mapping failure lands in the catch below and
                                // shows No Status from Server.
                                iotScanningRequestsPojos = objectMapper.readValue(objectMapper.writeValueAsString(response.body().getData()), new TypeReference<List<IotScanningRequestsPojo>>() {
                                });
                                if (iotScanningRequestsPojos.size() > 0) {

                                    dbAdapter.open();
                                    // The whole table is cleared before insertion, so it holds
                                    // only the last fetched retailer's requests.
                                    int COUNT = dbAdapter.getRowCount("Select COUNT(*) FROM IOT_REQUESTID_DATA");
                                    dbAdapter.close();
                                    if (COUNT > 0) {
                                        dbAdapter.open();
                                        dbAdapter.deleteTableData("IOT_REQUESTID_DATA", "");
                                        dbAdapter.close();
                                    }
                                    // One ContentValues serves every row; all keys are put on each
                                    // pass, so no value leaks from the previous request row.
                                    ContentValues cv = new ContentValues();
                                    for (int i = 0; i < iotScanningRequestsPojos.size(); i++) {
                                        cv.put("Retailer_code", retID);
                                        cv.put("Request_Number", iotScanningRequestsPojos.get(i).getRequest_Number());
                                        cv.put("Request_Date", iotScanningRequestsPojos.get(i).getRequest_Date());
                                        cv.put("Reason", iotScanningRequestsPojos.get(i).getReason());
                                        cv.put("FROM_RetailerCode", iotScanningRequestsPojos.get(i).getFROM_RetailerCode());
                                        cv.put("TO_RetailerCode", iotScanningRequestsPojos.get(i).getTO_RetailerCode());
                                        cv.put("Brand_Number", iotScanningRequestsPojos.get(i).getBrand_Number());
                                        cv.put("Supplier_Code", iotScanningRequestsPojos.get(i).getSupplier_Code());
                                        cv.put("Product_Code", iotScanningRequestsPojos.get(i).getProduct_Code());
                                        cv.put("Size_In_ML", iotScanningRequestsPojos.get(i).getSize_In_ML());
                                        cv.put("Product_Type", iotScanningRequestsPojos.get(i).getProduct_Type());
                                        cv.put("Transfered_Cases", iotScanningRequestsPojos.get(i).getTransfered_Cases());
                                        cv.put("Transefered_PartBottles", iotScanningRequestsPojos.get(i).getTransefered_PartBottles());
                                        cv.put("TransferedValue", iotScanningRequestsPojos.get(i).getTransferedValue());
                                        cv.put("Transfered_TotalBottles", iotScanningRequestsPojos.get(i).getTransfered_TotalBottles());
                                        dbAdapter.open();
                                        dbAdapter.insertTableData("IOT_REQUESTID_DATA", cv);
                                        dbAdapter.close();
                                    }



                                    List<String> request_numbers_list = new ArrayList<>();
                                    // "--Select--" sits at position 0, which itemSelectedPosition
                                    // treats as no choice.
                                    request_numbers_list.add("--Select--");

                                    dbAdapter.open();

                                    // Built from the stored table rather than the response, and
                                    // DISTINCT collapses the several brand rows of one request
                                    // into one entry.
                                    String selectQuery = "SELECT DISTINCT Request_Number from IOT_REQUESTID_DATA where Retailer_code=" + sqlText(retID);
                                    Cursor mCursor = dbAdapter.getTableDataCursor(selectQuery);
                                    if (mCursor.getCount() > 0) {

                                        if (mCursor.moveToFirst()) {
                                            do {
                                                request_numbers_list.add(mCursor.getString(mCursor.getColumnIndex("Request_Number")));
                                            } while (mCursor.moveToNext());

                                        }
                                    }
                                    mCursor.close();
                                    dbAdapter.close();

                                    Log.d("list", "onResponse: "+request_numbers_list);
                                    loadSpinner(request_sp,request_numbers_list);


                                    List<String> categorieslist = new ArrayList<>();
                                    categorieslist.add("--Select--");
                                    categorieslist.add("ALL");

                                    List<String> namelist = new ArrayList<>();
                                    namelist.add("--Select--");

                                    // Only IML and BEER can be chosen, matching the branches in
                                    // itemSelectedPosition.
                                    List<String> productlist = new ArrayList<>();
                                    productlist.add("--Select--");
                                    productlist.add("IML");
                                    productlist.add("BEER");


                                    loadSpinner(product_type_sp, productlist);

                                    dbAdapter.open();
                                    int count = dbAdapter.getRowCount("SELECT *  from  IOT_SCANNEDDATA WHERE updated_by=" + sqlText(Login_act.UserName.toUpperCase().trim()) + " and reatiler_code=" + sqlText(retID));
                                    dbAdapter.close();
                                    if (count > 0) {
                                        update_count_layout();
                                    }

                                    details_ll.setVisibility(View.GONE);
                                    brandDetails_recycler.setAdapter(null);

                                    details_ll.setVisibility(View.GONE);
                                    brandDetails_recycler.setAdapter(null);
                                    // The request selector appears only after a non-empty fetch,
                                    // which keeps the later steps from running without request
                                    // data.
                                    request_sp_ll.setVisibility(View.VISIBLE);

                                } else {
                                    details_ll.setVisibility(View.GONE);
                                    DetailsCard_view.setVisibility(View.GONE);
                                    retailerCard_view.setVisibility(View.GONE);
                                    Dialogs.AlertDialogs(Iot_act.this, "Information", "No Data from server");
                                }
                            } else {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Toast.makeText(Iot_act.this, "New Version", Toast.LENGTH_SHORT).show();
                                // A message equal to HomeData.versionText adds nothing beyond the
                                // toast; any other message is shown in a dialog.
                                if (response.body().getMessage().equalsIgnoreCase(HomeData.versionText)) {

                                } else {
                                    Dialogs.AlertDialogs(Iot_act.this, "Information", response.body().getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialogs.AlertDialogs(Iot_act.this, "Information !!", "No Status from Server");
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "Information !!", "Failed to get Response from  Server");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {

                    progressDialog.dismiss();
                    if (t instanceof SocketTimeoutException) {
                        Dialogs.AlertDialogs(Iot_act.this, "Information", "Time out ");
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "Information", "Failed to Connect Server");
                    }
                }
            });

        } else {
            NetworkNotAvail();
        }
        // Read right after the call is queued, before the server has answered.
        retailer_str = retailerid_et.getText().toString();

    }

    /**
     * Quotes a value for splicing into SQL: sqlEscapeString wraps it in single quotes and doubles
     * any inside, so O'Neil becomes 'O''Neil'. String.valueOf turns null into the text 'null', so
     * a missing value never matches a real code.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public void NetworkNotAvail() {
        Dialogs.AlertDialogs(Iot_act.this, "Inforamtion!!", "Network Not Available, Please try Again!!");
    }

    /**
     * The same dropdown layout serves both the closed spinner and its list.
     */
    private void loadSpinner(Spinner spinner, List<String> dataList) {

        ArrayAdapter<String> adapter = new ArrayAdapter(Iot_act.this, android.R.layout.simple_spinner_dropdown_item, dataList);
        spinner.setAdapter(adapter);

    }

    /**
     * Shared handler for both spinners, keyed by view ID. The request spinner opens a request only
     * when no other request has pending rows; the product spinner needs this retailer's master
     * data before it sets product_type and shows the scan controls.
     */
    private void itemSelectedPosition(AdapterView<?> spinner, int id) {
        switch (id) {


            case R.id.request_sp:
                if (spinner.getSelectedItemPosition() > 0) {

                    // The static RequestNumber keeps the choice, and the product spinner is reset
                    // without firing its listener so a fresh product must be picked for the new
                    // request.
                    RequestNumber = spinner.getSelectedItem().toString();
                    product_type_sp.setSelection(0, false);

                    dbAdapter.open();
                    // Pending rows of any other request, any retailer or user, block the switch;
                    // choosing the request that already holds the pending rows is allowed, since
                    // != leaves it out.
                    int COUNT = dbAdapter.getRowCount("Select Count(*) from IOT_SCANNEDDATA where Request_number!=" + sqlText(RequestNumber) + " and upload_flag!='Y' ");
                    String req_numbr = dbAdapter.getSingleValue("Select Request_number  from IOT_SCANNEDDATA where Request_number!=" + sqlText(RequestNumber) + " and upload_flag!='Y' ");
                    dbAdapter.close();

                    if (COUNT > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Iot_act.this);
                        builder.setTitle("Information!!");
                        builder.setMessage("Please Upload scanned data for Request Number : " + req_numbr + " or Clear Data");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setNegativeButton("Clear", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dbAdapter.open();
                                // Clearing deletes every row of the blocking request, after which
                                // the user picks the request again to open it.
                                dbAdapter.deleteTableData("IOT_SCANNEDDATA", "Request_number = " + sqlText(req_numbr));
                                dbAdapter.close();
                            }
                        });
                        builder.show();
                    } else {
                        DetailsCard_view.setVisibility(View.VISIBLE);
                        retailerCard_view.setVisibility(View.VISIBLE);

                        requestNumber_et.setText(RequestNumber);

                        // Counters and the receiver product list are refreshed only after
                        // requestNumber_et holds the new number, since both filter by that field.
                        update_count_layout();
                        LoadBreakageAdapter();

                        dbAdapter.open();
                        // The loop covers every stored row of the retailer, not just the chosen
                        // request, and overwrites on each pass, so the from and to fields end up
                        // with the last row's codes.
                        String query = "SELECT * from IOT_REQUESTID_DATA where Retailer_code=" + sqlText(retID);
                        Cursor mCursor = dbAdapter.getTableDataCursor(query);
                        if (mCursor.getCount() > 0) {
                            if (mCursor.moveToFirst()) {
                                do {

                                    String FROM_RetailerCode = mCursor.getString(mCursor.getColumnIndex("FROM_RetailerCode"));
                                    String TO_RetailerCode = mCursor.getString(mCursor.getColumnIndex("TO_RetailerCode"));

                                    fromRetailer_et.setText(FROM_RetailerCode);
                                    toRetailer_et.setText(TO_RetailerCode);



                                } while (mCursor.moveToNext());
                            }
                        }

                        mCursor.close();
                        dbAdapter.close();



                    }
                } else {
                    // Position 0 clears the product and hides the scan controls so no code can be
                    // stored without a request.
                    product_type_sp.setSelection(0, false);
                    category_layout.setVisibility(View.GONE);
                    other_scan_layout.setVisibility(View.GONE);
                    product_type = "";
                    category_type_rg.clearCheck();

                    spinner.requestFocusFromTouch();
                    Toast.makeText(getApplicationContext(), "Select Product Type ", Toast.LENGTH_SHORT).show();
                }


                break;


            case R.id.product_type_sp:
                if (spinner.getSelectedItemPosition() > 0) {
                    dbAdapter.open();
                    // Without master rows for this retailer every scan would be reported as not
                    // found, so the product is not set and the user is told to download first.
                    int brandcount = dbAdapter.getRowCount("SELECT count(*) from  IOT_BRANDMASTERDATA where reatiler_code=" + sqlText(retID));
                    dbAdapter.close();


                    if(brandcount>0) {
                        if (spinner.getSelectedItem().toString().equalsIgnoreCase("IML")) {
                            Toast.makeText(Iot_act.this, "Select Category", Toast.LENGTH_SHORT).show();
                            category_type_rg.requestFocus();
                            product_type = "IML";
                            category_layout.setVisibility(View.VISIBLE);
                            // IML clears the category so a case or bottle must be chosen before
                            // scanning; onCheckedChanged then shows the scan controls.
                            category_type_rg.clearCheck();
                            category_type = "";
                        } else if (spinner.getSelectedItem().toString().equalsIgnoreCase("BEER")) {
                            product_type = "BEER";
                            category_layout.setVisibility(View.GONE);
                            // Beer is always handled as single bottles, so the category is fixed
                            // to "P" and the scan controls appear at once.
                            category_type = "P";

                            if (HomeData.isHoneywell || HomeData.isCIPHER) {
                                button_layout.setVisibility(View.VISIBLE);
                                other_scan_layout.setVisibility(View.GONE);

                            } else {
                                button_layout.setVisibility(View.GONE);
                                other_scan_layout.setVisibility(View.VISIBLE);
                                scan_editetxt.requestFocus();
                            }
                        }

                    }
                    else
                    {
                        // Nothing changes in this case; product_type keeps its previous value.
                        Dialogs.AlertDialogs(Iot_act.this, "", "Please download Heal data for this Retailer");

                    }
                } else {
                    category_layout.setVisibility(View.GONE);
                    other_scan_layout.setVisibility(View.GONE);
                    product_type = "";
                    category_type_rg.clearCheck();

                    spinner.requestFocusFromTouch();
                    Toast.makeText(getApplicationContext(), "Select Product Type ", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Exceptions from the database or views are printed and swallowed so a bad stored value does
     * not end the activity on a spinner change.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            int spinnerId = adapterView.getId();
            itemSelectedPosition(adapterView, spinnerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows a non-cancellable message whose OK action depends on type: retailerAlert just closes,
     * pvc_verification restarts this activity, DOWNLOAD_heal downloads the master again, and any
     * other value restarts this activity and finishes every activity below it in the task.
     */
    public void AlertDialogs(String title, String message, String type) {
        final Dialog dialog = new Dialog(Iot_act.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);

        TextView description_tv = (TextView) dialog.findViewById(R.id.message_textView);
        description_tv.setText(message);
        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("retailerAlert")) {

                    dialog.dismiss();
                } else if (type.equalsIgnoreCase("pvc_verification")) {

                    dialog.dismiss();
                    // A new instance starts with cleared fields and counters, while the static
                    // retID and RequestNumber carry over.
                    startActivity(new Intent(Iot_act.this, Iot_act.class));
                    finish();

                } else if (type.equalsIgnoreCase("DOWNLOAD_heal")) {
                    get_barcode_master_data();
                    dialog.dismiss();

                } else {
                    dialog.dismiss();

                    startActivity(new Intent(Iot_act.this, Iot_act.class));
                    finish();
                    // finishAffinity also closes the activities below this one in the task,
                    // leaving only the new Iot_act.
                    finishAffinity();
                }
            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Chains two posts: the coordinates first, and only on a positive status the verification data
     * through UploadVerifiedData.
     */
    private void upload_GeoCordinates(JSONObject geoJson, JSONObject jsonObjectUpload) {
        if (HomeData.isNetworkAvailable(Iot_act.this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            Call<MyResponse> call = apiInterface.GpsPost(geoJson.toString());
            call.enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, retrofit2.Response<MyResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            UploadVerifiedData(jsonObjectUpload);
                        } else {
                            Dialogs.AlertDialogs(Iot_act.this, "", response.body().getMessage());
                        }
                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Failed to Connect server");

                    }

                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Dialogs.AlertDialogs(Iot_act.this, "Information", "failed");
                }
            });
        } else {
            Dialogs.AlertDialogs(Iot_act.this, "Information", "No network Available!");
        }
    }

    /**
     * Content for the progress dialog; callers set it after show, which replaces the dialog's
     * standard body with this message.
     */
    public View setCustomeLayout(String message) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.my_progress, null);
        TextView titleTextview = (TextView) view.findViewById(R.id.textView1);
        titleTextview.setText(message);
        return view;
    }

    /**
     * Same as setCustomeLayout but with the layout that has no icon, used for the master download.
     */
    public View setCustomeLayoutNoicon(String message) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.my_progress_noicon, null);

        TextView titleTextview = (TextView) view.findViewById(R.id.textView1);
        titleTextview.setText(message);
        return view;
    }

    /**
     * Asks before leaving; confirming opens the home page and finishes this activity, and No just
     * closes the prompt.
     */
    private void logoutFunction() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog_logout);
        dialog.setCancelable(false);


        TextView description_tv = (TextView) dialog.findViewById(R.id.message_textView);
        description_tv.setText("Do you want to Go to Home Page?");

        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);

        Button mNo_button = (Button) dialog.findViewById(R.id.No_btn);

        mNo_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Iot_act.this, HomePage_act.class));
                finish();
            }
        });


        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Back no longer closes the screen at once; it goes through the confirmation in
     * logoutFunction.
     */
    @Override
    public void onBackPressed() {
        logoutFunction();
    }

    /**
     * Final step of every scan path: checks for duplicates again and writes one IOT_SCANNEDDATA
     * row with the brand details, the request number from the field, zero breakages and shortages,
     * and the given count. Callers pass empty brand fields for codes not in the master.
     */
    private void insertion_data(String product, String category, int count, String scannedcode, String scantype,
                                String brand_name, String brand_number, String brand_productcode, String size_in_ml,
                                String units_per_case, String case_barcode) {

        if (product.equals("BEER")) {

            dbAdapter.open();
            // A pending beer row with this code for the retailer offers to clear it instead of
            // adding a second row.
            String sql = "SELECT count(*) from  IOT_SCANNEDDATA WHERE  scanned_code=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID) + " and product_type='BEER' and upload_flag!= 'Y'";
            int pending_count = dbAdapter.getRowCount(sql);
            dbAdapter.close();
            Log.d("sgcdc", pending_count + "  x ");

            if (pending_count > 0) {
                final Dialog dialog = new Dialog(Iot_act.this);
                dialog.setContentView(R.layout.clear_beer);
                dialog.setCancelable(false);
                TextView description_tv = (TextView) dialog.findViewById(R.id.tv_beer);
                description_tv.setText("This brand is already scanned , Do you want to Clear count or Continue? ");

                Button mClear_btn = (Button) dialog.findViewById(R.id.clear_btn);
                Button mcontinue_btn = (Button) dialog.findViewById(R.id.continue_btn);

                mcontinue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                mClear_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dbAdapter.open();

                        // Matches on scanned_code alone, so rows with this code for any retailer
                        // or state are removed; the counters and receiver list are then refreshed.
                        dbAdapter.deleteTableData("IOT_SCANNEDDATA", "scanned_code=" + sqlText(scannedcode));
                        dbAdapter.close();
                        update_count_layout();
                        LoadBreakageAdapter();
                        dialog.dismiss();
                        Toast.makeText(Iot_act.this, "BrandBarcode cleared", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.show();

            } else {


                dbAdapter.open();
                // Checks for a pending row of any product type with the same code for this
                // retailer, so a beer code cannot be stored next to an identical IML code.
                String scanned_sql = "SELECT count(*) from  IOT_SCANNEDDATA WHERE  scanned_code=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID) + " and upload_flag!= 'Y'";
                int scanned_count = dbAdapter.getRowCount(scanned_sql);
                Log.d("check", scanned_count + " s ");
                dbAdapter.close();
                if (scanned_count > 0) {

                    Dialogs.AlertDialogs(Iot_act.this, "", "Product already scanned");
                } else {

                    ContentValues cv_values = new ContentValues();
                    cv_values.put("scanned_code", scannedcode.toString().trim());
                    cv_values.put("product_type", product);
                    cv_values.put("category_type", category);
                    // Stored upper-cased and trimmed, because the upload and counter queries
                    // compare against the upper-cased user name.
                    cv_values.put("updated_by", Login_act.UserName.toUpperCase().trim());
                    cv_values.put("updatede_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    cv_values.put("type_of_scan", scantype);
                    cv_values.put("reatiler_code", retID);
                    cv_values.put("Brand_name", brand_name);
                    cv_values.put("Brand_number", brand_number);
                    cv_values.put("Product_Code", brand_productcode);
                    cv_values.put("Size_In_ML", size_in_ml);
                    cv_values.put("Units_per_Case", units_per_case);
                    cv_values.put("Case_barcode_part_bottle", case_barcode);

                    // The request comes from the text field, which itemSelectedPosition fills when
                    // a request is opened.
                    cv_values.put("Request_number", requestNumber_et.getText().toString());
                    cv_values.put("Breakages", "0");
                    cv_values.put("Shortages", "0");
                    // Beer rows start as "N", pending until a successful upload flags them 'Y'.
                    cv_values.put("upload_flag", "N");
                    // 1 for each IML code, the bottle count for beer; update_count_layout and the
                    // beer upload read it.
                    cv_values.put("count", count);

                    dbAdapter.open();
                    // An insert result of -1 is taken as a rejected duplicate and reported as
                    // such.
                    long insertedrow = dbAdapter.insertTableData("IOT_SCANNEDDATA", cv_values);
                    dbAdapter.close();

                    if (insertedrow != -1) {
                        update_count_layout();

                        LoadBreakageAdapter();

                    } else {
                        Dialogs.AlertDialogs(Iot_act.this, "", "Product scanned already ");
                    }
                }


            }

        } else if (product.equals("IML")) {

            dbAdapter.open();
            Log.d("onelog","inside");
            // Unlike the beer check, uploaded rows are not excluded, so an IML code already sent
            // for this retailer cannot be stored again.
            String scanned_sql = "SELECT count(*) from  IOT_SCANNEDDATA WHERE  scanned_code=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID);
            int scanned_count = dbAdapter.getRowCount(scanned_sql);
            Log.d("onelog","inside"+scanned_count);
            dbAdapter.close();
            if (scanned_count > 0) {

                Dialogs.AlertDialogs(Iot_act.this, "", "Product already scanned");
            } else {

                ContentValues cv_values = new ContentValues();
                cv_values.put("scanned_code", scannedcode.toString().trim());
                cv_values.put("product_type", product);
                cv_values.put("category_type", category);
                cv_values.put("updated_by", Login_act.UserName.toUpperCase().trim());
                cv_values.put("updatede_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                cv_values.put("type_of_scan", scantype);
                cv_values.put("reatiler_code", retID);
                cv_values.put("Case_barcode_part_bottle", case_barcode);
                cv_values.put("Brand_name", brand_name);
                cv_values.put("Brand_number", brand_number);
                cv_values.put("Product_Code", brand_productcode);
                cv_values.put("Size_In_ML", size_in_ml);
                cv_values.put("Units_per_Case", units_per_case);

                // The IML row sets no upload_flag value, leaving the column to its table default.
                cv_values.put("Request_number", requestNumber_et.getText().toString());
                cv_values.put("Breakages", "0");
                cv_values.put("Shortages", "0");
                cv_values.put("count", count);

                dbAdapter.open();
                long insertedrow = dbAdapter.insertTableData("IOT_SCANNEDDATA", cv_values);
                dbAdapter.close();
                // On success the counters and the receiver product list are refreshed so they
                // include the new row.
                if (insertedrow != -1) {
                    update_count_layout();
                    LoadBreakageAdapter();

                } else {
                    Dialogs.AlertDialogs(Iot_act.this, "", "Product already scanned");
                }
            }
        }
    }

    /**
     * Checks a code against the master and the chosen request before storage. Beer is matched by
     * SH_CODE and limited to the request's total bottles; IML cases by case_barcode and limited to
     * Transfered_Cases; IML bottles by SH_CODE and limited to Transefered_PartBottles. Unknown
     * codes of an accepted shape are stored as not found under category "N" plus the category.
     */
    private void Insert_values_to_DB(String product, String category, int count, String scannedcode, String scantype) {
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The first scan with a usable fix saves the coordinates once; after that neither
        // condition lets this block run again in this instance.
        if (!pref.contains("Captured") && !IsLocationCaptured) {
            // Both "" and "0.0" mean no fix, so the capture waits for a real update from
            // onLocationChanged.
            if (!Latitude.equalsIgnoreCase("") && !Latitude.equalsIgnoreCase("0.0")) {
                IsLocationCaptured = true;
                editor.putBoolean("Captured", true);
                editor.putString("Latitude", Latitude);
                editor.putString("Longitude", Longitude);
                editor.commit();
                Toast.makeText(Iot_act.this, "Location Found", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Iot_act.this, "Location Not Found", Toast.LENGTH_SHORT).show();
            }

        }


        if (product.equals("BEER")) {
            dbAdapter.open();
            // A beer code is known when its SH_CODE exists for this retailer with a product type
            // other than IML.
            String sql = "SELECT count(*) from  IOT_BRANDMASTERDATA WHERE SH_CODE=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID) + " and PRODUCT_TYPE!='IML'";
            int master_count = dbAdapter.getRowCount(sql);
            dbAdapter.close();
            Log.d("check_data_here", master_count + " d  ");

            if (master_count > 0) {

                dbAdapter.open();
                String query = "SELECT *  from  IOT_BRANDMASTERDATA where" + " " + " SH_CODE=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID);
                Cursor mCursor = dbAdapter.getTableDataCursor(query);
                if (mCursor.getCount() > 0) {
                    if (mCursor.moveToFirst()) {
                        String brandname = mCursor.getString(mCursor.getColumnIndex("BRAND_NAME")).trim();
                        String brandnumber = mCursor.getString(mCursor.getColumnIndex("BRAND_NUMBER")).trim();
                        String productcode = mCursor.getString(mCursor.getColumnIndex("PRODUCT_CODE"));
                        String size_in_ml = mCursor.getString(mCursor.getColumnIndex("SIZE_IN_ML"));
                        String unitsPerCase = mCursor.getString(mCursor.getColumnIndex("units_per_case"));
                        mCursor.getString(mCursor.getColumnIndex("case_barcode"));
                        String requestNumber = requestNumber_et.getText().toString().trim();


                        String indentQty = "";
                        dbAdapter.open();
                        // The brand must be in the chosen request; a known beer brand outside it
                        // is reported and not stored.
                        int brandCount = dbAdapter.getRowCount("SELECT Count(*) FROM IOT_REQUESTID_DATA WHERE Request_Number =" + sqlText(requestNumber) + " and Brand_Number=" + sqlText(brandnumber) + " ");
                        dbAdapter.close();

                        if(brandCount>0) {

                            dbAdapter.open();
                            indentQty = dbAdapter.getSingleValue("Select Transfered_TotalBottles from IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber) + " and Brand_Number =" + sqlText(brandnumber) + "   and Product_Code=" + sqlText(productcode) + " ");

                            String scanned_query="Select COUNT(*) from IOT_SCANNEDDATA where product_type='BEER' and Brand_number  =" + sqlText(brandnumber) + " and  reatiler_code=" + sqlText(retID) + "  and Product_Code=" + sqlText(productcode) + " ";
                            dbAdapter.getRowCount(scanned_query);
                            dbAdapter.close();

                            // A count equal to the indent passes and one above it does not: with
                            // 24 indented, 24 is stored and 30 is refused.
                            if (count <= (Integer.parseInt(indentQty)) ) {

                                insertion_data(product, category, count, scannedcode, scantype, brandname, brandnumber, productcode,
                                        size_in_ml, unitsPerCase, "");
                            } else {
                                Dialogs.AlertDialogs(Iot_act.this, "", "Entered Quantity should not be greater than Indent Quantity");
                            }
                        }

                        else
                        {
                            Dialogs.AlertDialogs(Iot_act.this, "", "Scanned Brand is not in the Request");
                        }
                    }

                }
                mCursor.close();
                dbAdapter.close();
            } else {
                // Unknown codes of up to 13 characters are kept with category "NP" and empty brand
                // fields after the Product not found alert; longer unknown codes are rejected.
                if (scannedcode.length() <= 13) {

                    Dialogs.AlertDialogs(Iot_act.this, "", "Product not found");
                    insertion_data(product, "N"+category, count, scannedcode, scantype, "", "", "", "", "", "");
                } else {
                    Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Brand Barcode");

                }
            }

        }
        else {


            if (product.equals("IML")) {

                if (product.equals("IML") && category.equals("C")) {

                    // A 17-character code is rejected as a case because that is the length
                    // accepted for bottle codes.
                    if (scannedcode.length() == 17) {

                        Dialogs.AlertDialogs(Iot_act.this, "", "Please Scan selected Category Only");
                    } else {
                        if (scannedcode.length() != 17) {
                            dbAdapter.open();
                            Log.d("onelog","inside_insert_value");
                            // A case is known when its case_barcode exists for this retailer as an
                            // IML product.
                            String master_sql = "SELECT count(*) from  IOT_BRANDMASTERDATA WHERE case_barcode=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID) + " and PRODUCT_TYPE='IML'";
                            int master_count = dbAdapter.getRowCount(master_sql);
                            Log.d("onelog","insideinside_insert_value"+master_count);
                            dbAdapter.close();

                            if (master_count > 0) {
                                dbAdapter.open();
                                String query = "SELECT *  from  IOT_BRANDMASTERDATA where" + " " + " case_barcode=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID);
                                Cursor mCursor = dbAdapter.getTableDataCursor(query);
                                if (mCursor.getCount() > 0) {
                                    if (mCursor.moveToFirst()) {
                                        String brandname = mCursor.getString(mCursor.getColumnIndex("BRAND_NAME"));
                                        String brandnumber = mCursor.getString(mCursor.getColumnIndex("BRAND_NUMBER"));
                                        String productcode = mCursor.getString(mCursor.getColumnIndex("PRODUCT_CODE"));
                                        String size_in_ml = mCursor.getString(mCursor.getColumnIndex("SIZE_IN_ML"));
                                        String unitsPerCase = mCursor.getString(mCursor.getColumnIndex("units_per_case"));

                                        dbAdapter.open();
                                        String sql = "SELECT count(*) from  IOT_SCANNEDDATA WHERE Case_barcode_part_bottle=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID) + " and product_type='IML'";
                                        int partBottleCount = dbAdapter.getRowCount(sql);
                                        dbAdapter.close();
                                        // A case is refused once any loose bottle recorded under
                                        // it has been stored, so the same bottles are not counted
                                        // twice.
                                        if (partBottleCount > 0) {
                                            Dialogs.AlertDialogs(Iot_act.this, "", "A part Bottle from this is case is already Scanned. Please scan all the bottles in the case");

                                        } else {

                                            String indentQty = "";
                                            String requestNumber = requestNumber_et.getText().toString();
                                            dbAdapter.open();
                                            // For cases the request must list both the brand and
                                            // the product code.
                                            String brand_count_query = "Select COUNT(*) from  IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber) + " and Brand_Number =" + sqlText(brandnumber) + "  and Product_Code=" + sqlText(productcode) + " ";
                                            int brandCount = dbAdapter.getRowCount(brand_count_query);
                                            dbAdapter.close();
                                            if (brandCount > 0) {
                                                dbAdapter.open();
                                                indentQty = dbAdapter.getSingleValue("Select Transfered_Cases from IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber) + " and Brand_Number =" + sqlText(brandnumber) + "   and Product_Code=" + sqlText(productcode) + " ");

                                                // Counts pending case rows for the brand and product
                                                // at this retailer across every request.
                                                String scanned_cases_query = "Select COUNT(*) from IOT_SCANNEDDATA where category_type='C' and Brand_number  =" + sqlText(brandnumber) + " and  reatiler_code=" + sqlText(retID) + "  and Product_Code=" + sqlText(productcode) + "  and upload_flag!='Y'";
                                                int Scanned_Cases = dbAdapter.getRowCount(scanned_cases_query);
                                                dbAdapter.close();
                                                // Strictly less, because this scan adds one case:
                                                // with 3 cases indented and 3 pending, a fourth is
                                                // refused.
                                                if (Scanned_Cases < (Integer.parseInt(indentQty))) {

                                                    insertion_data(product, category, count, scannedcode, scantype, brandname, brandnumber, productcode,
                                                            size_in_ml, unitsPerCase, "");
                                                } else {
                                                    Dialogs.AlertDialogs(Iot_act.this, "", "Entered Case Quantity should not be greater than Indent Case Quantity");
                                                }
                                            } else {
                                                Dialogs.AlertDialogs(Iot_act.this, "", "Scanned Brand is not in the Request");
                                            }
                                        }
                                    }
                                } else {
                                    Dialogs.AlertDialogs(Iot_act.this, "", "No Product");
                                }

                                mCursor.close();
                                dbAdapter.close();
                            } else {
                                // Unknown case codes reach this point with at least 17 characters
                                // from every caller, so taking the first three never goes out of
                                // range.
                                String number_digits = scannedcode.substring(0, 3);
                                Log.d("number_digits", number_digits);
                                // An unknown case code of 29 to 70 characters beginning with 890
                                // is stored as "NC" after the Product not found alert; a
                                // 25-character one is refused.
                                if ((scannedcode.length() >= 29 && scannedcode.length() <= 70)&&number_digits.equals("890")) {

                                    Dialogs.AlertDialogs(Iot_act.this, "", "Product not found");
                                    insertion_data(product, "NC", count, scannedcode, scantype, "", "", "", "", "", "");
                                } else {
                                    Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Case Barcode");

                                }
                            }
                        }
                    }

                } else if (product.equals("IML") && category.equals("P")) {

                    dbAdapter.open();
                    // A loose bottle is known when its SH_CODE exists for this retailer as an IML
                    // product.
                    String master_sql = "SELECT count(*) from  IOT_BRANDMASTERDATA WHERE SH_CODE=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID) + " and PRODUCT_TYPE='IML'";
                    int master_count = dbAdapter.getRowCount(master_sql);
                    dbAdapter.close();
                    if (master_count > 0) {
                        dbAdapter.open();
                        String query = "SELECT *  from  IOT_BRANDMASTERDATA where" + " " + " SH_CODE=" + sqlText(scannedcode) + " and reatiler_code=" + sqlText(retID);
                        Cursor mCursor = dbAdapter.getTableDataCursor(query);
                        if (mCursor.getCount() > 0) {
                            if (mCursor.moveToFirst()) {
                                // Every master row matching the code is checked in turn and each
                                // can insert, so the duplicate check in insertion_data decides
                                // whether a second match adds a row.
                                do {
                                    String brandname = mCursor.getString(mCursor.getColumnIndex("BRAND_NAME"));
                                    String brandnumber = mCursor.getString(mCursor.getColumnIndex("BRAND_NUMBER"));
                                    String productcode = mCursor.getString(mCursor.getColumnIndex("PRODUCT_CODE"));
                                    String size_in_ml = mCursor.getString(mCursor.getColumnIndex("SIZE_IN_ML"));
                                    String unitsPerCase = mCursor.getString(mCursor.getColumnIndex("units_per_case"));
                                    String caseBarcode = mCursor.getString(mCursor.getColumnIndex("case_barcode"));

                                    dbAdapter.open();
                                    // A bottle is refused when its own case has already been
                                    // scanned, the counterpart of the part-bottle check on cases.
                                    String sql = "SELECT count(*) from  IOT_SCANNEDDATA WHERE scanned_code=" + sqlText(caseBarcode) + " and reatiler_code=" + sqlText(retID) + " and product_type='IML'";
                                    int caseCount = dbAdapter.getRowCount(sql);
                                    dbAdapter.close();

                                    if (caseCount > 0) {

                                        Dialogs.AlertDialogs(Iot_act.this, "", "Selected Bottle's Case is  already scanned!!");
                                    } else {

                                        String indentQty = "";
                                        String requestNumber = requestNumber_et.getText().toString();
                                        dbAdapter.open();
                                        // Unlike the case path, the brand alone must be in the
                                        // request; the indent lookup below still uses the product
                                        // code.
                                        String brand_count_query = "Select COUNT(*) from  IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber) + " and Brand_Number =" + sqlText(brandnumber) + " ";
                                        int brandCount = dbAdapter.getRowCount(brand_count_query);
                                        dbAdapter.close();
                                        if (brandCount > 0) {
                                            dbAdapter.open();
                                            indentQty = dbAdapter.getSingleValue("Select Transefered_PartBottles from IOT_REQUESTID_DATA where Request_Number = " + sqlText(requestNumber) + " and Brand_Number =" + sqlText(brandnumber) + "   and Product_Code=" + sqlText(productcode) + " ");

                                            String scanned_cases_query = "Select COUNT(*) from IOT_SCANNEDDATA where category_type='P' and Brand_number  =" + sqlText(brandnumber) + " and  reatiler_code=" + sqlText(retID) + "  and Product_Code=" + sqlText(productcode) + "  and upload_flag!='Y'";
                                            int Scanned_Cases = dbAdapter.getRowCount(scanned_cases_query);
                                            dbAdapter.close();
                                            // Strictly less, since this bottle adds one: with 5
                                            // bottles indented and 5 pending, the sixth is
                                            // refused.
                                            if (Scanned_Cases < (Integer.parseInt(indentQty))) {

                                                insertion_data(product, category, count, scannedcode, scantype, brandname, brandnumber, productcode,
                                                        size_in_ml, unitsPerCase, caseBarcode);
                                            } else {
                                                Dialogs.AlertDialogs(Iot_act.this, "", "Entered Quantity should not be greater than Indent Quantity");
                                            }
                                        } else {
                                            Dialogs.AlertDialogs(Iot_act.this, "", "Scanned Brand is not in the Request");
                                        }
                                    }

                                } while (mCursor.moveToNext());
                            }
                        }

                        mCursor.close();
                        dbAdapter.close();


                    } else {
                        // Unknown bottle codes of exactly 17 characters are kept as "NP" after the
                        // alert; any other length is rejected.
                        if (scannedcode.length() == 17) {
                            Dialogs.AlertDialogs(Iot_act.this, "", "Product not found");
                            insertion_data(product, "N"+category, count, scannedcode, scantype, "", "", "", "", "", "");
                        } else {
                            Dialogs.AlertDialogs(Iot_act.this, "", "Invalid Heal Code");

                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the panel from this user's rows for the current retailer and request, including
     * uploaded ones. Each identified counter is the sum of the count column, so beer rows of 6 and
     * 4 show 10 and three IML case rows show 3; with no rows the panel is hidden.
     */
    private void update_count_layout() {
        // Counters are reset first so a category with no remaining rows shows 0 rather than an old
        // total.
        count_iml_case_txt.setText("0");
        count_iml_bottle_txt.setText("0");
        count_beer_bottle_txt.setText("0");

        count_unidentified_iml_case.setText("0");
        count_unidentified_iml_bottle.setText("0");
        count_unidentified_beer_count.setText("0");

        count_layout.setVisibility(View.VISIBLE);

        dbAdapter.open();
        String selectQuery = "SELECT *  from  IOT_SCANNEDDATA WHERE updated_by=" + sqlText(Login_act.UserName.toUpperCase().trim()) + " and reatiler_code=" + sqlText(retID) + " and Request_number = " + sqlText(requestNumber_et.getText().toString());
        Cursor mCursor = dbAdapter.getTableDataCursor(selectQuery);
        if (mCursor.getCount() > 0) {
            int IML_CASE_count = 0;
            int IML_heal_count = 0;
            int BEER_heal_count = 0;

            if (mCursor.moveToFirst()) {
                do {
                    if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("C")) {
                        // The count column is read as text and parsed, so every stored row must
                        // hold a whole number there.
                        IML_CASE_count = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("count"))) + IML_CASE_count;
                        count_iml_case_txt.setText(String.valueOf(IML_CASE_count));
                    } else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("P")) {
                        IML_heal_count = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("count"))) + IML_heal_count;
                        count_iml_bottle_txt.setText(String.valueOf(IML_heal_count));
                    } else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("BEER") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("P")) {
                        BEER_heal_count = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("count"))) + BEER_heal_count;
                        count_beer_bottle_txt.setText(String.valueOf(BEER_heal_count));
                    }

                    else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("BEER") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("NP")) {
                        int np_beer_count = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("count")));

                        if(Iot_type_str.equalsIgnoreCase("R")) {
                            count_unidentified_beer_count.setText("0");
                        }
                        else {
                            count_unidentified_beer_count.setText("0");
                        }
                    }

                    else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("NP")) {
                        int np_iml_bottle = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("count")));

                        if(Iot_type_str.equalsIgnoreCase("R")) {
                            count_unidentified_iml_bottle.setText("0");
                        }
                        else {
                            count_unidentified_iml_bottle.setText("0");
                        }
                    }

                    else if (mCursor.getString(mCursor.getColumnIndex("product_type")).equals("IML") && mCursor.getString(mCursor.getColumnIndex("category_type")).equals("NC")) {
                        int np_iml_case = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("count")));

                        if(Iot_type_str.equalsIgnoreCase("R")) {
                            count_unidentified_iml_case.setText("0");
                        }
                        else {
                            count_unidentified_iml_case.setText("0");
                        }
                    }
                } while (mCursor.moveToNext());
            }
        } else {
            count_layout.setVisibility(View.GONE);
        }
        mCursor.close();
        dbAdapter.close();
    }

    /**
     * CipherLab counterpart of onBarcodeEvent: the code goes through finalBcode and handler
     * message 1 on a new thread, and in-range codes re-arm the reader with SoftScanTrigger after
     * 800 ms.
     */
    @Override
    public void onDecodeComplete(String barcode) throws RemoteException //CIPHER LAB SDK
    {
        Log.d("checked",barcode.toString());
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        finalBcode = barcode;

                        Message msg = handler.obtainMessage();

                        // As with the Honeywell path, both branches post message 1; the length
                        // window only decides whether another scan is triggered.
                        if (finalBcode.length() < BarCode_minlength || finalBcode.length() > BarCode_maxlength)
                        {
                            msg.what = 1;
                            Log.d("checked","gfcgfcg");
                            handler.sendMessage(msg);
                        } else {

                            msg.what = 1;
                            Log.d("checked","gfcgfcgcrgth");
                            handler.sendMessage(msg);
                            Thread.sleep(800);
                            // The reader is marked open and the timer restarted, so
                            // disconnectCallback runs 7 seconds after the last in-range scan.
                            if (bContinueScanning == true) {
                                ReaderOpen = true;
                                resetDisconnectTimer();
                                if (mReaderManager != null && bContinueScanning == true) {
                                    mReaderManager.SoftScanTrigger();
                                }
                            }
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage() + " error--1");
                        try {
                            // On failure the whole reader set-up, including the broadcast
                            // receiver, is rebuilt before triggering again; a failure there is
                            // only printed.
                            ResetScanner();  //CIPHER LAB SDK
                            mReaderManager.SoftScanTrigger();  //CIPHER LAB SDK
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            System.out.println(e.getMessage() + " error--");
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Iot_act.this, "@Decomplile" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Category changes apply only to IML: case gives "C", bottle gives "P", and either one shows
     * the reader buttons on supported devices or the text scan field elsewhere. With any other
     * product the category is cleared.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        RadioButton rb = (RadioButton) radioGroup.findViewById(i);
        // clearCheck fires this callback with an id that finds no view: the category is cleared.
        if (rb == null) {
            category_type = "";
            return;
        }
        boolean isChecked = rb.isChecked();

        if (product_type.equals("IML")) {

            if (isChecked) {
                if (rb.getId() == R.id.case_rb) {
                    category_type = "C";

                    // Devices with a Honeywell or CipherLab reader get the scan and manual
                    // buttons; others type or paste into the scan field, which receives focus.
                    if (HomeData.isHoneywell || HomeData.isCIPHER) {
                        button_layout.setVisibility(View.VISIBLE);
                        other_scan_layout.setVisibility(View.GONE);
                    } else {
                        button_layout.setVisibility(View.GONE);
                        other_scan_layout.setVisibility(View.VISIBLE);
                        scan_editetxt.requestFocus();
                    }
                } else if (rb.getId() == R.id.bottle_rb) {
                    category_type = "P";
                    if (HomeData.isHoneywell || HomeData.isCIPHER) {
                        button_layout.setVisibility(View.VISIBLE);
                        other_scan_layout.setVisibility(View.GONE);
                    } else {
                        button_layout.setVisibility(View.GONE);
                        other_scan_layout.setVisibility(View.VISIBLE);
                        scan_editetxt.requestFocus();
                    }
                } else {
                    category_type = "";
                }
            }
        } else {
            category_type = "";
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if(view.getId()==R.id.scan_editext)
        {
            Toast.makeText(this, view.getId() + "  ", Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(this, view.getId() + "  ", Toast.LENGTH_SHORT).show();
        Log.d("dfdgfdg", view.getId() + "  ");
    }

    /**
     * Returning true consumes the touch, so a view handled here does not go on to its own click
     * handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            view.setOnFocusChangeListener(this);
        }


        Toast.makeText(this, view.getId() + "  ", Toast.LENGTH_SHORT).show();
        Log.d("dfdgfdg", view.getId() + "  ");

        return true;
    }

    /**
     * Part of the reader callback interface; no binder is exposed.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
