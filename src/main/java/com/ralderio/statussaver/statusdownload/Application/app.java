/*
 * Application start-up: it initializes the Audience Network SDK, then starts Koin globally with
 * the Android context and a module built from AppModule. When the Koin logger is at INFO level,
 * module loading is timed and the total definition count is logged. Finally it creates eager
 * instances.
 */
package com.ralderio.statussaver.statusdownload.Application;

import androidx.multidex.MultiDexApplication;

import app.di.AppModule;
import app.ads.facebook.AppUtils;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

public final class app extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        // start Koin with the Android context and the app module
        GlobalContext koinContext = GlobalContext.INSTANCE;
        synchronized (koinContext) {
            KoinApplication koinApp = KoinApplication.init();
            // Registered globally before any module is loaded, so the same KoinApplication
            // receives the modules below.
            koinContext.register(koinApp);
            Level level = Level.INFO;

            KoinExtKt.androidContext(koinApp, this);

            Module appModule = AppUtils.module(false, false, new AppModule(this), 3);
            List list = AppUtils.listOf(appModule);

            // Both branches load the same module list; this one also measures and logs the load.
            if (koinApp.getKoin().getLogger().isAt(level)) {
                double started = AppUtils.measureDuration(() -> {
                    koinApp.getKoin().loadModules(list, false);
                    return Unit.INSTANCE;
                });
                int definitionCount = 0;
                Iterable scopeDefinitions = koinApp.getKoin().getScopeRegistry().getScopeDefinitions().values();

                for (Object element : scopeDefinitions) {
                    // Sums definitions across every scope definition. For example, scopes holding
                    // 3 and 4 definitions log "loaded 7 definitions - " followed by the measured
                    // milliseconds.
                    definitionCount += ((ScopeDefinition) element).getDefinitions().size();
                }

                Logger infoLogger = koinApp.getKoin().getLogger();
                String msg = "loaded " + definitionCount + " definitions - " + started + " ms";
                infoLogger.log(level, msg);
            } else {
                koinApp.getKoin().loadModules(list, false);
            }

            // Runs after loading, so eager instances see every loaded definition.
            koinApp.createEagerInstances();
        }
    }
}
