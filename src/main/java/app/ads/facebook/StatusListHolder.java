/*
 * Holds one status list shared by every instance through static fields. Reads and writes go
 * through one lock, which guards the swap of the reference, not the list's contents.
 */
package app.ads.facebook;

import app.model.ImagesModel;

import java.util.ArrayList;

public final class StatusListHolder {
    public static ArrayList<ImagesModel> statusList;
    public static final Object lock = new Object();

    public final ArrayList<ImagesModel> getStatusList() {
        ArrayList<ImagesModel> arrayList;
        synchronized (lock) {
            arrayList = statusList;
        }
        return arrayList;
    }

    public final void setStatusList(ArrayList<ImagesModel> arrayList) {
        synchronized (lock) {
            statusList = arrayList;
        }
    }
}
