/*
 * Builds the media lists the UI observes. Two loaders run as coroutines in the view model scope.
 * Each reads status media either through a granted document tree (API 30 and up) or a plain
 * directory listing (below 30). Each loader posts its result into imagesList or videosList from a
 * job completion handler. Loader and handler share the result through a Kotlin ObjectRef, so the
 * handler posts whatever the loader last stored, or an empty list if it never finished.
 * loadSavedStatuses lists the app's own saved files synchronously, and getRemoteAdSettings parses
 * ad settings on demand.
 */
package app.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;

import app.ads.facebook.AppUtils;
import app.ads.facebook.PrefsManager;
import app.ads.facebook.WhatsAppShare;
import app.core.AppDependencies;
import app.model.ImagesModel;

import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import p.q.b.g;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class StatusViewModel extends ViewModel {
    public Context context;
    public AppDependencies repository;
    /**
     * Filled by loadStatusImages with entries of type 2.
     */
    public final MutableLiveData<ArrayList<ImagesModel>> imagesList;
    /**
     * Filled by loadStatusVideos with entries of type 1.
     */
    public final MutableLiveData<ArrayList<ImagesModel>> videosList;
    /**
     * Filled by loadSavedStatuses with entries of type 3.
     */
    public final MutableLiveData<ArrayList<ImagesModel>> filesList;
    /**
     * Flags raised by the mark methods below; this class only ever writes TRUE to them.
     */
    public MutableLiveData<Boolean> imagesLoaded;
    public MutableLiveData<Boolean> videosLoaded;
    public MutableLiveData<Boolean> statusUpdated;

    /**
     * Lists the saved directory on the calling thread and posts matches to filesList; no coroutine
     * is launched, so a main-thread call does the disk listing there.
     */
    public final void loadSavedStatuses() {
        MutableLiveData<ArrayList<ImagesModel>> filesLiveData = this.filesList;
        AppDependencies appDependencies = this.repository;
        // getExternalFilesDir returns null when shared storage is unavailable, and String.valueOf
        // then makes the relative path "null", whose listing normally yields an empty result.
        File file = new File(String.valueOf(this.context.getExternalFilesDir("/New Status Saver/")));
        Objects.requireNonNull(appDependencies);
        g.e(file, "dir");
        g.e(file, "dir");
        ArrayList<ImagesModel> arrayList = new ArrayList<>();
        // listFiles returns null for a missing path, a non-directory or an I/O error; the loop is
        // then skipped and an empty list is posted.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File entry : listFiles) {
                String name = entry.getName();
                g.d(name, "file.name");
                // Only these four suffixes pass the AppUtils.endsWith check; everything else in
                // the folder is ignored.
                if (AppUtils.endsWith(name, ".mp4", false, 2) || AppUtils.endsWith(name, ".gif", false, 2) || AppUtils.endsWith(name, ".png", false, 2) || AppUtils.endsWith(name, ".jpg", false, 2)) {
                    entry.mkdir();
                    arrayList.add(new ImagesModel(entry, 3, null, 4));
                }
            }
        }
        AppUtils.sortList(arrayList);
        // postValue works from any thread; if several posts land before the main thread runs,
        // observers see only the last list.
        filesLiveData.postValue(arrayList);
    }

    /**
     * Every LiveData starts without a value, so observers receive nothing until the first post or
     * set.
     */
    public StatusViewModel(AppDependencies appDependencies, Context context) {
        g.e(appDependencies, "rapo");
        g.e(context, "context");
        this.repository = appDependencies;
        this.context = context;
        this.imagesList = new MutableLiveData<>();
        this.videosList = new MutableLiveData<>();
        this.filesList = new MutableLiveData<>();
        this.imagesLoaded = new MutableLiveData<>();
        this.videosLoaded = new MutableLiveData<>();
        this.statusUpdated = new MutableLiveData<>();
    }

    public final void markImagesLoaded() {
        this.imagesLoaded.postValue(Boolean.TRUE);
    }

    public final void markVideosLoaded() {
        this.videosLoaded.postValue(Boolean.TRUE);
    }

    /**
     * Unlike the other two flags this uses setValue, which must run on the main thread and
     * notifies active observers before returning.
     */
    public final void markStatusUpdated() {
        this.statusUpdated.setValue(Boolean.TRUE);
    }

    /**
     * Parses the string that repository.remoteData.a returns for the remote_topic resource on
     * every call, with no caching; malformed JSON makes Gson throw to the caller.
     */
    public final RemoteAdSettings getRemoteAdSettings() {
        Object settings = new Gson().fromJson(this.repository.remoteData.a(this.context.getString(R.string.remote_topic)), RemoteAdSettings.class);
        g.d(settings, "Gson().fromJson(\n       …ngs::class.java\n        )");
        return (RemoteAdSettings) settings;
    }

    /**
     * Starts a background scan and returns at once; the list reaches imagesList when the job
     * completes. location feeds the pre-30 scan, and uri must be a document tree URI for the API
     * 30+ scan.
     */
    public final void loadStatusImages(final String location, final Uri uri) {
        g.e(location, "location");
        g.e(uri, "uri");
        // Locals captured by inner classes must be effectively final, so the loader writes its
        // list into this shared ObjectRef and the completion callback reads it back.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // This starting value matters: if the loader throws or is cancelled before storing its
        // list, the callback still posts this empty list.
        result.element = new ArrayList();
        // Coroutine body that builds the image list; it has no suspension points, so one
        // invokeSuspend call performs the whole scan on the dispatcher thread.
        @DebugMetadata(c = "com.ralderio.statussaver.statusdownload.ViewModels.viewPagerViewModel$getStatusImages$1", f = "viewPagerViewModel.kt", l = {}, m = "invokeSuspend")
        final class ImagesLoader
                extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                AppUtils.throwOnFailure(obj);
                Context context = StatusViewModel.this.context;
                // Plain concatenation, so location needs its own leading separator: a root of
                // /storage/emulated/0 and location /Statuses/ give /storage/emulated/0/Statuses/.
                // The File is built on every API level but listed only below 30.
                File dir = new File(Environment.getExternalStorageDirectory().toString() + location);
                WhatsAppShare whatsAppShare = StatusViewModel.this.repository.commonMethods;
                // A missing preference reads as 0, which takes the same branch as 1; value 2 takes
                // the other package branch, and any other value matches neither, leaving the API
                // 30+ list empty.
                int defaultWhatsapp = PrefsManager.getInstance(context).prefs.getInt("defaultWhatsapp", 0);
                Integer type = 2;
                ArrayList<ImagesModel> list;
                // From API 30 the scan goes through the document tree granted in uri; below that
                // it lists the File directly.
                if (Build.VERSION.SDK_INT >= 30) {
                    list = new ArrayList<>();
                    // Converts the granted tree URI into the document URI of the tree's root so
                    // DocumentFile.fromTreeUri can list its children; getTreeDocumentId throws
                    // IllegalArgumentException for a non-tree URI, failing the job and leaving the
                    // empty list.
                    Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    for (DocumentFile root : DocumentFile.fromTreeUri(context, treeUri).listFiles()) {
                        // Root children are matched by exact name to the package folder for the
                        // chosen preference, then the walk descends through the app folder and
                        // Media into .Statuses; a missing level adds nothing.
                        if ((defaultWhatsapp == 1 || defaultWhatsapp == 0) && "com.whatsapp".equals(root.getName())) {
                            DocumentFile[] appDirs = root.listFiles();
                            if (appDirs != null) {
                                for (DocumentFile appDir : appDirs) {
                                    if ("WhatsApp".equals(appDir.getName())) {
                                        DocumentFile[] mediaDirs = appDir.listFiles();
                                        if (mediaDirs != null) {
                                            for (DocumentFile mediaDir : mediaDirs) {
                                                if ("Media".equals(mediaDir.getName())) {
                                                    DocumentFile[] statusDirs = mediaDir.listFiles();
                                                    if (statusDirs != null) {
                                                        for (DocumentFile statusDir : statusDirs) {
                                                            if (".Statuses".equals(statusDir.getName())) {
                                                                DocumentFile[] documentFiles = statusDir.listFiles();
                                                                if (documentFiles.length > 0) {
                                                                    for (DocumentFile documentFile : documentFiles) {
                                                                        // Only direct children of .Statuses are examined,
                                                                        // and only those whose reported MIME type passes the
                                                                        // AppUtils.contains check for image/jpeg are kept.
                                                                        if (AppUtils.contains(documentFile.getType(), "image/jpeg", false, 2)) {
                                                                            // The File wraps the content URI's path component
                                                                            // rather than a location found on disk; the document
                                                                            // Uri itself is passed as the third argument.
                                                                            list.add(new ImagesModel(new File(documentFile.getUri().getPath()), type, documentFile.getUri()));
                                                                        }
                                                                    }
                                                                    Log.e(whatsAppShare.tag, new StringBuilder("Only Images list ->  ").append(list.size()).toString());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (defaultWhatsapp == 2 && "com.whatsapp.w4b".equals(root.getName())) {
                            // Same four-level walk for preference value 2, with a different app
                            // folder name and no log line.
                            DocumentFile[] appDirs = root.listFiles();
                            if (appDirs != null) {
                                for (DocumentFile appDir : appDirs) {
                                    if ("WhatsApp Business".equals(appDir.getName())) {
                                        DocumentFile[] mediaDirs = appDir.listFiles();
                                        if (mediaDirs != null) {
                                            for (DocumentFile mediaDir : mediaDirs) {
                                                if ("Media".equals(mediaDir.getName())) {
                                                    DocumentFile[] statusDirs = mediaDir.listFiles();
                                                    if (statusDirs != null) {
                                                        for (DocumentFile statusDir : statusDirs) {
                                                            if (".Statuses".equals(statusDir.getName())) {
                                                                DocumentFile[] documentFiles = statusDir.listFiles();
                                                                if (documentFiles.length > 0) {
                                                                    for (DocumentFile documentFile : documentFiles) {
                                                                        if (AppUtils.contains(documentFile.getType(), "image/jpeg", false, 2)) {
                                                                            list.add(new ImagesModel(new File(documentFile.getUri().getPath()), type, documentFile.getUri()));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Below API 30 the uri argument is ignored and the directory built from
                    // location is listed.
                    list = new ArrayList<>();
                    // A missing path, a non-directory or an I/O error gives null here, and the
                    // loader stores an empty list.
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            // Accepted suffixes differ from loadSavedStatuses: .png, .jpg, .PNG
                            // and .jpeg, each checked through AppUtils.endsWith.
                            if (AppUtils.endsWith(name, ".png", false, 2) || AppUtils.endsWith(name, ".jpg", false, 2) || AppUtils.endsWith(name, ".PNG", false, 2) || AppUtils.endsWith(name, ".jpeg", false, 2)) {
                                file.mkdir();
                                list.add(new ImagesModel(file, type, null, 4));
                            }
                        }
                    }
                    // Only this branch is sorted; the API 30+ list is not passed through sortList.
                    AppUtils.sortList(list);
                }
                result.element = list;
                return Unit.INSTANCE;
            }

            // Arity 2 matches the Function2 shape; the instance handed to launch has a null
            // completion.
            public ImagesLoader(Continuation completion) {
                super(2, completion);
            }

            // Makes a fresh loader bound to the given completion; the receiver argument is
            // ignored.
            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                g.e(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ImagesLoader(completion);
            }

            // Runs the bound instance's body at once with Unit and returns Unit, since the body
            // never suspends.
            @Override
            public final Object invoke(Object obj, Object completion) {
                ImagesLoader loader = (ImagesLoader) (Continuation) create(obj, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }

        // Runs the loader on the IO dispatcher inside viewModelScope, so clearing the view model
        // cancels an unfinished scan; the returned Job drives the callback.
        Job job = AppUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new ImagesLoader(null), 2, null);
        // Completion callback; it ignores the cause argument, so success, failure and cancellation
        // all post whatever list the ref holds.
        final class ImagesCallback
                extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // postValue, because the handler runs on whichever thread completes the job.
                StatusViewModel.this.imagesList.postValue((ArrayList) result.element);
                return Unit.INSTANCE;
            }

            public ImagesCallback() {
                super(1);
            }
        }

        // onCancelling false delays the callback until the job has fully completed, and
        // invokeImmediately true runs it at once if the job is already done.
        job.invokeOnCompletion(false, true, new ImagesCallback());
    }

    /**
     * Same flow as loadStatusImages, but it accepts video/mp4 documents on API 30 and up and .mp4
     * or .gif files below, tags entries with type 1 and posts to videosList.
     */
    public final void loadStatusVideos(final String location, final Uri uri) {
        g.e(location, "location");
        g.e(uri, "uri");
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Posted unchanged if the loader fails or is cancelled before storing its list.
        result.element = new ArrayList();
        @DebugMetadata(c = "com.ralderio.statussaver.statusdownload.ViewModels.viewPagerViewModel$getStatusVideos$1", f = "viewPagerViewModel.kt", l = {}, m = "invokeSuspend")
        final class VideosLoader
                extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                AppUtils.throwOnFailure(obj);
                Context context = StatusViewModel.this.context;
                File dir = new File(Environment.getExternalStorageDirectory().toString() + location);
                WhatsAppShare whatsAppShare = StatusViewModel.this.repository.commonMethods;
                // Preference 0 (or unset) and 1 share the first package branch and 2 takes the
                // second; other values yield an empty list on API 30+.
                int defaultWhatsapp = PrefsManager.getInstance(context).prefs.getInt("defaultWhatsapp", 0);
                Integer type = 1;
                ArrayList<ImagesModel> list;
                if (Build.VERSION.SDK_INT >= 30) {
                    list = new ArrayList<>();
                    // A non-tree URI makes getTreeDocumentId throw, ending the job with the
                    // initial empty list.
                    Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    for (DocumentFile root : DocumentFile.fromTreeUri(context, treeUri).listFiles()) {
                        if ((defaultWhatsapp == 1 || defaultWhatsapp == 0) && "com.whatsapp".equals(root.getName())) {
                            DocumentFile[] appDirs = root.listFiles();
                            if (appDirs != null) {
                                for (DocumentFile appDir : appDirs) {
                                    if ("WhatsApp".equals(appDir.getName())) {
                                        DocumentFile[] mediaDirs = appDir.listFiles();
                                        if (mediaDirs != null) {
                                            for (DocumentFile mediaDir : mediaDirs) {
                                                if ("Media".equals(mediaDir.getName())) {
                                                    DocumentFile[] statusDirs = mediaDir.listFiles();
                                                    if (statusDirs != null) {
                                                        for (DocumentFile statusDir : statusDirs) {
                                                            if (".Statuses".equals(statusDir.getName())) {
                                                                DocumentFile[] documentFiles = statusDir.listFiles();
                                                                if (documentFiles.length > 0) {
                                                                    for (DocumentFile documentFile : documentFiles) {
                                                                        // The filter is the only difference from the image
                                                                        // walk: documents passing AppUtils.contains for
                                                                        // video/mp4.
                                                                        if (AppUtils.contains(documentFile.getType(), "video/mp4", false, 2)) {
                                                                            list.add(new ImagesModel(new File(documentFile.getUri().getPath()), type, documentFile.getUri()));
                                                                        }
                                                                    }
                                                                    // Logs the running video count, under the same label
                                                                    // text as the image loader.
                                                                    Log.e(whatsAppShare.tag, new StringBuilder("Only Images list ->  ").append(list.size()).toString());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (defaultWhatsapp == 2 && "com.whatsapp.w4b".equals(root.getName())) {
                            // Preference value 2 walks the second package's folder chain with the
                            // same video filter and no log.
                            DocumentFile[] appDirs = root.listFiles();
                            if (appDirs != null) {
                                for (DocumentFile appDir : appDirs) {
                                    if ("WhatsApp Business".equals(appDir.getName())) {
                                        DocumentFile[] mediaDirs = appDir.listFiles();
                                        if (mediaDirs != null) {
                                            for (DocumentFile mediaDir : mediaDirs) {
                                                if ("Media".equals(mediaDir.getName())) {
                                                    DocumentFile[] statusDirs = mediaDir.listFiles();
                                                    if (statusDirs != null) {
                                                        for (DocumentFile statusDir : statusDirs) {
                                                            if (".Statuses".equals(statusDir.getName())) {
                                                                DocumentFile[] documentFiles = statusDir.listFiles();
                                                                if (documentFiles.length > 0) {
                                                                    for (DocumentFile documentFile : documentFiles) {
                                                                        if (AppUtils.contains(documentFile.getType(), "video/mp4", false, 2)) {
                                                                            list.add(new ImagesModel(new File(documentFile.getUri().getPath()), type, documentFile.getUri()));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    list = new ArrayList<>();
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            String name = file.getName();
                            // .mp4 and .gif names count here, the same two video suffixes that
                            // loadSavedStatuses accepts.
                            if (AppUtils.endsWith(name, ".mp4", false, 2) || AppUtils.endsWith(name, ".gif", false, 2)) {
                                file.mkdir();
                                list.add(new ImagesModel(file, type, null, 4));
                            }
                        }
                    }
                    // Sorted only in this branch, as in the image loader.
                    AppUtils.sortList(list);
                }
                result.element = list;
                return Unit.INSTANCE;
            }

            public VideosLoader(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                g.e(completion, "completion");
                return (Continuation<Unit>) (Continuation) new VideosLoader(completion);
            }

            @Override
            public final Object invoke(Object obj, Object completion) {
                VideosLoader loader = (VideosLoader) (Continuation) create(obj, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }

        Job job = AppUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new VideosLoader(null), 2, null);
        // Ignores the completion cause, so the ref's list is posted alike on success, failure and
        // cancellation.
        final class VideosCallback
                extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                StatusViewModel.this.videosList.postValue((ArrayList) result.element);
                return Unit.INSTANCE;
            }

            public VideosCallback() {
                super(1);
            }
        }

        // Runs after full completion, or immediately if the job has already finished.
        job.invokeOnCompletion(false, true, new VideosCallback());
    }
}
