package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

public class UpdateService {
    private static final String TAG = "UpdateService";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Context context;

    public UpdateService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // Queues the download with DownloadManager; the file goes to the public Downloads dir as <name>.apk.
    public void download(String url, String name) {
        if (url == null || url.trim().isEmpty()) {
            Log.e(TAG, "No download url");
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            Log.e(TAG, "DownloadManager unavailable");
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.trim()));
            request.setTitle(name);
            request.setMimeType(APK_MIME_TYPE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".apk");
            manager.enqueue(request);
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            Log.e(TAG, "Cannot download " + url, e);
        }
    }
}
