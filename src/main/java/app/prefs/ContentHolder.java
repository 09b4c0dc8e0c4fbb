/*
 * Downloads a file from an HTTP(S) URL into device storage. It serves two cases: an app package
 * shown with a progress dialog and then handed to the package installer, or a stream recording
 * written without any UI. Construction starts the whole flow: the URL is checked, storage write
 * permission is checked or requested, and the host Activity must pass the permission answer back
 * through onPermissionsResult. For an m3u8 recording, PlaylistFetcher reads the playlist, follows
 * a master playlist to its highest-bandwidth variant, and queues one FileDownloadTask per media
 * segment, each appending to the same .mp4 file. Both inner tasks read and change the outer url,
 * fileName, segments, task and dialog.
 */
package app.prefs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import app.defaults.AppUtils;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SplashActivity;
import com.teskalabs.cvio.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance drives one download, so a caller keeps the reference only to forward permission
 * results or to cancel.
 */
public class ContentHolder {
    /**
     * Lines of the most recently fetched playlist. It is null except in playlist recording, and a
     * non-null value makes FileDownloadTask keep and append to an existing output file instead of
     * deleting it.
     */
    public List<String> segments;
    public int statusCode = 0;
    public String url;
    public Context context;
    public boolean isApk;
    public String fileName;
    public Dialog dialog;
    /**
     * Called when the user declines the permission retry, when a non-recording download fails, or
     * when a task is cancelled.
     */
    public DialogListeners.OnCancelListener cancelListener;
    public boolean isRecording;
    public static final String LOG_TAG = "DownloadFileFromServer_";
    public static String KEY_TAG = "#EXT-X-KEY";
    /**
     * Holds the most recently started task; each playlist segment replaces it, and cancelDownload
     * acts only on the task held here.
     */
    public FileDownloadTask task;
    /**
     * Attribute searched for in master playlist lines, as in BANDWIDTH=1280000.
     */
    public static final String BANDWIDTH_TAG = "BANDWIDTH";
    /**
     * Must match the request code the host Activity passes to onPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;
    public static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public ContentHolder(Context context, String url, boolean isRecording, String fileName, int statusCode,
                         DialogListeners.OnCancelListener cancelListener, boolean isApk) {
        this.context = context;
        this.url = url;
        this.isApk = isApk;
        this.isRecording = isRecording;
        this.fileName = fileName;
        this.statusCode = statusCode;
        this.cancelListener = cancelListener;
        validateAndStart();
    }

    /**
     * contains() rather than startsWith() is used, so the scheme may appear anywhere in the
     * string.
     */
    private void validateAndStart() {
        AppUtils.log("app1234_status", String.valueOf(url));
        if (context != null && url != null && !url.equalsIgnoreCase("") && (url.contains("http://") || url.contains("https://"))) {
            checkPermissions();
        }
    }

    /**
     * Also reached from the retry dialog after a denial, so a further denial shows that dialog
     * again.
     */
    private void checkPermissions() {
        if (isPermissionMissing()) {
            requestMissingPermissions();
        } else {
            AppUtils.log("Else", "Else");
            proceedDownload();
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so nothing is reported missing
     * there.
     */
    private boolean isPermissionMissing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException here. The
     * answer arrives later in the Activity's callback, not in this method.
     */
    private void requestMissingPermissions() {
        List<String> missingPermissions = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = (Activity) context;
            activity.requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * There are three paths. An m3u8 recording goes through PlaylistFetcher. Other recordings
     * download directly with no progress views. Non-recording downloads wait for the dialog's
     * onStart to supply the progress bar and text.
     */
    public void proceedDownload() {
        if (isRecording) {
            if (url != null && url.contains("m3u8")) {
                startPlaylistDownload();
            } else {
                startDownloadTask(null, null);
            }
        } else {
            dialog = DialogUtils.showDownloadDialog(context, new DialogListeners.ProgressListener() {
                @Override
                public void onDialogCancel(Dialog dialog) {
                    cancelDownload();
                }

                @Override
                public void onStart(Dialog dialog, ProgressBar progressBar, TextView progressText) {
                    startDownload(ContentHolder.this, progressBar, progressText);
                }
            });
        }
    }

    /**
     * Each call builds a new task and overwrites task; execute passes url as the only argument to
     * doInBackground.
     */
    private void startDownloadTask(ProgressBar progressBar, TextView progressText) {
        AppUtils.log("app1234_1111", String.valueOf(url));
        task = new FileDownloadTask(context, progressBar, progressText);
        task.execute(url);
    }

    /**
     * Example: with fileName "news" and news.mp4 already in the recording folder, the name becomes
     * news_<millis>.mp4; otherwise it becomes news.mp4. The fresh segments list switches
     * FileDownloadTask into append mode.
     */
    private void startPlaylistDownload() {
        if (new File(MyApplication.getInstance().getPrefManager().getRecordingPath() + "/" + fileName + ".mp4").exists()) {
            fileName = fileName + "_" + System.currentTimeMillis();
        } else {
            fileName = fileName;
        }
        fileName = fileName + ".mp4";
        segments = new ArrayList<>();
        new PlaylistFetcher().execute();
    }

    /**
     * Only a running task is cancelled; a pending or finished one is left alone. cancel(true) also
     * interrupts the background thread.
     */
    public void cancelDownload() {
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }

    /**
     * An empty grantResults (request interrupted) does nothing. On the first denied entry, a
     * question dialog offers a retry or reports cancellation, and the method stops.
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.showQuestionDialog(context, context.getString(com.maxconnect.iptv.player.R.string.str_storage_permission_needed), new DialogListeners.SimpleListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            retryPermissionCheck(ContentHolder.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                        }
                    });
                    return;
                }
                // Runs once per granted entry; with the single permission in PERMISSIONS that is
                // at most once.
                proceedDownload();
            }
        }
    }

    /**
     * Cancels the download once millis have elapsed; the 20-second tick only logs. For a recording
     * this ends the capture, since onCancelled reports the recording as completed.
     */
    private void startTimeout(long millis) {

        CountDownTimer timer = new CountDownTimer(millis, 20000) {
            public void onTick(long millisUntilFinished) {
                AppUtils.log("app1234_onTick", String.valueOf(millisUntilFinished));
            }

            public void onFinish() {
                AppUtils.log("app1234_onFinish", "onFinish");
                cancelDownload();
            }
        };
        timer.start();
    }

    private void installApk(File filename) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context,
                    "com.maxconnect.iptv.player.provider", filename);
            AppUtils.log("update123_", String.valueOf(apkUri));
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ((Activity) context).startActivityForResult(intent, SplashActivity.REQUEST_CODE_INSTALL);
        } else {
            Uri apkUri = Uri.fromFile(filename);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }


    /**
     * An inner class, so it reads and writes the outer url, fileName, isRecording, isApk, segments
     * and dialog. Its outcome is kept in the result field (1 for success, 0 for failure) because
     * the return value is always null.
     */
    @SuppressLint("StaticFieldLeak")
    public class FileDownloadTask extends AsyncTask<String, String, String> {
        public ProgressBar progressBar;
        public String fileName;
        public int result = 0;
        public OutputStream outputStream;
        public TextView progressText;
        public Context context;
        public File outputFile;
        public int bytesRead;
        public String appFolder;


        public FileDownloadTask(Context context, ProgressBar progressBar, TextView progressText) {
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.context = context;
            // Default download folder: a single level under external storage, named after the app.
            appFolder = "/" + context.getString(R.string.app_name);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public String doInBackground(String... url) {
            if (!isCancelled()) {
                try {
                    URL fileUrl = new URL(url[0]);
                    HttpURLConnection connection = (HttpURLConnection) fileUrl.openConnection();
                    connection.connect();
                    int status = connection.getResponseCode();
                    AppUtils.log("app1234_status", String.valueOf(status));
                    // Only a 301 redirect is followed, and only once. The Location header is
                    // resolved against the original URL and the body is read from that address
                    // through a second connection, while the length is taken from the first
                    // response.
                    if (status == 200 || status == 301) {
                        if (status == 301) fileUrl = new URL(fileUrl, connection.getHeaderField("Location"));
                        int lengthOfFile = connection.getContentLength();
                        InputStream input = new BufferedInputStream(fileUrl.openStream(), 8192);
                        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + appFolder;
                        // Recordings use the prepared outer fileName and the configured recording
                        // folder. Otherwise the name is the URL's last path segment; for example,
                        // a URL ending in /update/app-v2 gives app-v2.apk when isApk is set.
                        if (isRecording) {
                            fileName = ContentHolder.this.fileName;
                            dir = MyApplication.getInstance().getPrefManager().getRecordingPath();
                        } else {
                            String encodeFileUrl = Uri.parse(fileUrl.toString()).getLastPathSegment();
                            fileName = encodeFileUrl + (isApk ? ".apk" : "");
                        }
                        AppUtils.log("app1234_getPath", new File(dir).getAbsolutePath());
                        File dirFile = new File(dir);
                        AppUtils.log("app1234_dirFile.exists()", String.valueOf(dirFile.exists()));
                        // mkdir creates only the last directory level; if a parent is missing it
                        // returns false and opening the file fails later.
                        if (!dirFile.exists()) {
                            AppUtils.log("app1234_createFile", String.valueOf(dirFile.mkdir()));
                        }

                        AppUtils.log("app1234_file_name", String.valueOf(fileName));

                        // A path containing "emulated" is treated as primary shared storage and
                        // written through File. Any other folder is written through the Storage
                        // Access Framework tree URI saved in preferences.
                        if (new File(dir).getAbsolutePath().contains("emulated")) {
                            outputFile = new File(dirFile + "/" + fileName);
                            // A single-file download replaces an existing file, while playlist
                            // segments keep it. The stream then opens in append mode whenever the
                            // file exists, so each segment is added to the end.
                            if (segments == null && outputFile.exists() && !outputFile.isDirectory()) {
                                outputFile.delete();
                            }
                            outputFile = new File(dirFile + "/" + fileName);
                            outputStream = new FileOutputStream(outputFile.getAbsolutePath(), outputFile.exists());
                        } else {
                            String uriString = MyApplication.getInstance().getPrefManager().getExternalStorageUrl();
                            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(uriString));
                            AppUtils.log("app1234_document", String.valueOf(document));
                            if (document != null) {
                                try {
                                    // The document is created with an MPEG-TS MIME type whatever
                                    // the download kind. A failure here is only logged and leaves
                                    // outputStream null, which the next check turns into result 0.
                                    DocumentFile apkFile = document.createFile("video/MP2T", fileName);
                                    AppUtils.log("app1234_apkFile", String.valueOf(apkFile));
                                    if (apkFile != null) {
                                        outputStream = context.getContentResolver().openOutputStream(apkFile.getUri());
                                    }
                                } catch (Exception e) {
                                    AppUtils.log("app1234_ee1111", String.valueOf(e));
                                }
                            }
                        }
                        AppUtils.log("app1234_outputStream", String.valueOf(outputStream));
                        if (outputStream == null) {
                            result = 0;
                            return null;
                        }

                        byte data[] = new byte[1024];

                        long total = 0;

                        // The loop also stops on cancellation, after which Android calls
                        // onCancelled instead of onPostExecute.
                        while (!isCancelled() && (bytesRead = input.read(data)) != -1) {
                            total += bytesRead;
                            // Example: 512000 of 1024000 bytes gives (512000*100)/1024000 = 50,
                            // sent as "50"; the product is a long, so large files do not overflow.
                            // An unknown length (-1) sends "", which switches the bar to
                            // indeterminate.
                            if (lengthOfFile != -1) {
                                publishProgress("" + (int) ((total * 100) / lengthOfFile));
                            } else {
                                publishProgress("");
                            }
                            outputStream.write(data, 0, bytesRead);
                        }
                        // Reached both at end of data and after cancellation, so a cancelled
                        // recording keeps the bytes written so far.
                        outputStream.flush();
                        outputStream.close();
                        input.close();
                        result = 1;
                    } else {
                        result = 0;
                    }
                } catch (Exception e) {
                    result = 0;
                    AppUtils.log("app1234_Error:", String.valueOf(e));
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (progressBar != null)
                progressBar.setProgress(0);
            if (progressText != null)
                progressText.setText(" 0%");
            if (isRecording) {
                Toast.makeText(context, context.getString(com.maxconnect.iptv.player.R.string.dialog_recoding_started), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onProgressUpdate(String... progress) {
            if (context != null) {
                if (!progress[0].equalsIgnoreCase("")) {
                    if (progressBar != null)
                        progressBar.setProgress(Integer.parseInt(progress[0]));
                    if (progressText != null) try {
                        progressText.setText(Integer.parseInt(progress[0]) + "%");
                    } catch (Exception e) {

                    }
                } else {
                    if (progressBar != null && progressText != null) {
                        progressBar.setIndeterminate(true);
                        progressText.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onPostExecute(String unused) {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (context != null && !isRecording) {
                AppUtils.log("app1234_response_result:", String.valueOf(result));
                if (result == 1) {
                    installDownloadedFile(ContentHolder.this, outputFile);
                } else {
                    AppUtils.log("app1234_elseee:", "elseee");
                    AppUtils.log("app1234_onCancelUpdateListener", String.valueOf(cancelListener));
                    Toast.makeText(context, context.getString(com.maxconnect.iptv.player.R.string.str_error_unknown), Toast.LENGTH_LONG).show();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }
        }

        @Override
        public void onCancelled(String s) {
            if (context != null && cancelListener != null) {
                cancelListener.onCancel();
            }

            if (context != null && isRecording) {
                Toast.makeText(context, context.getString(com.maxconnect.iptv.player.R.string.dialog_recording_completed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static entry points that forward to the given instance's private methods.
     */
    public static void installDownloadedFile(ContentHolder contentHolder, File file) {
        contentHolder.installApk(file);
    }

    public static void startDownload(ContentHolder contentHolder, ProgressBar progressBar, TextView progressText) {
        contentHolder.startDownloadTask(progressBar, progressText);
    }

    public static void retryPermissionCheck(ContentHolder contentHolder) {
        contentHolder.checkPermissions();
    }

    /**
     * Returns the field itself, so callers see later additions and clears.
     */
    public static List getSegments(ContentHolder contentHolder) {
        return contentHolder.segments;
    }


    /**
     * Reads the playlist at the outer url into segments, line by line. If any line carries
     * BANDWIDTH, the playlist is treated as a master and the line after the highest bandwidth
     * value is followed.
     */
    @SuppressLint("StaticFieldLeak")
    public class PlaylistFetcher extends AsyncTask<String, Void, Boolean> {

        public boolean isMasterPlaylist = false;
        public URL playlistUrl;
        public long maxBandwidth = 0;
        /**
         * Index in segments of the variant URL to follow; it stays 0 if no bandwidth value parses.
         */
        public int bestIndex = 0;

        @Override
        public Boolean doInBackground(String... strings) {
            try {
                playlistUrl = new URL(url);
                BufferedReader br = new BufferedReader(new InputStreamReader(playlistUrl.openStream()));
                String strLine;
                // c is always the index of strLine in segments, because every line is added before
                // it is inspected.
                int c = 0;
                while ((strLine = br.readLine()) != null) {
                    segments.add(strLine);
                    if (strLine.contains(ContentHolder.BANDWIDTH_TAG)) {
                        isMasterPlaylist = true;
                    }
                    if (isMasterPlaylist) {
                        if (strLine.contains(ContentHolder.BANDWIDTH_TAG)) {
                            try {
                                // Example: for
                                // "#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=640x360", start
                                // lands just after "BANDWIDTH=" and end at the next comma, giving
                                // 1280000. With no comma after it, the value runs to the end of
                                // the line. lastIndexOf makes a line with several matches use the
                                // last one.
                                int end, start = strLine.lastIndexOf(ContentHolder.BANDWIDTH_TAG + "=") + ContentHolder.BANDWIDTH_TAG.length() + 1;
                                end = strLine.indexOf(",", start);
                                if (end < 0 || end < start) {
                                    end = strLine.length();
                                }
                                long bandwidth = Long.parseLong(strLine.substring(start, end));
                                maxBandwidth = Math.max(bandwidth, maxBandwidth);
                                // the stream URL follows the line carrying the highest bandwidth
                                if (maxBandwidth == bandwidth) {
                                    // On a tie the later variant wins, because equality reassigns
                                    // the index.
                                    bestIndex = c + 1;
                                }
                            } catch (NumberFormatException e) {
                                AppUtils.log(ContentHolder.LOG_TAG, "NumberFormatException" + e.getMessage());
                            }
                        }
                    }
                    c++;
                }
                // An IOException is only logged; the lines read so far stay in segments and still
                // decide the result.
                br.close();
            } catch (IOException e) {
                AppUtils.log(ContentHolder.LOG_TAG, "Exception");
                e.printStackTrace();
            }
            return isMasterPlaylist;
        }

        @Override
        public void onPostExecute(Boolean isMasterPlaylist) {

            if (this.isMasterPlaylist) {
                AppUtils.log(ContentHolder.LOG_TAG, "Found master playlist, fetching highest stream at Kb/s: " + (maxBandwidth / 1024));
                String playlistUrl = resolveUrl(url, (String) segments.get(bestIndex));
                if (playlistUrl != null) {
                    url = playlistUrl;
                    segments.clear();
                    new PlaylistFetcher().execute();
                    return;
                }
            }

            processSegments();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(context, context.getString(com.maxconnect.iptv.player.R.string.recording_fetching_url), Toast.LENGTH_LONG).show();
        }

        /**
         * Every non-blank line not starting with # is a media segment. Each one overwrites url and
         * queues a FileDownloadTask without progress views; AsyncTask.execute runs tasks one at a
         * time in submission order, so segments are appended in playlist order. Relative names
         * resolve against the current url, which by then is the previous segment's address.
         */
        private void processSegments() {
            for (int i = 0; i < segments.size(); i++) {
                String segment = ((String) segments.get(i)).trim();
                if (segment.length() > 0) {
                    if (!segment.startsWith("#")) {
                        if (!segment.startsWith("http")) {
                            String baseUrl = getBaseUrl(url);
                            url = baseUrl + segment;
                        } else {
                            url = segment;
                        }
                        startDownload(ContentHolder.this, null, null);
                    }
                }
            }
        }

        private String getBaseUrl(String strUrl) {
            return strUrl.substring(0, strUrl.lastIndexOf('/') + 1);
        }

        /**
         * Lines starting with http (including https) are returned unchanged; others are appended
         * to the directory part of baseUrl.
         */
        private String resolveUrl(String baseUrl, String url) {
            if (!url.startsWith("http")) {
                return getBaseUrl(baseUrl) + url;
            } else {
                return url;
            }
        }
    }
}
