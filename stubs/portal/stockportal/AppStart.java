/*
 * The start: runs the stock portal replacement (StockPortal) on 127.0.0.1, points the app's
 * Server.Constants at it and opens the app's start, Login_act, under Robolectric (its host),
 * then prints what the screen shows. Run by the README's start command.
 */
package stockportal;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlavan.seedap.depoverification.Login_act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import Server.Constants;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StockPortal portal = StockPortal.start(Integer.getInteger("portal.port", 0), "stubs/portal/portal-data.json");
        try {
            Constants.url_test = portal.baseUrl();
            System.out.println("Stock portal replacement at " + portal.baseUrl());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
            Login_act login = Robolectric.buildActivity(Login_act.class).setup().get();
            System.out.println("Login_act shows:");
            print(login.getWindow().getDecorView());
        } finally {
            portal.stop();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
