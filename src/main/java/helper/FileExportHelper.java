package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.cynemex.ai11_1.net.CacheUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import metadata.MetaDataReader;

/**
 * Hands files and the app on to other apps with ACTION_SEND; files go through the manifest's
 * FileProvider (authority: package name + ".fileprovider", paths in res/xml/file_paths.xml).
 */
public class FileExportHelper {

    private static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static void sendFile(Context context, File file, String type, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shares the text file written at path.
     */
    public static void exportFile(Context context, String path) {
        sendFile(context, new File(path), "text/plain", "导出文件");
    }

    /**
     * Shares the app's name with its download address (the server's config, else the manifest's).
     */
    public static void shareWithUrl(Activity activity) {
        String url = CacheUtils.getLoginData().getConfig("app_download_url", MetaDataReader.getDownloadUrl(activity));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MetaDataReader.getAppName(activity) + "：" + url);
        activity.startActivity(Intent.createChooser(intent, "分享应用"));
    }

    /**
     * With no download address, shares the app's own package: it is first written to the app's
     * external files folder.
     */
    public static void shareWithoutUrl(Activity activity) {
        File apk = new File(activity.getExternalFilesDir(null), MetaDataReader.getAppName(activity) + ".apk");
        try (InputStream in = new FileInputStream(activity.getApplicationInfo().sourceDir);
             OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sendFile(activity, apk, "application/vnd.android.package-archive", "分享应用");
    }
}
