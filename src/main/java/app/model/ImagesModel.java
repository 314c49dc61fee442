/*
 * A Serializable holder for a File, an Integer type and a Uri. equals and hashCode both use all
 * three fields, and a null field counts as equal to null and hashes to 0.
 */
package app.model;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

import p.q.b.g;

public final class ImagesModel implements Serializable {

    public Uri uri;

    public Integer type;

    public File name;

    public ImagesModel() {
        // 7 sets bits 1, 2 and 4. The name therefore becomes new File(""), the type becomes null,
        // and the uri is null as well.
        this(null, null, null, 7);
    }

    public ImagesModel(File file, Integer num, Uri uri) {
        // Only the name is checked. The type and the uri may be null.
        g.e(file, "name");
        this.name = file;
        this.type = num;
        this.uri = uri;
    }

    // Bit flags pick defaults for name and type; uri is always left null.
    public ImagesModel(File file, Integer num, Uri uri, int i) {
        this((i & 1) != 0 ? new File("") : file, (i & 2) != 0 ? null : num, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImagesModel) {
                ImagesModel imagesModel = (ImagesModel) obj;
                if (g.a(this.name, imagesModel.name) && g.a(this.type, imagesModel.type) && g.a(this.uri, imagesModel.uri)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        File file = this.name;
        int i = 0;
        // This follows the usual 31-multiplier chain. For example, a name hash of h, a type of 2
        // and a null uri give (h*31 + 2)*31 + 0.
        int hashCode = (file != null ? file.hashCode() : 0) * 31;
        Integer num = this.type;
        int intValue = (hashCode + (num != null ? num.intValue() : 0)) * 31;
        Uri uri = this.uri;
        if (uri != null) {
            i = uri.hashCode();
        }
        return intValue + i;
    }

    @Override
    public String toString() {
        // This produces text of the form ImagesModel(name=..., type=..., uri=...), and null fields
        // print as "null".
        StringBuilder o = new StringBuilder("ImagesModel(name=");
        o.append(this.name);
        o.append(", type=");
        o.append(this.type);
        o.append(", uri=");
        o.append(this.uri);
        o.append(")");
        return o.toString();
    }
}
