/*
 * Builds a Koin ViewModelOwner from an activity's ViewModelStore when invoked. This lets the lazy
 * view model read the store only at first use rather than at construction.
 */
package com.ralderio.statussaver.statusdownload.Activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final ComponentActivity owner;

    @Override
    public Object invoke() {
        ComponentActivity storeOwner = owner;
        // Read on each invoke, so the store the activity holds at that moment is used.
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new ViewModelOwner(viewModelStore, storeOwner);
    }

    public StoreOwnerProvider(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

}
