package app.di;

import app.core.AppDependencies;
import app.viewmodel.RemoteConfigViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CoreServiceFactory extends Lambda implements Function2<u.c.c.n.a, u.c.c.k.a, RemoteConfigViewModel> {
  public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();

  public CoreServiceFactory() {
    super(2);
  }

  @Override
  public RemoteConfigViewModel invoke(u.c.c.n.a receiver, u.c.c.k.a it) {
    // AppDependencies is a single, so every view model created here shares one instance.
    Object dependencies = receiver.a(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null);

    // Registered as a factory, so each request builds a new view model around the shared
    // dependencies.
    return new RemoteConfigViewModel((AppDependencies) dependencies);
  }
}
