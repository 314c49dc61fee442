/*
 * Holds the app dependencies and a LiveData of RemoteAdSettings, which RemoteConfigListener fills
 * once its task succeeds.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppDependencies;

import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import p.q.b.g;

public final class RemoteConfigViewModel extends ViewModel {
    public AppDependencies repository;
    /**
     * Holds no value until the first setValue.
     */
    public MutableLiveData<RemoteAdSettings> remoteAdSettingsLiveData;

    public RemoteConfigViewModel(AppDependencies appDependencies) {
        g.e(appDependencies, "repo");
        this.repository = appDependencies;
        this.remoteAdSettingsLiveData = new MutableLiveData<>();
    }
}
