/*
 * Builds a RemoteConfigViewModel from the one AppDependencies in the scope; because it is
 * registered with Kind.Factory, every request gets a fresh view model that shares those
 * dependencies.
 */
package app.di;

import app.core.AppDependencies;
import app.viewmodel.RemoteConfigViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class CoreServiceFactory extends Lambda<RemoteConfigViewModel> implements Function2<Scope, DefinitionParameters, RemoteConfigViewModel> {
  public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();

  public CoreServiceFactory() {
    super(2);
  }

  @Override
  public RemoteConfigViewModel invoke(Scope receiver, DefinitionParameters it) {
    // The cast holds because AppModule registers AppDependencies with AppCoreFactory, which
    // returns that type.
    Object dependencies = receiver.get(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null);

    return new RemoteConfigViewModel((AppDependencies) dependencies);
  }
}
