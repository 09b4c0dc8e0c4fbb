/*
 * Downloads an XML programme guide for one connection, stores its programmes in the app database,
 * and reports progress as broadcasts. loadEpg picks the route. Plain and portal URLs are streamed
 * and parsed directly in fetchEpg. URLs containing .gz pass through downloadAndParse,
 * extractGzipAsync and parseEpgFile, and each stage starts the next from its onPostExecute. Every
 * method shares static state: context and connection_info, set by loadEpg, plus file_name,
 * isRunning and the status handler. loadEpg must therefore run before any other entry point, and a
 * second concurrent load would overwrite the same fields.
 */
package app.defaults;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import app.data.dao.AppDatabase;
import app.prefs.DeviceUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EpgDownloader{

    public static final String TAG = "EpgDownloaderparser";
    /**
     * Read only by parseEpgFile's follow-up task, which bulk-inserts a non-empty list and then
     * clears it and sets it to null.
     */
    public static ArrayList<EPGModel> epg_list;
    /**
     * Assigned by loadEpg and read by sendStatus, the parse tasks and every database call, so it
     * must be set before any broadcast is sent.
     */
    public static Context context;
    /**
     * Its uid tags every inserted row and selects the old rows deleted before each parse; it also
     * supplies the credentials for portal requests.
     */
    public static ConnectionInfoModel connection_info;
    /**
     * Last path segment of the gzip URL. The download task writes it and its onPostExecute reads
     * it back to locate the saved file.
     */
    public static String file_name;
    /**
     * True from the start of a download or parse until the last stage of that route finishes;
     * volatile so writes made on background threads are visible to other threads.
     */
    public static volatile boolean isRunning = false;
    /**
     * Created lazily by saveUpdateDate and reused on later calls.
     */
    public static Calendar calendar;
    /**
     * Built when the class loads, with no explicit Looper, so it posts to the looper of the thread
     * that first initialises the class.
     */
    public static final Handler handler = new Handler();
    /**
     * Current repeating running broadcast, kept in a field so sendStatus can cancel it.
     */
    public static Runnable statusRunnable;

    /**
     * Stores the context and connection statically, then chooses the import route. Portal
     * connections post credentials to the domain's xmltv.php endpoint; other connections use their
     * own EPG URL.
     */
    public static void loadEpg(ConnectionInfoModel connection, Context con) {


        // Both are stored before the null check because sendStatus and every later stage read
        // these static fields rather than parameters.
        context = con;
        connection_info = connection;

        if (context == null || connection == null){

           sendStatus("failed");
            return;
        }

        try {

            Log.e(TAG, "onHandleIntent: load epg");

            if (connection_info != null) {

                if (connection_info.getType().equals("portal")){

                    String url = connection_info.getDomain_url() + "/xmltv.php?";
                    AppUtils.log("fetch1231_Epg123_url_123_",String.valueOf(url));
                    // 11111: the credentials are posted as form data
                    fetchEpg(url, 11111);

                } else {

                    String url = connection_info.getEpg_url();

                    // Any URL that contains .gz anywhere, such as guide.xml.gz, is saved to a file
                    // and decompressed before parsing; every other URL is parsed straight from the
                    // HTTP stream.
                    if (url.contains(".gz")){

                        downloadAndParse(url);

                    } else {
                        // Any code other than 11111 makes fetchEpg send a plain GET.
                        fetchEpg(url, 11011);
                    }
                }
            }

        } catch (Exception e) {
            // Exceptions raised here, such as from a connection with a null type or EPG URL, are
            // only logged and no status broadcast is sent.
            Log.e(TAG, "onHandleIntent: catch:" + e.getMessage());
        }
    }


    /**
     * Requests the guide on a thread-pool AsyncTask and parses the body as it arrives, inserting
     * each programme when its closing tag is reached. Failures are broadcast from the background
     * thread and recorded in failed, so onPostExecute reports completed only after a clean parse.
     */
    @SuppressLint("StaticFieldLeak")
    public static void fetchEpg(String url, int req_method) {

        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

            // Set on every failure path so onPostExecute does not send completed after failed has
            // already been broadcast.
            private boolean failed;

            @Override
            public Void doInBackground(Void... voids) {

                // parser.getName() is null on TEXT events, but tag_name is compared only in the
                // START_TAG and END_TAG cases, where it holds the element name.
                String tag_name = "";
                EPGModel epg = null;

                try {

                    Log.e(TAG, "doInBackground: reqmethod:" + req_method);
                    AppUtils.log("fetch1231_epg1234_ssssss",String.valueOf(url));
                    XmlPullParserFactory pullParserFactory;
                    pullParserFactory = XmlPullParserFactory.newInstance();
                    XmlPullParser parser = pullParserFactory.newPullParser();

                        // A null URL, or one without http, skips the request and falls through to
                        // the failed broadcast below.
                        if (url != null && url.contains("http")) {
                            Request.Builder builder = new Request.Builder();
                            builder.url(url);

                            if (req_method == 11111) {
                                builder.post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", connection_info.getUsername()).addFormDataPart("password", connection_info.getPassword()).build());
                            } else {
                                builder.get();
                            }

                            Request request = builder.build();
                            // Three-minute connect, read and write timeouts; in OkHttp the read
                            // timeout limits each wait for data, not the whole body.
                            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES).writeTimeout(3L, TimeUnit.MINUTES).build();
                            // execute() blocks this background thread until the response headers
                            // arrive; a network error throws IOException, which the catch below
                            // handles.
                            Response response = client.newCall(request).execute();

                            if (response.body() != null) {

                                int req_code = response.code();
                                // Only 200 and 401 are accepted. Any other code, or a null body,
                                // reaches the failed broadcast below.
                                if (req_code == 200 || req_code == 401) {

                                    if (req_code == 401) {

                                        // On 401 the same builder is reused as a GET with the
                                        // credentials appended as query parameters, for example
                                        // .../xmltv.php?username=u&password=p. A retry that does
                                        // not return 200 fails at once.
                                        builder.url(url + "username=" + connection_info.getUsername() + "&password=" + connection_info.getPassword());
                                        builder.get();
                                        Request request2 = builder.build();
                                        OkHttpClient client2 = new OkHttpClient.Builder().connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES).writeTimeout(3L, TimeUnit.MINUTES).build();
                                        response = client2.newCall(request2).execute();

                                        if (response.code() != 200 || response.body() == null) {
                                            failed = true;
                                            sendStatus("failed");
                                            return null;
                                        }

                                    }

                                    // The parser reads from the response body stream as each event
                                    // is requested.
                                    parser.setInput(response.body().byteStream(), "UTF-8");
                                    int parserEventType = parser.getEventType();
                                    String lastName = "";

                                    // running starts the repeating broadcast in sendStatus;
                                    // isRunning is set only once a usable response has arrived.
                                    sendStatus("running");
                                    isRunning = true;
                                    // Old rows for this connection are deleted only after a usable
                                    // response, so a failed request leaves the previous guide in
                                    // place.
                                    AppDatabase.getInstance(context).deleteEpg(connection_info.getUid());

                                    // One pass over the events. A programme START_TAG opens a new
                                    // EPGModel, TEXT keeps the latest text, a title or desc
                                    // END_TAG copies that text in, and a programme END_TAG stores
                                    // the row.
                                    while (parserEventType != XmlPullParser.END_DOCUMENT) {

                                        tag_name = parser.getName();

                                        switch (parserEventType) {

                                            case XmlPullParser.START_TAG:

                                                if (tag_name.equalsIgnoreCase("programme")) {

                                                    epg = new EPGModel();
                                                    epg.setConnection_id(connection_info.getUid());
                                                    // DeviceUtils.parseEpgTime converts the start and
                                                    // stop attributes into the long times stored on the
                                                    // row.
                                                    epg.setStart_time(DeviceUtils.parseEpgTime(parser.getAttributeValue(null, "start")));
                                                    epg.setEnd_time(DeviceUtils.parseEpgTime(parser.getAttributeValue(null, "stop")));
                                                    Log.e(TAG, "doInBackground: setEpg_channel_id:" + parser.getAttributeValue(null, "channel"));
                                                    epg.setEpg_channel_id(parser.getAttributeValue(null, "channel"));
                                                }

                                                break;

                                            case XmlPullParser.TEXT:

                                                // Every text event overwrites lastName, including
                                                // whitespace between elements, so title and desc
                                                // take the text that directly precedes their closing
                                                // tag.
                                                lastName = parser.getText();

                                                break;

                                            case XmlPullParser.END_TAG:

                                                if (tag_name.equalsIgnoreCase("programme")) {

                                                    if (epg != null) {

                                                        // The table must hold at least one row before
                                                        // getLastEpg is asked for the previous entry.
                                                        if (AppDatabase.getInstance(context).getAllEpg().size() > 0) {

                                                            EPGModel data = AppDatabase.getInstance(context).getLastEpg();


                                                            // When the previous stored row has the same channel
                                                            // and its end differs from this programme's start, a
                                                            // filler row covers the gap. For example, a previous
                                                            // end of 1000 and a new start of 1600 give a
                                                            // placeholder from 1000 to 1600.
                                                            if (data.getEpg_channel_id().equals(epg.getEpg_channel_id()) && (data.getEnd_time() != epg.getStart_time())) {

                                                                EPGModel epgModel = createPlaceholderEpg(data.getEpg_channel_id(), data.getEnd_time(), epg.getStart_time());

                                                                AppDatabase.getInstance(context).insertEpg(epgModel);

                                                            }
                                                        }

                                                        // Inserted after any filler row, so a gap row always
                                                        // precedes the programme that closes it.
                                                        AppDatabase.getInstance(context).insertEpg(epg);
                                                    }

                                                } else if (tag_name.equalsIgnoreCase("title")) {
                                                    // A title or desc closing tag that appears before
                                                    // the first programme is ignored because epg is
                                                    // still null.
                                                    if (epg != null){
                                                        epg.setProgramme_title(lastName);
                                                    }

                                                } else if (tag_name.equalsIgnoreCase("desc")) {
                                                    if (epg != null){
                                                        epg.setProgramme_desc(lastName);
                                                    }

                                                }

                                                break;
                                        }

                                        // next() moves to the following event; reaching
                                        // END_DOCUMENT ends the loop and returns with failed still
                                        // false.
                                        parserEventType = parser.next();
                                    }


                                    return null;

                                }
                            }

                        }

                        failed = true;
                        sendStatus("failed");


                        return null;

                } catch (XmlPullParserException e) {
                    AppUtils.log("epg1234_eee111",String.valueOf(e));
                    e.printStackTrace();
                } catch (IOException e) {
                    AppUtils.log("epg1234_eee2222",String.valueOf(e));
                    e.printStackTrace();
                }

                failed = true;
                sendStatus("failed");

                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread. Failures were already broadcast from doInBackground, so
                // only success is reported here.
                isRunning = false;
                if (!failed) {
                    sendStatus("completed");
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The update date is saved as the task starts, before any request is made.
                recordUpdateDate();
            }
        };

        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Downloads the gzip file into the app's files directory on a background thread, and its
     * onPostExecute hands the saved file to extractArchive. Any exception marks the task failed,
     * and the failure is broadcast on the main thread.
     */
    public static void downloadAndParse(String url) {

        Log.e(TAG, "downloadandparse: url:" + url);

        AsyncTask<File, File, File> asyncTask = new AsyncTask<File, File, File>() {

            private boolean failed;

            private void onProgress(String p) {

            }

            @Override
            public File doInBackground(File... files) {

                try {

                    // isRunning is raised as the download starts, before any extraction or parsing
                    // stage.
                    isRunning = true;

                    URL url1 = new URL(url);
                    // This connection is opened only to read the content length for the
                    // percentage; the data itself comes from the separate openStream() call below.
                    URLConnection conection = url1.openConnection();
                    conection.connect();

                    int lenghtOfFile = conection.getContentLength();

                    InputStream input = new BufferedInputStream(url1.openStream(), 8192);

                    String dirPath = MyApplication.getContext().getFilesDir().getAbsolutePath();
                    Log.e(TAG, "doInBackground: dirPath :" + dirPath);

                    File dir = new File(dirPath);

                    if (!dir.exists()) {
                        dir.mkdir();
                    }

                    file_name = Uri.parse(url1.toString()).getLastPathSegment();
                    Log.e(TAG, "doInBackground: file_name :" + file_name);

                    File apkFileDelete = new File(dir + "/" + file_name);

                    // Deleting first makes exists() false below, so the stream opens in truncate
                    // mode instead of appending to an older copy.
                    if (apkFileDelete.exists() && !apkFileDelete.isDirectory()) {
                        apkFileDelete.delete();
                    }

                    File apkFile1 = new File(dir + "/" + file_name);

                    Log.e(TAG, "doInBackground: file_name :" + file_name);
                    Log.e(TAG, "doInBackground: apkFile1: :" + apkFile1.getAbsolutePath());

                    OutputStream output = new FileOutputStream(apkFile1.getAbsolutePath(), (apkFile1).exists());

                    byte data[] = new byte[1024];

                    long total = 0;


                    int count;
                    while ((count = input.read(data)) != -1) {

                        total += count;
                        // Percentage of the reported length; for example, 512 of 2048 bytes gives
                        // 25. A length of zero throws ArithmeticException, which the catch turns
                        // into a failure.
                        int per = (int) (total * 100 / lenghtOfFile);

                        Log.e(TAG, "doInBackground: downloading" + per);

                        onProgress(String.valueOf(per));

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();

                    return null;

                } catch (Exception e) {
                    // Any exception, such as a malformed URL or a write error, sets failed so
                    // onPostExecute broadcasts the failure instead of extracting.
                    failed = true;
                    Log.e("Error: ", e.getMessage());
                }

                return null;
            }


            @Override
            public void onPostExecute(File file) {

                super.onPostExecute(file);
                isRunning = false;

                // The failure is broadcast here on the main thread; isRunning has already been
                // cleared above.
                if (failed) {
                    sendStatus("failed");
                    return;
                }

                String dirPath = MyApplication.getContext().getFilesDir().getAbsolutePath();
                Log.e(TAG, "doInBackground: dirPath :" + dirPath);

                File dir = new File(dirPath);

                if (!dir.exists()) {
                    dir.mkdir();
                }

                Log.e(TAG, "doInBackground: file_name :" + file_name);

                String extractFile = dirPath;
                File apkFile1 = new File(dir + "/" + file_name);

                // If the file is missing or is a directory, nothing more happens and no further
                // status is broadcast.
                if (apkFile1.exists() && !apkFile1.isDirectory()) {

                    // path is the files directory itself, so the decompressed file lands beside
                    // the archive.
                    extractArchive(apkFile1, extractFile, file_name);
                }

            }
        };

        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Delegates to extractGzipAsync, so every archive is treated as gzip.
     */
    public static void extractArchive(File file, String path, String fileName) {
        extractGzipAsync(file, path, fileName);
    }

    public static void extractGzipAsync(File file, String path, String fileName) {

        // The output name drops every .gz in the file name; for example, guide.xml.gz becomes
        // guide.xml in the same directory.
        File extractedFile = new File(path + "/" + fileName.replace(".gz", ""));

        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            private boolean failed;

            @Override
            public Void doInBackground(Void... voids) {

                try {

                    // isRunning stays true on success because parsing follows; only the failure
                    // branch in onPostExecute clears it.
                    isRunning = true;

                    // decompressGzip opens the target with a truncating FileOutputStream, so an
                    // existing output file is overwritten either way.
                    if (!extractedFile.exists()) {
                        extractedFile.createNewFile();
                    }

                    Log.e(TAG, "doInBackground: ewee :" + extractedFile.getAbsolutePath());

                    decompressGzip(file.getAbsolutePath(), extractedFile.getAbsolutePath());

                } catch (IOException e) {
                    // Only IOException is caught here; it sets failed for onPostExecute.
                    failed = true;
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                Log.e(TAG, "onPostExecute: called");
                if (failed) {
                    isRunning = false;
                    sendStatus("failed");
                    return;
                }
                // The toast and importFile run on the main thread, and importFile starts the parse
                // on another background task.
                Toast.makeText(context, "Successfully extracted", Toast.LENGTH_SHORT).show();

                importFile(extractedFile);
            }

        };

        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Delegates to parseEpgFile.
     */
    public static void importFile(File file) {
        parseEpgFile(file);
    }

    /**
     * Parses the extracted file with the same event loop as fetchEpg, inserting rows one by one.
     * Its onPostExecute then chains a second task that flushes epg_list, clears isRunning and
     * broadcasts completed.
     */
    @SuppressLint("StaticFieldLeak")
    public static void parseEpgFile(File file) {

        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                try {

                    isRunning = true;
                    EPGModel epg = null;

                    String tag_name = "";

                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    XmlPullParser parser = factory.newPullParser();
                    parser.setInput(new FileInputStream(file), "UTF-8");

                    int parserEventType = parser.getEventType();
                    String     lastName = "";

                    // epg_list is reset to an empty list before parsing; the follow-up task
                    // inserts whatever it holds.
                    epg_list = new ArrayList<>();
                    // Existing rows for this connection are removed before the running broadcast,
                    // so they are gone even if parsing later fails.
                    AppDatabase.getInstance(context).deleteEpg(connection_info.getUid());

                    sendStatus("running");

                    while (parserEventType != XmlPullParser.END_DOCUMENT) {

                        tag_name = parser.getName();

                        switch (parserEventType) {

                            case XmlPullParser.START_TAG:

                                if (tag_name.equalsIgnoreCase("programme")) {

                                    epg = new EPGModel();
                                    epg.setConnection_id(connection_info.getUid());
                                    epg.setStart_time(DeviceUtils.parseEpgTime(parser.getAttributeValue(null, "start")));
                                    epg.setEnd_time(DeviceUtils.parseEpgTime(parser.getAttributeValue(null, "stop")));

                                    Log.e(TAG, "doInBackground: setEpg_channel_id:" + parser.getAttributeValue(null, "channel"));

                                    epg.setEpg_channel_id(parser.getAttributeValue(null, "channel"));

                                }

                                break;

                            case XmlPullParser.TEXT:

                                lastName = parser.getText();

                                break;

                            case XmlPullParser.END_TAG:

                                if (tag_name.equalsIgnoreCase("programme")) {

                                    if (epg != null) {

                                        Log.e(TAG, "doInBackground: epg_list.size() :" + epg_list.size());

                                        if (AppDatabase.getInstance(context).getAllEpg().size() > 0) {

                                            Log.e(TAG, "doInBackground: inside if 1");

                                            EPGModel data = AppDatabase.getInstance(context).getLastEpg();

                                            // Same gap rule as fetchEpg: when both rows share a
                                            // channel, a filler row spans from the previous end to
                                            // this start.
                                            if (data.getEpg_channel_id().equals(epg.getEpg_channel_id()) && (data.getEnd_time() != epg.getStart_time())) {

                                                Log.e(TAG, "doInBackground: inside if 2");

                                                AppDatabase.getInstance(context).insertEpg(createPlaceholderEpg(data.getEpg_channel_id(), data.getEnd_time(), epg.getStart_time()));

                                            }
                                        }

                                        Log.e(TAG, "doInBackground: outside   1");

                                        AppDatabase.getInstance(context).insertEpg(epg);
                                    }

                                } else if (tag_name.equalsIgnoreCase("title")) {
                                    if (epg != null){
                                        epg.setProgramme_title(lastName);
                                    }

                                } else if (tag_name.equalsIgnoreCase("desc")) {
                                    if (epg != null){
                                        epg.setProgramme_desc(lastName);
                                    }

                                }

                                break;
                        }

                        parserEventType = parser.next();
                    }

                    return null;

                } catch (XmlPullParserException e) {
                    AppUtils.log("epg1234_eee111",String.valueOf(e));
                    e.printStackTrace();
                } catch (IOException e) {
                    AppUtils.log("epg1234_eee2222",String.valueOf(e));
                    e.printStackTrace();
                }

                // Reached only after a parse or read exception; the failure broadcast also cancels
                // the repeating running status.
                sendStatus("failed");
                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // A second task runs the list insert off the main thread, and its onPostExecute is
                // where the gzip route is declared finished.
                @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask2 = new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {


                        // A null or empty list skips the bulk insert.
                        if (epg_list != null && !epg_list.isEmpty()) {
                            AppDatabase.getInstance(context).insertEpgList(epg_list);
                            epg_list.clear();
                            epg_list = null;
                        }

                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // On the gzip route, isRunning is cleared only here.
                        isRunning = false;
                        sendStatus("completed");
                    }
                };

                asyncTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Records the date as parsing begins, after download and extraction have finished.
                recordUpdateDate();
            }
        };

        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Broadcasts an intent with action EPGSERVICE and the status in the extra named status, using
     * the stored context. running adds a one-second repeat of the same broadcast, completed or
     * failed cancel it, and any other string is sent once.
     */
    public static void sendStatus(String status) {

        Log.e(TAG, "sendBroadcast: status:"+status);

        Intent intent = new Intent();
        intent.setAction("EPGSERVICE");
        intent.putExtra("status", status);
        context.sendBroadcast(intent);

        if (status.equalsIgnoreCase("running")){

            // repeats the broadcast every second until the task completes or fails
            statusRunnable = new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent();
                    intent.setAction("EPGSERVICE");
                    intent.putExtra("status", status);
                    context.sendBroadcast(intent);

                    handler.postDelayed(statusRunnable, 1000);
                }
            };
            // The first repeat fires one second after the immediate broadcast; status is captured
            // from this call, so every repeat carries the same value.
            handler.postDelayed(statusRunnable, 1000);
        }

        if (status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("failed")){

            // Removes pending posts of the runnable currently held in statusRunnable.
            handler.removeCallbacks(statusRunnable);
        }
    }

    /**
     * Delegates to saveUpdateDate.
     */
    public static void recordUpdateDate() {
        saveUpdateDate();
    }

    /**
     * Stores the current day in preferences as a two-digit day, abbreviated month name and
     * four-digit year separated by dashes.
     */
    public static void saveUpdateDate() {

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.setTimeInMillis(System.currentTimeMillis());

        String date = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));

        Log.e(TAG, "onFinish: date:" + date);
        MyApplication.getInstance().getPrefManager().setEpgUpdateDate(date);



    }

    /**
     * Builds a filler row that starts at the previous programme's end and ends at the next
     * programme's start. It carries the fixed title No Programme Found., no description, and the
     * current connection uid.
     */
    public static EPGModel createPlaceholderEpg(String channelId, long end_time, long start) {
        EPGModel epg = new EPGModel();
        epg.setConnection_id(connection_info.getUid());
        epg.setStart_time(end_time);
        epg.setEnd_time(start);
        epg.setProgramme_title("No Programme Found.");
        epg.setEpg_channel_id(channelId);
        return epg;
    }

    /**
     * Streams the gzip file into newFile in 1 KB chunks. Corrupt gzip data throws IOException to
     * the caller.
     */
    public static void decompressGzip(String gzipFile, String newFile) throws IOException {
        Log.e(TAG, "deCompressGZipFile: called");
        FileInputStream fis = new FileInputStream(gzipFile);
        GZIPInputStream gis = new GZIPInputStream(fis);
        FileOutputStream fos = new FileOutputStream(newFile);
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 at the end of the compressed data, which ends the loop.
        while ((len = gis.read(buffer)) > 0) {
            fos.write(buffer, 0, len);
        }
        //close resources
        fos.close();
        gis.close();
    }

}
