/*
 * Supplies Koin with a ViewModelOwner taken from the fragment's host activity, not the fragment
 * itself. A fragment resolving a view model this way works against the activity's ViewModelStore.
 */
package com.ralderio.statussaver.statusdownload.Fragments;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class FragmentStoreOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run while it is attached.
        ComponentActivity storeOwner = fragment.requireActivity();
        FragmentActivity fragmentOwner = fragment.requireActivity();
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new ViewModelOwner(viewModelStore, fragmentOwner);
    }

    public FragmentStoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
