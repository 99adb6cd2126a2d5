/*
 * Looks up manifest values through the PackageManager; a meta-data lookup that fails or finds
 * nothing gives null rather than throwing.
 */
package metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's manifest: a meta-data value (null when absent), the label, the icon and the
 * download address (meta-data DOWNLOAD_URL).
 */
public class MetaDataReader {

    public static String getMetaData(Context context, String key) {
        try {
            // GET_META_DATA is needed, or metaData comes back null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                // toString turns number or boolean meta-data into text too.
                return value == null ? null : value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppName(Context context) {
        // loadLabel resolves a label given as a string resource.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getAppIcon(Context context) {
        // The icon's resource id, 0 when the manifest sets none.
        return context.getApplicationInfo().icon;
    }

    public static String getDownloadUrl(Context context) {
        return getMetaData(context, "DOWNLOAD_URL");
    }
}
