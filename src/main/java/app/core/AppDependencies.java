package app.core;

import app.ads.facebook.WhatsAppShare;

import b.f.d.z.k;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralderio.statussaver.statusdownload.Application.app;

/**
 * Holds core dependencies of the application that are provided by Koin.
 *
 * @param application   The application instance.
 * @param commonMethods Shared helper methods.
 * @param firebaseAnalytics Firebase Analytics instance.
 * @param remoteData        Firebase Remote Config instance.
 */
public final class AppDependencies {
  public app application;
  public WhatsAppShare commonMethods;
  public k remoteData;

  public boolean initialized;

  /**
   * The analytics instance is accepted so the graph resolves it eagerly, but it is not stored;
   * only the application, helper methods and Remote Config are kept.
   */
  public AppDependencies(
      app application,
      WhatsAppShare commonMethods,
      FirebaseAnalytics firebaseAnalytics,
      k remoteData
  ) {
    this.application = application;
    this.commonMethods = commonMethods;
    this.remoteData = remoteData;

    // Set once here and never cleared by this class, so any constructed instance reports true.
    this.initialized = true;
  }
}
