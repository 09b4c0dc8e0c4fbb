/*
 * Downloads a URL with a GET request and returns the body as text, or null on any failure, logging
 * the exception message under TAG.
 */
package app.prefs;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpFetcher {
    public static final String TAG = "g";

    /**
     * Read text from an InputStream.
     */
    private String readStream(InputStream stream) {
        // Reads line by line and adds '\n' after each line. A body without a final newline gains
        // one, and "\r\n" endings become "\n". A read error returns null, and the stream is closed
        // in the finally block either way.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder result = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Fetches a text resource via HTTP.
     *
     * @param url to fetch
     * @return String or null on error
     */
    public String fetchText(String url) {
        // Every exception is caught, so the result stays null on failure.
        // HttpURLConnection.getInputStream throws for status codes of 400 or more, so those
        // responses also return null.
        String result = null;
        HttpURLConnection urlConnection = null;
        try {
            URL fetchUrl = new URL(url);
            urlConnection = (HttpURLConnection) fetchUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            result = readStream(in);
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return result;
    }

}
