package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks against what the platform has granted.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when the context is there and every permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context counts as not granted.
        if (context == null) {
            return false;
        }
        // With no permissions passed the loop is skipped and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
