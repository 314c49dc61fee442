package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CrashlyticsFactory extends Lambda implements Function2<u.c.c.n.a, u.c.c.k.a, FirebaseCrashlytics> {
  public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();

  public CrashlyticsFactory() {
    super(2);
  }

  @Override
  public FirebaseCrashlytics invoke(u.c.c.n.a receiver, u.c.c.k.a it) {
    b.f.d.h firebaseApp = b.f.d.h.b();
    firebaseApp.a();
    // Requires the default Firebase app to be initialized; a or b throws if it is not.
    FirebaseCrashlytics crashlytics = firebaseApp.g_2.a(FirebaseCrashlytics.class);
    // Fails fast with a clear message when the Crashlytics component is absent, instead of
    // returning null into the graph.
    Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");

    return crashlytics;
  }
}
