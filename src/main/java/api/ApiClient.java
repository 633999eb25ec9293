package api;

import android.text.TextUtils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's one Retrofit client; its base URL is the setting api.base_url of app.properties. */
public final class ApiClient {
    private static ApiClient instance;
    private static Properties settings;
    private final MangaShipApi service;

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(setting("api.base_url"))
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks touch views: run them on the main thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(MangaShipApi.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public MangaShipApi getService() {
        return service;
    }

    /** A value of app.properties, the settings file shipped with the app (read once). */
    public static synchronized String setting(String name) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = ApiClient.class.getResourceAsStream("/app.properties")) {
                settings.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("app.properties", e);
            }
        }
        return System.getProperty(name, settings.getProperty(name));
    }

    /** Selected comment ids as the one value the delete endpoint takes: joined with ",". */
    public static String joinIds(List<String> ids) {
        return TextUtils.join(",", ids);
    }
}
