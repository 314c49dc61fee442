// Minified name of AndroidX's tree DocumentFile: new c(null, context, treeUri) is DocumentFile.fromTreeUri(context, treeUri).
package n.l.a;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public class c extends a {
    public c(a parent, Context context, Uri treeUri) {
        super(DocumentFile.fromTreeUri(context, treeUri));
    }
}
