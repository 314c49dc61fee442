/*
 * Builds the AppDependencies bean. The application comes from the owning AppModule, while the
 * WhatsAppShare, FirebaseAnalytics and k instances are resolved from the same Koin scope, so each
 * is the single instance that AppModule registers for that type.
 */
package app.di;

import app.ads.facebook.WhatsAppShare;
import app.core.AppDependencies;

import b.f.d.z.k;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralderio.statussaver.statusdownload.Application.app;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class AppCoreFactory extends Lambda<AppDependencies> implements Function2<Scope, DefinitionParameters, AppDependencies> {
  public final AppModule module;

  public AppCoreFactory(AppModule module) {
    super(2);
    this.module = module;
  }

  @Override
  public AppDependencies invoke(Scope receiver, DefinitionParameters it) {
    // Read from the module field rather than the scope, so this is exactly the object passed to
    // AppModule's constructor.
    app application = module.application;
    Object commonMethods = receiver.get(Reflection.getOrCreateKotlinClass(WhatsAppShare.class), null, null);
    Object analytics = receiver.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null);
    Object remoteData = receiver.get(Reflection.getOrCreateKotlinClass(k.class), null, null);

    return new AppDependencies(application, (WhatsAppShare) commonMethods, (FirebaseAnalytics) analytics, (k) remoteData);
  }
}
