// Minified name of TedPermission (stand-in, see com.gun0912.tedpermission.TedPermission): c(context) is with(context),
// the builder's a_4 listener, b_4 permissions, c/d/e denied title, message and settings text, a() check.
package b.g.a;

import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

public final class c {
    private c() {
    }

    public static b_2 c(Context context) {
        return new b_2(context);
    }

    public static final class b_2 {
        private final Context context;
        public PermissionListener a_4;
        public String[] b_4 = new String[0];
        public String c;
        public String d;
        public String e;

        b_2(Context context) {
            this.context = context;
        }

        public void a() {
            TedPermission.check(context, a_4, b_4);
        }
    }
}
