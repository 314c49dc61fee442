package app.di;

import app.ads.facebook.AppUtils;
import app.ads.facebook.WhatsAppShare;
import app.core.AppDependencies;
import app.viewmodel.RemoteConfigViewModel;
import app.viewmodel.StatusViewModel;

import b.f.d.z.k;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralderio.statussaver.statusdownload.Application.app;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Koin module declaring the app's singletons and factories.
 */
public final class AppModule extends Lambda implements Function1<u.c.c.j.a, Unit> {
  public final app application;

  public AppModule(app app) {
    super(1);
    this.application = app;
  }

  @Override
  public Unit invoke(u.c.c.j.a receiver) {
    // Shared kind for the first five definitions: each is created once and reused for the lifetime
    // of the graph.
    u.c.c.f.b_2 kind = u.c.c.f.b_2.Single;


    RemoteConfigFactory remoteConfigFactory = RemoteConfigFactory.INSTANCE;
    // Both flags false: the definition is neither created eagerly at start nor allowed to override
    // an existing binding of the same type.
    u.c.c.f.c remoteConfigOptions = receiver.a(false, false);
    u.c.c.l.a remoteConfigScope = receiver.a;
    EmptyList secondaryTypes = EmptyList.INSTANCE;
    u.c.c.f.a<k> remoteConfig = new u.c.c.f.a<>(
        remoteConfigScope,
        Reflection.getOrCreateKotlinClass(k.class),
        (u.c.c.l.a) null,
        remoteConfigFactory,
        kind,
        secondaryTypes,
        remoteConfigOptions,
        null,
        128
    );
    // Adds the definition to the module's set; the type key must be unique, since overriding is
    // disabled.
    AppUtils.i(receiver.d, remoteConfig);

    AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
    u.c.c.f.c analyticsOptions = receiver.a(false, false);
    u.c.c.l.a analyticsScope = receiver.a;
    u.c.c.f.a<FirebaseAnalytics> analytics = new u.c.c.f.a<>(
        analyticsScope,
        Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class),
        (u.c.c.l.a) null,
        analyticsFactory,
        kind,
        EmptyList.INSTANCE,
        analyticsOptions,
        null,
        128
    );
    AppUtils.i(receiver.d, analytics);

    CrashlyticsFactory crashlyticsFactory = CrashlyticsFactory.INSTANCE;
    u.c.c.f.c crashlyticsOptions = receiver.a(false, false);
    u.c.c.l.a crashlyticsScope = receiver.a;
    u.c.c.f.a<FirebaseCrashlytics> crashlytics = new u.c.c.f.a<>(
        crashlyticsScope,
        Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class),
        (u.c.c.l.a) null,
        crashlyticsFactory,
        kind,
        EmptyList.INSTANCE,
        crashlyticsOptions,
        null,
        128
    );
    AppUtils.i(receiver.d, crashlytics);

    CommonMethodsFactory commonMethodsFactory = CommonMethodsFactory.INSTANCE;
    u.c.c.f.c commonMethodsOptions = receiver.a(false, false);
    u.c.c.l.a commonMethodsScope = receiver.a;
    u.c.c.f.a<WhatsAppShare> commonMethods = new u.c.c.f.a<>(
        commonMethodsScope,
        Reflection.getOrCreateKotlinClass(WhatsAppShare.class),
        (u.c.c.l.a) null,
        commonMethodsFactory,
        kind,
        EmptyList.INSTANCE,
        commonMethodsOptions,
        null,
        128
    );
    AppUtils.i(receiver.d, commonMethods);

    // Gets this module so the factory can read the application directly instead of resolving it.
    AppCoreFactory appCoreFactory = new AppCoreFactory(this);
    u.c.c.f.c appCoreOptions = receiver.a(false, false);
    u.c.c.l.a appCoreScope = receiver.a;
    u.c.c.f.a<AppDependencies> appCore = new u.c.c.f.a<>(
        appCoreScope,
        Reflection.getOrCreateKotlinClass(AppDependencies.class),
        (u.c.c.l.a) null,
        appCoreFactory,
        kind,
        EmptyList.INSTANCE,
        appCoreOptions,
        null,
        128
    );
    // Depends on the helper, analytics and Remote Config singles registered above; all must stay
    // in the graph.
    AppUtils.i(receiver.d, appCore);

    CoreServiceFactory coreServiceFactory = CoreServiceFactory.INSTANCE;
    u.c.c.f.c coreServiceOptions = receiver.a(false, false);
    u.c.c.l.a coreServiceScope = receiver.a;
    // The two view models use the Factory kind, so a new instance is built on every request
    // instead of being cached.
    u.c.c.f.a<RemoteConfigViewModel> coreService = new u.c.c.f.a<>(
        coreServiceScope,
        Reflection.getOrCreateKotlinClass(RemoteConfigViewModel.class),
        (u.c.c.l.a) null,
        coreServiceFactory,
        u.c.c.f.b_2.Factory,
        EmptyList.INSTANCE,
        coreServiceOptions,
        null,
        128
    );
    AppUtils.i(receiver.d, coreService);
    // Extra registration step applied only to the view model definitions after adding them.
    AppUtils.j0(coreService);

    ContextServiceFactory contextServiceFactory = ContextServiceFactory.INSTANCE;
    u.c.c.f.c contextServiceOptions = receiver.a(false, false);
    u.c.c.l.a contextServiceScope = receiver.a;
    u.c.c.f.a<StatusViewModel> contextService = new u.c.c.f.a<>(
        contextServiceScope,
        Reflection.getOrCreateKotlinClass(StatusViewModel.class),
        (u.c.c.l.a) null,
        contextServiceFactory,
        u.c.c.f.b_2.Factory,
        EmptyList.INSTANCE,
        contextServiceOptions,
        null,
        128
    );
    AppUtils.i(receiver.d, contextService);
    AppUtils.j0(contextService);

    // Returns Unit as the module builder expects; all declarations happen as side effects on the
    // receiver.
    return Unit.INSTANCE;
  }
}
