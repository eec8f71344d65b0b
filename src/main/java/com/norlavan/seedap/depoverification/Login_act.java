/*
 * Runs the login screen. On start it creates the local tables, and on API 23 and up it first asks
 * for runtime permissions. It then sets up the scanner, the REST client and every button handler,
 * and purges old uploaded rows. Login sends the user id, password, app version and device id. A
 * good reply either opens the home screen or, when the server flags the account, starts the
 * password change. That change runs in three steps through shared fields: changePassword stores
 * the server OTP and user id, the OTP button checks the typed code against it, and the password
 * button sends everything to PasswordPost. In the login and OTP callbacks, a false status whose
 * message equals HomeData.versionText leads to the update prompt instead of a plain alert.
 */
package com.norlavan.seedap.depoverification;

import Database.CreateTablesData;
import Database.DBAdapter;

import Models.LoginDetailsPojo;

import Server.APIClient;
import Server.APIInterface;
import Server.MyResponse;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.InvalidScannerNameException;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Login_act extends AppCompatActivity {
    /**
     * Static so the values outlive this screen. UserName is also read back by AlertDialogs when a
     * forced password change has to request an OTP for the same account.
     */
    public static String UserName, Password;
    /**
     * Stays null until the asynchronous AidcManager callback in Check_Login succeeds, so
     * getBarcodeObject can return null before that or after a failed creation.
     */
    private static BarcodeReader barcodeReader;
    private static final String TAG = "Login_act";
    /**
     * Matched in onRequestPermissionsResult to tell this screen's permission request from any
     * other.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    EditText username, password, otp_et, pwdEnter_et,pwdConfirm_et,userNameOtp_et;
    Button login_btn,getOTP_btn,otp_submit_btn,pwd_submit_btn;
    ProgressDialog progressDialog;
    private AidcManager manager;
    LinearLayout otp_ll,pwd_ll,userName_ll;
    TextView changepwd_tv,resendOTP_tv;
    RelativeLayout login_rl;
    CardView otp_cv,cv;
    /**
     * serverOtp is filled only by a successful changePassword reply. usernamePost is the id that
     * reply was for. Both are later read by the OTP and password submit handlers.
     */
    String serverOtp,usernamePost;
    DBAdapter dbAdapter;
    ObjectMapper objectMapper;
    APIInterface apiInterface;

    /**
     * The CREATE statements run on every launch. Any exception is only logged, so the permission
     * step below still runs when table creation fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_act);
        dbAdapter = new DBAdapter(Login_act.this);
        try {
            dbAdapter.open();
            dbAdapter.execSQL(CreateTablesData.PHYSICAL_VERIFICATION);
            dbAdapter.execSQL(CreateTablesData.BRANDMASTERDATA);
            dbAdapter.execSQL(CreateTablesData.RETAILERSTATUS);
            dbAdapter.execSQL(CreateTablesData.IOT_REQUESTID_DATA);
            dbAdapter.execSQL(CreateTablesData.IOT_BRANDMASTERDATA);
            dbAdapter.execSQL(CreateTablesData.IOT_SCANNEDDATA);
            dbAdapter.execSQL(CreateTablesData.HealDownload_Dash);
            dbAdapter.execSQL(CreateTablesData.NEW_PHYSICAL_VERFICATION);
            dbAdapter.execSQL(CreateTablesData.NEWBRANDMASTERDATA);
            dbAdapter.execSQL(CreateTablesData.SCANNINGPERCENTAGE);
            dbAdapter.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.getMessage() + "  " + e.getLocalizedMessage());
        }

        try {
            // Below API 23 permissions are granted at install, so setup starts at once. Otherwise
            // Check_Login runs from requestPermissions or from onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions();
            } else {
                Check_Login();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Does all screen setup that needs permissions. It reads device details into HomeData, builds
     * the JSON mapper and REST interface, binds views and listeners, and purges rows. Every
     * network helper below relies on progressDialog and apiInterface set here, so none of them may
     * run before this method.
     */
    private void Check_Login() {

        HomeData.readDeviceDetails(this);
        String sAppVersion = HomeData.sAppVersionName;
        objectMapper=new ObjectMapper();
        apiInterface= APIClient.getClient().create(APIInterface.class);
        // A device model string starting with "VM1A" gets landscape, and every other model gets
        // portrait.
        if (Build.MODEL.startsWith("VM1A")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Scanner creation is asynchronous, so the reader is stored from the callback, not
        // returned. A failure only shows a toast and leaves the static reader unset.
        AidcManager.create(this, new AidcManager.CreatedCallback() {
            @Override
            public void onCreated(AidcManager aidcManager) {
                manager = aidcManager;
                try {
                    barcodeReader = manager.createBarcodeReader();
                } catch (InvalidScannerNameException e) {
                    Toast.makeText(Login_act.this, "Invalid Scanner Name Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(Login_act.this, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Not cancelable, so the user cannot dismiss it while a request is pending. Each callback
        // dismisses it instead.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        TextView version = (TextView) findViewById(R.id.version);
        version.setText("Version " + sAppVersion);

        username = ((EditText) findViewById(R.id.useret));
        password = ((EditText) findViewById(R.id.pwdd_et));
        login_btn = ((Button) findViewById(R.id.login_btn));
        getOTP_btn = ((Button) findViewById(R.id.getOTP_btn));
        otp_submit_btn = ((Button) findViewById(R.id.otp_submit_btn));
        pwd_submit_btn = ((Button) findViewById(R.id.pwd_submit_btn));
        otp_et = ((EditText) findViewById(R.id.otp_et));
        pwdEnter_et = ((EditText) findViewById(R.id.pwdEnter_et));
        pwdConfirm_et = ((EditText) findViewById(R.id.pwdConfirm_et));
        userNameOtp_et = ((EditText) findViewById(R.id.userNameOtp_et));
        changepwd_tv =  (TextView) findViewById(R.id.changepwd_tv);
        resendOTP_tv =  (TextView) findViewById(R.id.resendOTP_tv);
        login_rl =  (RelativeLayout) findViewById(R.id.login_rl);
        cv =  (CardView) findViewById(R.id.cv);
        otp_cv =  (CardView) findViewById(R.id.otp_cv);
        otp_ll =  (LinearLayout) findViewById(R.id.otp_ll);
        pwd_ll =  (LinearLayout) findViewById(R.id.pwd_ll);
        userName_ll =  (LinearLayout) findViewById(R.id.userName_ll);

        // Switches from the login card to the OTP card showing only the user id row. The OTP and
        // new-password rows stay hidden until the server answers.
        changepwd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otp_cv.setVisibility(View.VISIBLE);
                userName_ll.setVisibility(View.VISIBLE);
                otp_ll.setVisibility(View.GONE);
                pwd_ll.setVisibility(View.GONE);
                login_rl.setVisibility(View.GONE);
            }
        });

        resendOTP_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a fresh OTP with the trimmed id. It skips the empty check the OTP
                // button does, so the server decides on a blank id.
                changePassword(userNameOtp_et.getText().toString().trim());
            }
        });

        getOTP_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // An empty id stops here with a field error and never reaches the server.
              if(userNameOtp_et.getText().toString().equalsIgnoreCase("")){
                    userNameOtp_et.setError("Enter OTP");
                    userNameOtp_et.requestFocus();
                }else {
                  changePassword(userNameOtp_et.getText().toString().trim());
              }
             }
        });



        otp_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(otp_et.getText().toString().equalsIgnoreCase("")){
                    otp_et.setError("Enter OTP");
                    otp_et.requestFocus();
                }else {
                    // Compares the typed code with the stored server OTP, ignoring case. If no OTP
                    // was fetched, serverOtp is null and equalsIgnoreCase returns false, so the
                    // user sees the invalid-OTP error.
                    if (otp_et.getText().toString().equalsIgnoreCase(serverOtp)){
                        otp_ll.setVisibility(View.GONE);
                        pwd_ll.setVisibility(View.VISIBLE);
                    }else {
                        otp_et.setError("Enter Valid OTP");
                        otp_et.requestFocus();
                    }
                }
            }
        });

        pwd_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enterPWd = pwdEnter_et.getText().toString();
                  String confirmPWd = pwdConfirm_et.getText().toString();
                // Checks run in order: new password present, confirmation present, both equal,
                // then not the reserved word. Only the first failing field shows an error.
                if(enterPWd.equalsIgnoreCase("")){
                    pwdEnter_et.setError("Enter Password");
                    pwdEnter_et.requestFocus();
                }else if(confirmPWd.equalsIgnoreCase("")){
                    pwdConfirm_et.setError("Enter Password");
                    pwdConfirm_et.requestFocus();
                }else {
                    // This equality is case-sensitive, while the reserved-word check below ignores
                    // case. So a password differing only in case from that word is still refused.
                    if (enterPWd.equals(confirmPWd)){
                        if (enterPWd.equalsIgnoreCase("Kohinoor"))
                        {
                            pwdConfirm_et.setError("Password Should not be KOHINOOR");
                            pwdConfirm_et.requestFocus();
                        }else
                        {
                            // Sends the id and OTP saved by the last successful changePassword,
                            // not what is now in the text fields. A JSONException here is only
                            // printed, and nothing is posted.
                            JSONObject jsonObject=new JSONObject();
                            try {
                                jsonObject.put("Loginid",usernamePost);
                                jsonObject.put("Password",enterPWd);
                                jsonObject.put("diviceid",HomeData.sDeviceId);
                                jsonObject.put("Versionid",HomeData.sAppVersion);
                                jsonObject.put("OTP",serverOtp);
                                PasswordPost(jsonObject);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        pwdConfirm_et.setError("Password and Confirm Password Should be same");
                        pwdConfirm_et.requestFocus();
                    }
                }
            }
        });

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The id is upper-cased and trimmed before both the empty check and the
                    // request. The password is only trimmed.
                    UserName = username.getText().toString().toUpperCase().trim();
                    Password = password.getText().toString().trim();
                    if (UserName.equalsIgnoreCase("")) {
                        username.setError("Enter User ID");
                        username.requestFocus();
                    } else if (Password.equalsIgnoreCase("")) {
                        password.setError("Enter Password");
                        password.requestFocus();
                    } else {
                        if (HomeData.isNetworkAvailable(Login_act.this)) {
                            if (!progressDialog.isShowing())
                                progressDialog.show();
                            // The custom layout is set after show(), replacing the default
                            // progress content with the my_progress view and its text.
                            progressDialog.setContentView(setCustomeLayout("Loading..."));

                            apiInterface.Login(UserName,Password,HomeData.sAppVersion,HomeData.sDeviceId).enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    progressDialog.dismiss();
                                       if (response.isSuccessful()){
                                          try {
                                              if (response.body().getStatus()){
                                                  // The reply data is written back to JSON and read as
                                                  // LoginDetailsPojo, turning the generic body into a
                                                  // typed object. A shape mismatch throws into the
                                                  // catch below, which reports "No Status from
                                                  // Server".
                                                  LoginDetailsPojo loginDetailsPojo= objectMapper.readValue(objectMapper.writeValueAsString(response.body().getData()), LoginDetailsPojo.class);
                                                  Log.d("logg",response.body().getData().toString());
                                                  // Flag "N" (any case) keeps the user here. The
                                                  // dialog's "pwd" title makes its OK button call
                                                  // changePassword for the same user.
                                                  if (loginDetailsPojo.getFlag().equalsIgnoreCase("N")){
                                                      AlertDialogs("pwd", "Please Change Your Password");
                                                  }else {
                                                      Intent intent = new Intent(Login_act.this, HomePage_act.class);
                                                      startActivity(intent);
                                                      finish();
                                                      // finishAffinity also closes the other activities in
                                                      // this task, so Back from the home screen cannot
                                                      // return to login.
                                                      finishAffinity();
                                                  }
                                              }else {
                                                  if (progressDialog.isShowing())
                                                      progressDialog.dismiss();

                                                  // The server's failure message doubles as a signal:
                                                  // if it matches HomeData.versionText, the user is
                                                  // told to update rather than shown the message.
                                                  if (response.body().getMessage().equalsIgnoreCase(HomeData.versionText))
                                                  {
                                                      AppupdateDialog();
                                                  }else {
                                                      Dialogs.AlertDialogs(Login_act.this,"Information",response.body().getMessage());
                                                }
                                              }
                                          }catch (Exception e){
                                              e.printStackTrace();
                                              Dialogs.AlertDialogs(Login_act.this,"Information !!","No Status from Server");
                                              if (progressDialog.isShowing())
                                                  progressDialog.dismiss();
                                          }
                                       }
                                       else {
                                           Dialogs.AlertDialogs(Login_act.this,"Information !!","Failed to Connect Server");
                                           if (progressDialog.isShowing())
                                               progressDialog.dismiss();
                                       }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {
                                    Log.d("sdaSDQ",t.getMessage() + "  " + t.getLocalizedMessage());
                                    progressDialog.dismiss();
                                    // A timeout gets its own message, and every other transport
                                    // failure shares the generic connect error.
                                    if (t instanceof SocketTimeoutException) {
                                        Dialogs.AlertDialogs(Login_act.this,"Information","Time out ");
                                    } else {
                                        Dialogs.AlertDialogs(Login_act.this,"Information","Failed to Connect Server");
                                    }
                                }
                            });


                        } else {
                            NetworkNotAvail();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Drop already uploaded records that were not updated today
        dbAdapter.open();
        // substr keeps the first ten characters of the stored stamp, so a date with a time part is
        // compared by day only against today's yyyy-MM-dd. A row with upload_flag Y stamped on any
        // earlier day is deleted, while one stamped today stays.
        dbAdapter.deleteTableData("NEW_PHYSICAL_VERFICATION", "upload_flag='Y' and substr(updatede_date, 1, 10)!='" +
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "'");
        dbAdapter.deleteTableData("IOT_SCANNEDDATA", "upload_flag='Y' and substr(updatede_date, 1, 10)!='" +
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "'");
        dbAdapter.close();
    }

    /**
     * Posts the new-password JSON as a string body. It runs only after the OTP step, since it uses
     * apiInterface and progressDialog from Check_Login.
     */
    private void PasswordPost(JSONObject jsonObject) {

        if (HomeData.isNetworkAvailable(this)){
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            apiInterface.PVCChangePasswordPost(jsonObject.toString()).enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()){
                        // On success, the untitled AlertDialogs takes its non-"pwd" branch. Its OK
                        // button leaves this screen for the next activity, while a false status
                        // only shows the server message.
                        if (response.body().getStatus()){
                            AlertDialogs("", response.body().getMessage());
                        }else {
                            Dialogs.AlertDialogs(Login_act.this, "",response.body().getMessage());
                        }
                    }else {
                        Dialogs.AlertDialogs(Login_act.this, "","Failed to Connect server");
                    }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Dialogs.AlertDialogs(Login_act.this, "Information","failed");
                }
            });
        }else{
            Dialogs.AlertDialogs(this, "Information","No network Available!");
        }
    }

    /**
     * Asks the server for an OTP for the given id. A good reply stores the OTP and id for the next
     * two steps and shows the OTP entry row.
     */
    private void changePassword(String UserNameStr) {


        if (HomeData.isNetworkAvailable(this)) {
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContentView(setCustomeLayout("Loading..."));
            apiInterface.PVCChangePassword(UserNameStr,HomeData.sAppVersion,HomeData.sDeviceId).enqueue(new retrofit2.Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.isSuccessful()){
                        try {
                            if (response.body().getStatus()){

                                // The id is stored only after a good reply, so a failed request
                                // leaves any earlier usernamePost and serverOtp in place.
                                usernamePost=UserNameStr;
                                // The text form of the reply data must parse as a JSON object with
                                // an "OTP" key. Otherwise the JSONException falls into the catch
                                // and shows "No Status from Server".
                                JSONObject jsonObject=new JSONObject(response.body().getData().toString());
                                serverOtp=jsonObject.getString("OTP");
                                otp_cv.setVisibility(View.VISIBLE);
                                otp_ll.setVisibility(View.VISIBLE);
                                login_rl.setVisibility(View.GONE);


                            }else {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                if (response.body().getMessage().equalsIgnoreCase(HomeData.versionText))
                                {
                                    AppupdateDialog();
                                }else {
                                    Dialogs.AlertDialogs(Login_act.this,"Information",response.body().getMessage());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Dialogs.AlertDialogs(Login_act.this,"Information !!","No Status from Server");
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    }
                    else {
                        Dialogs.AlertDialogs(Login_act.this,"Information !!","Failed to Connect Server");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    if (t instanceof SocketTimeoutException) {
                        Dialogs.AlertDialogs(Login_act.this,"Information","Time out ");
                    } else {
                        Dialogs.AlertDialogs(Login_act.this,"Information","Failed to Connect Server");
                    }
                }
            });


        }else{
            NetworkNotAvail();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared offline message for the login and OTP requests. PasswordPost shows its own message
     * instead.
     */
    public void NetworkNotAvail() {
        Dialogs.AlertDialogs(this, "Inforamtion!!", "Network Not Available, Please try Again!!");
    }

    /**
     * Inflates with a null parent because the view becomes a dialog's whole content. Each call
     * builds a new view, so the text set here does not leak into later dialogs.
     */
    public View setCustomeLayout(String message) {
        View layout = LayoutInflater.from(this).inflate(R.layout.my_progress, null);
        TextView message_textView = (TextView) layout.findViewById(R.id.textView1);
        message_textView.setText(message);
        return layout;
    }
    /**
     * Gathers the listed permissions that are not yet granted. If any are missing it asks for them
     * all at once and returns, and setup then continues in onRequestPermissionsResult. If none are
     * missing it calls Check_Login directly.
     */
    private void requestPermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.INTERNET))
            permissionsNeeded.add("InterNet");
        if (!addPermission(permissionsList, Manifest.permission.READ_PHONE_STATE))
            permissionsNeeded.add("Read State");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE))
            permissionsNeeded.add("Access network state");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_WIFI_STATE))
            permissionsNeeded.add("Access wifi state");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write enternal Contacts");
        // Both branches issue the same request. In either case the method returns before
        // Check_Login, so setup waits for the user's answer.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                String message = "You need to grant access to " + permissionsNeeded.get(0);
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                try {
                    ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }
        Check_Login();
    }

    /**
     * Checks only five permissions, each starting as granted. Only results returned for this
     * request overwrite them, so a permission that was already held, or never asked for, passes.
     * Setup runs only when all five end up granted; otherwise only a toast is shown and the screen
     * stays without handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.INTERNET, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_NETWORK_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Assumes permissions and grantResults are the same length and in the same order,
                // pairing each name with its result.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ) {
                    Check_Login();
                } else {
                    Toast.makeText(Login_act.this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    /**
     * Adds a permission to the list only when it is not granted. It returns false only when it is
     * missing and the system says no rationale is needed. Returning true means it is either
     * granted or needs a rationale.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    /**
     * Not cancelable, so the only way out is OK, which hands off to HomeData.UpadateVersion. The
     * themed builder is used only on Lollipop and later.
     */
    public void AppupdateDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setCancelable(false);
        builder.setTitle("Information").setMessage("Please Update New Version").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeData.UpadateVersion(Login_act.this);
            }
        })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Lets other screens reuse the reader created here. It may be null, as noted on the field.
     */
    public static BarcodeReader getBarcodeObject() {
        return barcodeReader;
    }

    /**
     * The title is never displayed. It only picks what OK does: "pwd" (any case) requests an OTP
     * for the static UserName, while any other title reloads device details and opens the next
     * screen.
     */
    public void AlertDialogs(String title, String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);
        TextView message_textView = (TextView) dialog.findViewById(R.id.message_textView);
        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
        message_textView.setText(msg);

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (title.equalsIgnoreCase("pwd")){
                    changePassword(UserName.trim());
                }else {
                    HomeData.readDeviceDetails(Login_act.this);
                    // Starts the next screen by an implicit action string rather than a class.
                    // finishAffinity then closes this task's activities.
                    Intent intent = new Intent("android.intent.action.Pvc_act");
                    startActivity(intent);
                    finishAffinity();
                }
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }
    /**
     * Returns true when the start date is before or equal to the end date; for example, two
     * identical strings give true and a later start gives false. Any parse failure or other
     * exception returns false.
     */
    public static boolean IsDateValid(String startDate, String endDate, SimpleDateFormat simpleDateFormat) {
        try {
            Date sDate = simpleDateFormat.parse(startDate);
            Date eDate = simpleDateFormat.parse(endDate);

            return sDate.before(eDate) || eDate.equals(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
