package com.norlavan.seedap.depoverification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import Server.Constants;
import stockportal.StockPortal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against a fresh stock portal replacement on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StockPortal portal;

    @Before
    public void startPortal() throws Exception {
        // Port 0 takes any free port. url_test must be set before a screen calls APIClient, which
        // reads it on every call.
        portal = StockPortal.start(0, "stubs/portal/portal-data.json");
        Constants.url_test = portal.baseUrl();
        // These flags are static and would otherwise keep a value set by an earlier test.
        HomeData.isHoneywell = false;
        HomeData.isCIPHER = false;
        // Granted up front so the screens' permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /** Idles the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 seconds. Each round runs what OkHttp callbacks
        // have posted to the main thread.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails here instead of returning
        // quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Login_act and signs in; returns the login screen (finished once signed in). */
    protected static Login_act signIn(String user, String password) throws InterruptedException {
        Login_act login = Robolectric.buildActivity(Login_act.class).setup().get();
        login.username.setText(user);
        login.password.setText(password);
        login.login_btn.performClick();
        // Returns even when sign-in fails; callers check the dialog or the next activity.
        waitFor(() -> !login.progressDialog.isShowing());
        return login;
    }

    protected static <T extends Activity> T open(Class<T> activity) {
        T act = Robolectric.buildActivity(activity).setup().get();
        idle();
        return act;
    }

    /** The next activity the given one started, opened as the app would open it. */
    protected static Intent nextStarted(Activity activity) {
        // Each call takes the intent off the queue, so a second call sees the next intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All the text that the latest dialog shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels appear. Texts come depth first, each
            // followed by a newline.
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Clicks the button with this id in the latest dialog. */
    protected static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Enters a code (and a bottle count) in the Manual dialog this button opens and submits it; returns the dialog. */
    protected static Dialog manual(View manualButton, String code, String count) {
        manualButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.manual_barcode_edt);
        // Fails at once if the dialog opened with the code field disabled.
        assertTrue(field.isEnabled());
        field.setText(code);
        dialog.<EditText>findViewById(R.id.manual_beer_no_of_bottles_edt).setText(count);
        clickInDialog(R.id.submit_manual_barcode);
        return dialog;
    }
}
