// Stand-in for FirebaseRemoteConfig.setConfigSettingsAsync's step (not served by any registry), under the minified
// name the app calls: stores the settings in the fetch handler's metadata.
package b.f.d.z;

import java.util.concurrent.Callable;

public final class a implements Callable<Void> {
    private final k remoteConfig;
    private final p_2 settings;

    public a(k remoteConfig, p_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.f.i.c.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
