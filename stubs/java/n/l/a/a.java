// Minified name of AndroidX DocumentFile (f listFiles, c getType, d getUri); a thin wrapper that hands on to
// androidx.documentfile.provider.DocumentFile.
package n.l.a;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public class a {
    public final DocumentFile file;

    public a(DocumentFile file) {
        this.file = file;
    }

    public a[] f() {
        DocumentFile[] children = file.listFiles();
        a[] wrapped = new a[children.length];
        for (int i = 0; i < children.length; i++) {
            wrapped[i] = new a(children[i]);
        }
        return wrapped;
    }

    public String c() {
        return file.getType();
    }

    public Uri d() {
        return file.getUri();
    }

    public String getName() {
        return file.getName();
    }
}
