/*
 * Creates the activity's RemoteConfigViewModel through Koin when the lazy in MainActivity is first
 * read. It resolves the class at call time and passes the stored owner supplier so Koin can reach
 * the activity's ViewModelStore.
 */
package com.ralderio.statussaver.statusdownload.Activities;

import androidx.activity.ComponentActivity;

import app.ads.facebook.AppUtils;
import app.viewmodel.RemoteConfigViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyInitializer extends Lambda implements Function0 {

    public final ComponentActivity activity;
    public final Function0 owner;

    @Override
    public Object invoke() {
        KClass clazz = Reflection.getOrCreateKotlinClass(RemoteConfigViewModel.class);
        return AppUtils.getViewModel(AppUtils.getKoin(activity), null, null, owner, clazz, null);
    }

    /**
     * Only activity and owner are kept. The qualifier, parameters and extraProperties arguments
     * are not stored, and invoke passes null in their places.
     */
    public ViewModelLazyInitializer(ComponentActivity activity, Qualifier qualifier, Function0 parameters, Function0 owner, Function0 extraProperties) {
        super(0);
        this.activity = activity;
        this.owner = owner;
    }

}
