// Minified name of TedPermission's isGranted (stand-in, see com.gun0912.tedpermission.TedPermission).
package b.g.a;

import android.content.Context;

import com.gun0912.tedpermission.TedPermission;

public final class j {
    private j() {
    }

    public static boolean b(Context context, String... permissions) {
        return TedPermission.isGranted(context, permissions);
    }
}
