/*
 * Builds a StatusViewModel from the shared AppDependencies and a Context, both resolved from the
 * calling scope. AppModule registers it as a factory, so each call yields a new view model over
 * the same dependencies.
 */
package app.di;

import android.content.Context;

import app.core.AppDependencies;
import app.viewmodel.StatusViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class ContextServiceFactory extends Lambda<StatusViewModel> implements Function2<Scope, DefinitionParameters, StatusViewModel> {
  public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

  public ContextServiceFactory() {
    super(2);
  }

  @Override
  public StatusViewModel invoke(Scope receiver, DefinitionParameters it) {
    // If AppDependencies does not exist yet, resolving it runs AppCoreFactory, which in turn
    // resolves WhatsAppShare, FirebaseAnalytics and k.
    Object dependencies = receiver.get(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null);
    Object context = receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    return new StatusViewModel((AppDependencies) dependencies, (Context) context);
  }
}
