/*
 * Checks Login_act and HomePage_act against the StockPortal: sign-in outcomes, the forced version
 * update, the first-sign-in password change through an OTP, and the change-password link. It also
 * covers the database work Login_act does when it starts. Most tests sign in through the base
 * helper, then read the next started activity's intent or the newest dialog's text. The database
 * tests use DBAdapter directly before and after starting the login screen.
 */
package com.norlavan.seedap.depoverification;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import Database.DBAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void signInOpensTheHomePage() throws Exception {
        // The user ID is typed in lower case and still accepted.
        Login_act login = signIn("verifier1", "Verify@123");
        assertEquals(HomePage_act.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void signInRefusals() throws Exception {
        // Empty fields are refused with field errors. A wrong password reaches the portal, which
        // answers with a dialog, and no activity starts.
        Login_act login = signIn("", "x");
        assertEquals("Enter User ID", login.username.getError().toString());
        login = signIn("VERIFIER1", "");
        assertEquals("Enter Password", login.password.getError().toString());

        login = signIn("VERIFIER1", "wrong");
        assertTrue(dialogText().contains("Invalid Password"));
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void oldVersionIsAskedToUpdate() throws Exception {
        // Setting the installed versionCode to 0 makes the app older than the portal accepts, so
        // sign-in asks for an update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        signIn("VERIFIER1", "Verify@123");
        assertTrue(dialogText().contains("Please Update New Version"));
    }

    @Test
    public void firstSignInChangesThePasswordWithAnOtp() throws Exception {
        // A user still on the default password is sent into the change flow; OK on the dialog
        // requests an OTP, and otp_ll appears.
        Login_act login = signIn("NEWUSER2", "KOHINOOR");
        assertTrue(dialogText().contains("Please Change Your Password"));
        clickInDialog(R.id.ok_button);
        waitFor(() -> login.otp_ll.getVisibility() == View.VISIBLE);

        // Picks a six-digit value that is sure to differ from the portal's OTP, so the mismatch
        // path is tested.
        login.otp_et.setText("000000" .equals(login.serverOtp) ? "111111" : "000000");
        login.otp_submit_btn.performClick();
        assertEquals("Enter Valid OTP", login.otp_et.getError().toString());
        login.otp_et.setText(login.serverOtp);
        login.otp_submit_btn.performClick();
        assertEquals(View.VISIBLE, login.pwd_ll.getVisibility());

        // The fields are checked in order: empty new password, empty confirmation, mismatch, and
        // then the default password typed in lower case is refused.
        login.pwd_submit_btn.performClick();
        assertEquals("Enter Password", login.pwdEnter_et.getError().toString());
        login.pwdEnter_et.setText("kohinoor");
        login.pwd_submit_btn.performClick();
        assertEquals("Enter Password", login.pwdConfirm_et.getError().toString());
        login.pwdConfirm_et.setText("other");
        login.pwd_submit_btn.performClick();
        assertEquals("Password and Confirm Password Should be same", login.pwdConfirm_et.getError().toString());
        login.pwdConfirm_et.setText("kohinoor");
        login.pwd_submit_btn.performClick();
        assertEquals("Password Should not be KOHINOOR", login.pwdConfirm_et.getError().toString());

        login.pwdEnter_et.setText("Fresh@2026");
        login.pwdConfirm_et.setText("Fresh@2026");
        login.pwd_submit_btn.performClick();
        waitFor(() -> !login.progressDialog.isShowing());
        assertTrue(dialogText().contains("Password changed successfully"));
        clickInDialog(R.id.ok_button);
        // After the change the app starts an implicit intent whose action resolves through the
        // manifest to Pvc_act_New.
        Intent next = nextStarted(login);
        assertEquals("android.intent.action.Pvc_act", next.getAction());
        assertEquals(Pvc_act_New.class.getName(),
                login.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        // The old password no longer signs in, and the new one opens the home page.
        assertEquals(null, nextStarted(signIn("NEWUSER2", "KOHINOOR")));
        assertEquals(HomePage_act.class.getName(),
                nextStarted(signIn("NEWUSER2", "Fresh@2026")).getComponent().getClassName());
    }

    @Test
    public void changePasswordLinkAsksForTheUserFirst() throws Exception {
        Login_act login = open(Login_act.class);
        login.changepwd_tv.performClick();
        // The link shows the user-ID field. The portal refuses an unknown ID; a known one moves on
        // to the OTP step.
        assertEquals(View.VISIBLE, login.userName_ll.getVisibility());
        login.userNameOtp_et.setText("NOBODY");
        login.getOTP_btn.performClick();
        waitFor(() -> !login.progressDialog.isShowing());
        assertTrue(dialogText().contains("Invalid User ID"));
        login.userNameOtp_et.setText("VERIFIER1");
        login.getOTP_btn.performClick();
        waitFor(() -> login.otp_ll.getVisibility() == View.VISIBLE);
    }

    @Test
    public void startDropsUploadedRowsOfEarlierDays() {
        // The first start creates the database, so rows can be inserted before the second start.
        Robolectric.buildActivity(Login_act.class).setup();
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Each table gets three rows: uploaded on an earlier day, uploaded today, and pending from
        // the earlier day. Dates are formatted as yyyy-MM-dd HH:mm:ss.
        for (String[] row : new String[][]{{"OLD", "2020-01-01 10:00:00", "Y"}, {"TODAY", today, "Y"}, {"PENDING", "2020-01-01 10:00:00", "N"}}) {
            ContentValues cv = new ContentValues();
            cv.put("scanned_code", row[0]);
            cv.put("updatede_date", row[1]);
            cv.put("upload_flag", row[2]);
            db.insertTableData("NEW_PHYSICAL_VERFICATION", cv);
            db.insertTableData("IOT_SCANNEDDATA", cv);
        }
        db.close();
        // Starting again deletes only the rows that are both flagged Y and dated before today, so
        // TODAY and PENDING remain.
        Robolectric.buildActivity(Login_act.class).setup();
        db.open();
        assertEquals("PENDING,TODAY", String.join(",", db.getSingleColumnData(
                "select scanned_code from NEW_PHYSICAL_VERFICATION order by scanned_code")));
        db.open();
        assertEquals("PENDING,TODAY", String.join(",", db.getSingleColumnData(
                "select scanned_code from IOT_SCANNEDDATA order by scanned_code")));
    }

    @Test
    public void startRebuildsTheTablesOfEveryVersionThatAnOldDatabaseMissed() {
        // Writes a database at schema version 2 holding one table that lacks the newer columns.
        java.io.File file = RuntimeEnvironment.getApplication().getDatabasePath(DBAdapter.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table PHYSICAL_VERIFICATION(scanned_code VARCHAR(100))");
        old.setVersion(2);
        old.close();
        // Starting Login_act upgrades that database; the old table comes back with reatiler_code
        // among its columns.
        Robolectric.buildActivity(Login_act.class).setup();
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.getdata_adapter().rawQuery("select * from PHYSICAL_VERIFICATION", null);
        assertTrue(c.getColumnIndex("reatiler_code") >= 0);
        c.close();
        db.close();
    }

    @Test
    public void homePageOpensBothScreensAndBackReturnsToIt() throws Exception {
        HomePage_act home = open(HomePage_act.class);
        home.pvc_btn.performClick();
        assertEquals(Pvc_act_New.class.getName(), nextStarted(home).getComponent().getClassName());
        home.iot_btn.performClick();
        assertEquals(Iot_act.class.getName(), nextStarted(home).getComponent().getClassName());

        // On both screens, back asks before leaving. No stays and starts nothing; OK starts
        // HomePage_act.
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(Pvc_act_New.class, Iot_act.class)) {
            android.app.Activity act = open(screen);
            act.onBackPressed();
            assertTrue(dialogText().contains("Do you want to Go to Home Page?"));
            clickInDialog(R.id.No_btn);
            assertEquals(null, nextStarted(act));
            act.onBackPressed();
            clickInDialog(R.id.ok_button);
            assertEquals(HomePage_act.class.getName(), nextStarted(act).getComponent().getClassName());
        }
    }
}
