/*
 * Handles completion of a remote-config task: when task.o() is true it parses the string that
 * repository.remoteData.a returns for the remote_topic resource into RemoteAdSettings with Gson
 * and publishes it on the view model's LiveData; otherwise it only logs.
 */
package app.viewmodel;

import android.app.Activity;
import android.util.Log;

import b.f.b.b.l.d;
import b.f.b.b.l.i;

import com.google.gson.Gson;

import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import p.q.b.g;

public final class RemoteConfigListener<TResult> implements d<Boolean> {
    public final RemoteConfigViewModel viewModel;
    public final Activity activity;

    @Override
    public final void a(i<Boolean> task) {
        g.e(task, "task");
        if (task.o()) {
            Log.d("REMOTECONFUG", "getSplashRemoteConfig: Task is successfull ");
            RemoteAdSettings remoteAdSettings = (RemoteAdSettings) new Gson().fromJson(viewModel.repository.remoteData.a(activity.getString(R.string.remote_topic)), RemoteAdSettings.class);
            // setValue asserts the main thread, so this callback has to be delivered there.
            viewModel.remoteAdSettingsLiveData.setValue(new Gson().fromJson(viewModel.repository.remoteData.a(activity.getString(R.string.remote_topic)), RemoteAdSettings.class));
        } else {
            Log.d("REMOTECONFUG", "getSplashRemoteConfig: Task is not successfull ");
        }
    }

    public RemoteConfigListener(RemoteConfigViewModel remoteConfigViewModel, Activity activity) {
        this.viewModel = remoteConfigViewModel;
        this.activity = activity;
    }
}
