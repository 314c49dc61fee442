/*
 * Declares the app's Koin definitions when invoked on a Module. Five types are registered as
 * singletons in the root scope: k, FirebaseAnalytics, FirebaseCrashlytics, WhatsAppShare and
 * AppDependencies. RemoteConfigViewModel and StatusViewModel are registered as factories and
 * flagged as view models. Each definition pairs a class with a factory lambda from this package,
 * and the lambdas resolve their inputs only when run, so registration order need not follow
 * dependency order. AppDependencies sits in the middle: its factory reads the other singletons,
 * and both view model factories read it.
 */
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

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/**
 * Koin module declaring the app's singletons and factories.
 */
public final class AppModule extends Lambda<Unit> implements Function1<Module, Unit> {
  /**
   * Kept so that AppCoreFactory can read it; this module registers no bean for the app class
   * itself.
   */
  public final app application;

  public AppModule(app app) {
    super(1);
    this.application = app;
  }

  /**
   * Appends seven definitions through AppUtils.addDefinition and returns Unit to satisfy
   * Function1<Module, Unit>.
   */
  @Override
  public Unit invoke(Module receiver) {
    // Shared by the first five definitions, so k, analytics, crashlytics, WhatsAppShare and
    // AppDependencies each get one instance that every later lookup reuses; the two view models
    // pass Kind.Factory explicitly instead.
    Kind kind = Kind.Single;


    RemoteConfigFactory remoteConfigFactory = RemoteConfigFactory.INSTANCE;
    // Passing false for both flags leaves overriding and eager creation to the module's own
    // settings; every definition below repeats this call.
    Options remoteConfigOptions = receiver.makeOptions(false, false);
    Qualifier remoteConfigScope = receiver.getRootScope();
    // No secondary types, so the bean is found only under k itself and not under any supertype or
    // interface.
    EmptyList secondaryTypes = EmptyList.INSTANCE;
    BeanDefinition<k> remoteConfig = new BeanDefinition<>(
        remoteConfigScope,
        Reflection.getOrCreateKotlinClass(k.class),
        (Qualifier) null,
        remoteConfigFactory,
        kind,
        secondaryTypes,
        remoteConfigOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), remoteConfig);

    AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
    Options analyticsOptions = receiver.makeOptions(false, false);
    Qualifier analyticsScope = receiver.getRootScope();
    BeanDefinition<FirebaseAnalytics> analytics = new BeanDefinition<>(
        analyticsScope,
        Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class),
        (Qualifier) null,
        analyticsFactory,
        kind,
        EmptyList.INSTANCE,
        analyticsOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), analytics);

    CrashlyticsFactory crashlyticsFactory = CrashlyticsFactory.INSTANCE;
    Options crashlyticsOptions = receiver.makeOptions(false, false);
    Qualifier crashlyticsScope = receiver.getRootScope();
    BeanDefinition<FirebaseCrashlytics> crashlytics = new BeanDefinition<>(
        crashlyticsScope,
        Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class),
        (Qualifier) null,
        crashlyticsFactory,
        kind,
        EmptyList.INSTANCE,
        crashlyticsOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), crashlytics);

    CommonMethodsFactory commonMethodsFactory = CommonMethodsFactory.INSTANCE;
    Options commonMethodsOptions = receiver.makeOptions(false, false);
    Qualifier commonMethodsScope = receiver.getRootScope();
    BeanDefinition<WhatsAppShare> commonMethods = new BeanDefinition<>(
        commonMethodsScope,
        Reflection.getOrCreateKotlinClass(WhatsAppShare.class),
        (Qualifier) null,
        commonMethodsFactory,
        kind,
        EmptyList.INSTANCE,
        commonMethodsOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), commonMethods);

    // A new factory bound to this module rather than a shared INSTANCE, because it needs the
    // application field.
    AppCoreFactory appCoreFactory = new AppCoreFactory(this);
    Options appCoreOptions = receiver.makeOptions(false, false);
    Qualifier appCoreScope = receiver.getRootScope();
    BeanDefinition<AppDependencies> appCore = new BeanDefinition<>(
        appCoreScope,
        Reflection.getOrCreateKotlinClass(AppDependencies.class),
        (Qualifier) null,
        appCoreFactory,
        kind,
        EmptyList.INSTANCE,
        appCoreOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), appCore);

    CoreServiceFactory coreServiceFactory = CoreServiceFactory.INSTANCE;
    Options coreServiceOptions = receiver.makeOptions(false, false);
    Qualifier coreServiceScope = receiver.getRootScope();
    // Kind.Factory makes every lookup run CoreServiceFactory again, so each request gets a fresh
    // RemoteConfigViewModel built on the one shared AppDependencies.
    BeanDefinition<RemoteConfigViewModel> coreService = new BeanDefinition<>(
        coreServiceScope,
        Reflection.getOrCreateKotlinClass(RemoteConfigViewModel.class),
        (Qualifier) null,
        coreServiceFactory,
        Kind.Factory,
        EmptyList.INSTANCE,
        coreServiceOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), coreService);
    // Flags the definition as a view model; StatusViewModel gets the same treatment below.
    AppUtils.setIsViewModel(coreService);

    ContextServiceFactory contextServiceFactory = ContextServiceFactory.INSTANCE;
    Options contextServiceOptions = receiver.makeOptions(false, false);
    Qualifier contextServiceScope = receiver.getRootScope();
    BeanDefinition<StatusViewModel> contextService = new BeanDefinition<>(
        contextServiceScope,
        Reflection.getOrCreateKotlinClass(StatusViewModel.class),
        (Qualifier) null,
        contextServiceFactory,
        Kind.Factory,
        EmptyList.INSTANCE,
        contextServiceOptions,
        new Properties()
    );
    AppUtils.addDefinition(receiver.getDefinitions(), contextService);
    AppUtils.setIsViewModel(contextService);

    return Unit.INSTANCE;
  }
}
