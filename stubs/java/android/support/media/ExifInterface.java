// Shim for the support library's ExifInterface (com.android.support:exifinterface, which Picasso 2.71828 calls for
// file:// images and no registry here serves): hands straight on to AndroidX's ExifInterface, as the jetifier would.
package android.support.media;

public class ExifInterface extends androidx.exifinterface.media.ExifInterface {
    /**
     * Unlike the support class, no InputStream constructor.
     */
    public ExifInterface(String filename) throws java.io.IOException {
        super(filename);
    }
}
