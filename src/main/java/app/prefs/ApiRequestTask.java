package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.maxconnect.iptv.player.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.defaults.AppUtils;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP call to the app's backend or to an Xtream Codes server. The callback gives the request body
 * (a multipart form) and the headers; its answer is handed to {@link ApiCallback#onResponse(String)} on the
 * background thread, then {@link ApiCallback#onSuccess()} or {@link ApiCallback#onError(String)} on the main thread.
 */
@SuppressLint("StaticFieldLeak")
public class ApiRequestTask extends AsyncTask<Void, Void, Integer> {

    /** Posts the callback's body (form data) to the url. */
    public static final int REQUEST_POST = 11111;
    /** Fetches the url with GET (playlists, EPG files). */
    public static final int REQUEST_GET = 11011;

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;

    public Context context;
    public int requestMethod;
    public String url;
    public HashMap<String, String> queryParams;
    public ApiCallback callback;
    public String errorMessage;

    public ApiRequestTask(Context context, int requestMethod, String url, HashMap<String, String> queryParams,
                          ApiCallback callback) {
        this.context = context;
        this.requestMethod = requestMethod;
        this.url = url;
        this.queryParams = queryParams;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        if (url == null || !url.startsWith("http")) {
            errorMessage = context.getString(R.string.str_error_invalid_url);
            return RESULT_ERROR;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            errorMessage = context.getString(R.string.str_error_invalid_url);
            return RESULT_ERROR;
        }
        if (queryParams != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
        }

        Request.Builder builder = new Request.Builder().url(httpUrl);
        HashMap<String, String> headers = callback != null ? callback.getHeaders() : null;
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = callback != null && requestMethod == REQUEST_POST ? callback.buildRequest() : null;
        if (body != null) {
            builder.post(body);
        } else {
            builder.get();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3L, TimeUnit.MINUTES)
                .readTimeout(3L, TimeUnit.MINUTES)
                .writeTimeout(3L, TimeUnit.MINUTES)
                .build();
        try (Response response = client.newCall(builder.build()).execute()) {
            AppUtils.log("api_request_status", response.code() + " " + httpUrl);
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful()) {
                errorMessage = response.code() >= 500
                        ? context.getString(R.string.str_error_internal_server_error)
                        : context.getString(R.string.str_error_request_failed, response.code());
                return RESULT_ERROR;
            }
            if (responseBody == null) {
                errorMessage = context.getString(R.string.str_error_internal_server_error);
                return RESULT_ERROR;
            }
            String text = responseBody.string();
            if (isCancelled()) {
                return RESULT_ERROR;
            }
            if (callback != null) {
                callback.onResponse(text);
            }
            return RESULT_SUCCESS;
        } catch (IOException e) {
            AppUtils.log("api_request_error", String.valueOf(e));
            errorMessage = context.getString(R.string.str_error_no_internet_connection);
            return RESULT_ERROR;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (callback == null) {
            return;
        }
        if (result != null && result == RESULT_SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onError(errorMessage);
        }
    }

    public interface ApiCallback {
        /** Before the call, on the main thread. */
        void onStart();

        /** The form to post; null fetches the url with GET. */
        RequestBody buildRequest();

        /** Extra request headers, or null. */
        HashMap<String, String> getHeaders();

        /** The answer's text, on the background thread. */
        void onResponse(String response);

        /** After a successful call, on the main thread. */
        void onSuccess();

        /** After a failed call, on the main thread. */
        void onError(String error);
    }
}
