/*
 * Receives broadcasts and takes no action for any intent delivered to it.
 */
package com.ralderio.statussaver.statusdownload.Firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FireBaseBroadcastReceiver extends BroadcastReceiver{


    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
