package com.ralderio.statussaver.statusdownload.Application;

import androidx.multidex.MultiDexApplication;

import app.di.AppModule;
import app.ads.facebook.AppUtils;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

import u.c.c.e.a;
import u.c.c.i.c;

/**
 * Starts the ad network and Koin once per process, before any activity asks Koin for a dependency.
 */
public final class app extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        // start Koin with the Android context and the app module
        a koinContext = a.b;
        // The lock makes starting Koin and registering it in the global context happen as one
        // step.
        synchronized (koinContext) {
            u.c.c.b_2 koinApp = u.c.c.b_2.b();
            koinContext.a(koinApp);
            c logger = koinApp.a_4.b;
            u.c.c.i.b_2 level = u.c.c.i.b_2.INFO;
            if (logger.c(level)) {
                c infoLogger = koinApp.a_4.b;
                String msg = "[init] declare Android Context";
                infoLogger.b(level, msg);
            }

            u.c.c.a koin = koinApp.a_4;
            u.c.a.a.a.b_2 androidContextModule = new u.c.a.a.a.b_2(this);
            // The Android context module is loaded first, so definitions in AppModule can use the
            // context.
            u.c.c.a.b(koin, AppUtils.listOf(AppUtils.module(false, false, androidContextModule, 3)), false, 2);

            u.c.c.j.a appModule = AppUtils.module(false, false, new AppModule(this), 3);
            List list = AppUtils.listOf(appModule);

            // Both branches load the same module list; when INFO logging is on, the load is also
            // timed and the number of definitions is logged.
            if (koinApp.a_4.b.c(level)) {
                double started = AppUtils.measureDuration(new u.c.c.c(koinApp, list));
                int definitionCount = 0;
                Iterable scopeDefinitions = koinApp.a_4.a.a.values();

                for (Object element : scopeDefinitions) {
                    definitionCount += ((u.c.c.n.b_2) element).c.size();
                }

                c infoLogger = koinApp.a_4.b;
                String msg = "loaded " + definitionCount + " definitions - " + started + " ms";
                infoLogger.b(level, msg);
            } else {
                u.c.c.a.b(koinApp.a_4, list, false, 2);
            }

            // Runs only after every module has been loaded.
            koinApp.a();
        }
    }
}
