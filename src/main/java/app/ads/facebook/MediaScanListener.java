/*
 * Completion handler for media scans that does nothing. Its single shared instance lets callers
 * request a scan without reacting to the resulting path or URI.
 */
package app.ads.facebook;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    public MediaScanListener() {
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
    }
}
