/*
 * Builds a Retrofit client for the live or the test server, chosen by Constants.isOnline, and
 * appends a slash to the base URL. Scalars is registered before Gson, so String bodies are read as
 * plain text rather than parsed as JSON. RxJava2 call adapters are added as well.
 */
package Server;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class APIClient {

    /**
     * Every call builds a new client from the current Constants values, so a test that sets
     * Constants.url_test first reaches its own server.
     */
    public static Retrofit getClient() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl((Constants.isOnline ? Constants.url_Live : Constants.url_test) + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // callbacks on the main thread, as Retrofit delivers them on a device
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
