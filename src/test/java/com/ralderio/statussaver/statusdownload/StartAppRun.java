package com.ralderio.statussaver.statusdownload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;

import translation.server.TranslationServer;

/**
 * The start command, not a test (Surefire's default includes skip its name): starts the app in the
 * Robolectric host, prints what the main menu shows and saves target/screenshots/main-menu.png.
 * The translation server stand-in runs at the address the translation_server_url setting names
 * while the app runs, so the chat translator can be used.
 * Run it with `mvn test -Dtest=StartAppRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {
    /**
     * Runs after every test here, a failing one too.
     */
    @After
    public void tearDown() {
        AppHost.stopKoin();
    }

    @Test
    public void start() throws Exception {
        URI address = URI.create(RuntimeEnvironment.getApplication().getString(R.string.translation_server_url));
        // The server binds only the port named in translation_server_url; a URL with no explicit
        // port gives getPort() -1.
        TranslationServer server = new TranslationServer(address.getPort()).start();
        System.out.println("Translation server: " + address.getHost() + ":" + address.getPort());
        // The finally stops the server even when run() throws, so the port is free for the next
        // run.
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        ActivityController<MainActivity> controller = AppHost.startToMainMenu();
        MainActivity activity = controller.get();
        System.out.println("Screen: " + AppHost.navScreen(activity).getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        // The size is the decor's laid-out size; createBitmap throws if either is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory (the project folder under
        // Maven).
        File png = new File("target/screenshots/main-menu.png");
        // FileOutputStream fails unless target/screenshots already exists.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        controller.pause().stop().destroy();
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so the printout is a flat list, not a tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
