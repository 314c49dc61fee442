/*
 * Produces the FirebaseCrashlytics bean by looking up the component on the object returned by
 * b.f.d.h.b(), and fails at once instead of handing Koin a null.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CrashlyticsFactory extends Lambda<FirebaseCrashlytics> implements Function2<Scope, DefinitionParameters, FirebaseCrashlytics> {
  public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();

  public CrashlyticsFactory() {
    super(2);
  }

  @Override
  public FirebaseCrashlytics invoke(Scope receiver, DefinitionParameters it) {
    b.f.d.h firebaseApp = b.f.d.h.b();
    firebaseApp.a();
    FirebaseCrashlytics crashlytics = firebaseApp.g_2.a(FirebaseCrashlytics.class);
    // Throws NullPointerException with this message when the lookup returns null, so resolving
    // FirebaseCrashlytics fails right here.
    Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");

    return crashlytics;
  }
}
