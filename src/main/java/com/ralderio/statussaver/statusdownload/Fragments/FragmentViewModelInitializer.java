/*
 * Creates a RemoteConfigViewModel through Koin for a fragment when its lazy is first read. It
 * forwards the owner supplier, which in SplashFragment points at the host activity's
 * ViewModelStore.
 */
package com.ralderio.statussaver.statusdownload.Fragments;

import androidx.fragment.app.Fragment;

import app.ads.facebook.AppUtils;
import app.viewmodel.RemoteConfigViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

public final class FragmentViewModelInitializer extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Function0 owner;

    @Override
    public Object invoke() {
        KClass clazz = Reflection.getOrCreateKotlinClass(RemoteConfigViewModel.class);
        return AppUtils.getViewModelForFragment(fragment, null, null, owner, clazz, null);
    }

    /**
     * Only fragment and owner are kept. The other constructor arguments are not stored, and invoke
     * passes null in their places.
     */
    public FragmentViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters, Function0 owner, Function0 extraProperties) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

}
