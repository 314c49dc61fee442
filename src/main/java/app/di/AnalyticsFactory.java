/*
 * Koin definition function that builds the FirebaseAnalytics bean by taking a Context from the
 * resolving scope and handing it to FirebaseAnalytics.getInstance.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsFactory extends Lambda<FirebaseAnalytics> implements Function2<Scope, DefinitionParameters, FirebaseAnalytics> {
  public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

  public AnalyticsFactory() {
    // Arity 2 matches the two invoke arguments, the scope and the definition parameters; the
    // parameters are ignored here.
    super(2);
  }

  @Override
  public FirebaseAnalytics invoke(Scope receiver, DefinitionParameters it) {
    Object context = receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    return FirebaseAnalytics.getInstance((Context) context);
  }
}
