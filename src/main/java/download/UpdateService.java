/*
 * Hands one download to the system DownloadManager: url is saved in the public Downloads folder as
 * name plus .apk, for example app-2.0.apk. The download is titled name, its notification stays
 * after completion, and the returned download id is not kept.
 */
package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统下载管理器下载新版本安装包到下载目录
 */
public class UpdateService {
    private final Context context;

    public UpdateService(Context context) {
        this.context = context;
    }

    public void download(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
