package com.ralderio.statussaver.statusdownload;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.ImageAdapter;
import app.ads.facebook.PrefsManager;

/**
 * Test stand-in for the host's external-storage documents provider (com.android.externalstorage.documents): answers
 * DocumentsContract's document and children URIs over a folder of this machine, which stands for "primary:".
 * With the steps the status tests share: start the app with that tree granted, open a screen, lay files.
 */
public class StatusTree extends ContentProvider {
    /** The controller of the app start() started, for a test that stops and resumes it. */
    static ActivityController<MainActivity> controller;

    /** Serves root(), grants the four permissions, stores the granted tree "primary:Android/media", starts the app. */
    static MainActivity start() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = "android.permission.MANAGE_DOCUMENTS";
        // Registered before the app starts, because the stored tree URI below points at this
        // authority.
        Robolectric.buildContentProvider(StatusTree.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // commit() writes synchronously, so the tree URI is stored before startToMainMenu() reads
        // prefs.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("PERMISSION_11",
                DocumentsContract.buildTreeDocumentUri(info.authority, "primary:Android/media").toString()).commit();
        controller = AppHost.startToMainMenu();
        return controller.get();
    }

    /** Taps the main menu button with that label. */
    static void open(MainActivity activity, String label) throws InterruptedException {
        RecyclerView buttons = activity.findViewById(R.id.rv_main_buttons);
        // Only rows the RecyclerView has laid out are searched. A label with no such row clicks
        // nothing and raises no error, and every matching row is clicked.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (label.contentEquals(((TextView) button.findViewById(R.id.textView)).getText())) {
                button.performClick();
            }
        }
        idle();
    }

    /** Lets a load on the IO dispatcher finish and the main looper deliver it. */
    static void idle() throws InterruptedException {
        // Five rounds of 1 s of looper time plus 100 ms of real sleep, so work on other threads
        // can post its result back.
        for (int i = 0; i < 5; i++) {
            AppHost.idle(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** The folder that stands for "primary:", in the test's own cache folder. */
    static File root() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "primary");
    }

    /** The .Statuses folder of app ("com.whatsapp/WhatsApp"). */
    static File statuses(String app) {
        return new File(root(), "Android/media/" + app + "/Media/.Statuses");
    }

    static void install(MainActivity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Writes the named files (each holding its name) into dir. */
    static File lay(File dir, String... names) throws Exception {
        dir.mkdirs();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        return dir;
    }

    /** The screen added last over the main menu. */
    static Fragment top(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Throws IndexOutOfBoundsException when no fragment is added.
        return fragments.get(fragments.size() - 1);
    }

    /** The file names a status grid lists. */
    static List<String> listed(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        ((ImageAdapter) grid.getAdapter()).getFiles().forEach(file -> names.add(file.name.getName()));
        return names;
    }

    private static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // Everything up to the first colon is dropped: "primary:Android/media/x" gives
        // root()/Android/media/x. An id with no colon is used whole (indexOf -1 + 1 = 0).
        return new File(root(), id.substring(id.indexOf(':') + 1));
    }

    private static String mime(File file) {
        String name = file.getName();
        // "x.gif" gives "image/gif" and "y.jpg" gives "image/jpeg". A name with no dot gives
        // "image/" followed by the whole name.
        return file.isDirectory() ? Document.MIME_TYPE_DIR : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "image/" + name.substring(name.lastIndexOf('.') + 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // RowBuilder.add with a column name ignores columns that are not in the projection, so
        // callers get only the columns they asked for.
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = DocumentsContract.getDocumentId(uri);
        boolean children = uri.getLastPathSegment().equals("children");
        // A children query on a plain file gives no rows.
        File[] files = !children ? new File[]{file(uri)} : file(uri).isDirectory() ? file(uri).listFiles() : new File[0];
        // File sorts by path, so rows come in name order; the tests' expected lists depend on it.
        Arrays.sort(files);
        for (File file : files) {
            // A document query for a missing file gives an empty cursor, not an error.
            if (file.exists()) {
                // A child's id is the parent id + "/" + name, so ids stay "primary:"-relative
                // paths that file() resolves.
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, children ? id + "/" + file.getName() : id)
                        .add(Document.COLUMN_DISPLAY_NAME, file.getName()).add(Document.COLUMN_MIME_TYPE, mime(file))
                        .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always read-only, whatever mode asks for.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return mime(file(uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
