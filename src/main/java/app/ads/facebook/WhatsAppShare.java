/*
 * Helpers that send a file to a chosen messaging app and check whether a package is installed.
 * Both share methods build a SEND intent with the file as a stream extra and a wildcard type. They
 * then pick a target package by an int code: 1, 2, or any other value each map to one of three
 * packages. If that package is installed, the intent is restricted to it and shown in a chooser;
 * otherwise a toast says the app is missing.
 */
package app.ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import java.io.File;

public final class WhatsAppShare {
    public static boolean installed = false;
    public final String tag;

    /**
     * Returns whether packageName is installed, whatever the folder check finds. The location is
     * appended directly to the external storage root's absolute path. For example, a root of
     * /sdcard and a location of /X are checked as /sdcard/X, so the location needs its own leading
     * separator.
     */
    public static final boolean checkInstalledAndRemember(String whatsappStatusesLocation, Activity context, String str, String packageName) {
        p.q.b.g.e(whatsappStatusesLocation, "whatsappStatusesLocation");
        p.q.b.g.e(context, "context");
        p.q.b.g.e(str, "str");
        p.q.b.g.e(packageName, "package_name");
        boolean isPackageInstalled = isPackageInstalled(packageName, context);
        p.q.b.g.e(whatsappStatusesLocation, "whatsappStatusesLocation");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        p.q.b.g.d(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        // The location is saved under the key WhatsApp_ only when both the folder exists and the
        // package is installed.
        if (new File(externalStorageDirectory.getAbsolutePath() + whatsappStatusesLocation).exists() && isPackageInstalled) {
            PrefsManager prefsManager = PrefsManager.getInstance(context);
            try {
                // A failure while writing the preference is swallowed; the installed result is
                // still returned.
                prefsManager.prefs.edit().putString("WhatsApp_", whatsappStatusesLocation).apply();
            } catch (Exception e) {
            }
        }
        return isPackageInstalled;
    }

    /**
     * A package counts as installed when the package manager can look it up. Only the
     * name-not-found exception is caught, and it yields false.
     */
    public static final boolean isPackageInstalled(String url, Context context) {
        p.q.b.g.e(url, "url");
        p.q.b.g.e(context, "context");
        PackageManager packageManager = context.getPackageManager();
        p.q.b.g.d(packageManager, "context.getPackageManager()");
        try {
            packageManager.getPackageInfo(url, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shares through a content URI from this app's FileProvider authority, so the receiving app
     * reads the file through that URI rather than a raw path. The context must be a MainActivity,
     * because each branch casts it and a different type would throw.
     */
    public static final void shareFile(int i, File file, Context context) {
        p.q.b.g.e(file, "file");
        p.q.b.g.e(context, "context");
        Uri uri = FileProvider.getUriForFile(context, "com.ralderio.statussaver.statusdownload.provider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/octet-stream");
        intent.setType("*/*");
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Codes 1 and 2 select their own packages; every other code, including 0 or negative
        // values, falls into the else-if branch.
        if (i == 1) {
            Context mainActivity = (MainActivity) context;
            String str = "com.whatsapp";
            if (isPackageInstalled(str, mainActivity)) {
                intent.setPackage(str);
                // Returning after the launch means the toast appears only when the package is
                // missing.
                context.startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            Toast.makeText(context, "whatsapp is not installed in your device", 0).show();
        } else if (i != 2) {
            Context mainActivity2 = (MainActivity) context;
            String str2 = "com.gbwhatsapp";
            if (isPackageInstalled(str2, mainActivity2)) {
                intent.setPackage(str2);
                context.startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            Toast.makeText(context, "GBWhatsapp is not installed in your device", 0).show();
        } else {
            Context mainActivity3 = (MainActivity) context;
            String str3 = "com.whatsapp.w4b";
            if (isPackageInstalled(str3, mainActivity3)) {
                intent.setPackage(str3);
                context.startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            Toast.makeText(context, "WABusiness is not installed in your device", 0).show();
        }
    }

    /**
     * Routes by the same codes as shareFile, but the caller supplies the URI. Below API level 30
     * that URI is replaced by a FileProvider URI for file, so the passed uri is used only on level
     * 30 and above.
     */
    public static final void shareToApp(int i, File file, Context context, Uri uri) {
        p.q.b.g.e(file, "file");
        p.q.b.g.e(context, "context");
        if (Build.VERSION.SDK_INT < 30) {
            uri = FileProvider.getUriForFile(context, "com.ralderio.statussaver.statusdownload.provider", file);
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/octet-stream");
        intent.setType("*/*");
        intent.addFlags(1);
        // On API level 30 and above the uri argument is attached exactly as given.
        intent.putExtra("android.intent.extra.STREAM", uri);
        if (i == 1) {
            Context mainActivity = (MainActivity) context;
            String str = "com.whatsapp";
            if (isPackageInstalled(str, mainActivity)) {
                intent.setPackage(str);
                context.startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            Toast.makeText(context, "whatsapp is not installed in your device", 0).show();
        } else if (i != 2) {
            Context mainActivity2 = (MainActivity) context;
            String str2 = "com.gbwhatsapp";
            if (isPackageInstalled(str2, mainActivity2)) {
                intent.setPackage(str2);
                context.startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            Toast.makeText(context, "GBWhatsapp is not installed in your device", 0).show();
        } else {
            Context mainActivity3 = (MainActivity) context;
            String str3 = "com.whatsapp.w4b";
            if (isPackageInstalled(str3, mainActivity3)) {
                intent.setPackage(str3);
                context.startActivity(Intent.createChooser(intent, "send"));
                return;
            }
            Toast.makeText(context, "WABusiness is not installed in your device", 0).show();
        }
    }

    /**
     * The context argument is accepted, but only the fixed tag string is stored.
     */
    public WhatsAppShare(Context context) {
        p.q.b.g.e(context, "context");
        this.tag = "11STATUS";
    }
}
