package app.di;

import android.content.Context;

import app.core.AppDependencies;
import app.viewmodel.StatusViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextServiceFactory extends Lambda implements Function2<u.c.c.n.a, u.c.c.k.a, StatusViewModel> {
  public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

  public ContextServiceFactory() {
    super(2);
  }

  @Override
  public StatusViewModel invoke(u.c.c.n.a receiver, u.c.c.k.a it) {
    Object dependencies = receiver.a(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null);
    // Both the shared dependencies and the Context must be resolvable from the graph; either
    // missing makes creation fail.
    Object context = receiver.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    // Registered as a factory, so each request returns a fresh view model; the dependencies and
    // context are shared singles.
    return new StatusViewModel((AppDependencies) dependencies, (Context) context);
  }
}
