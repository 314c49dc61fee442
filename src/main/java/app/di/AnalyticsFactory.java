package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsFactory extends Lambda implements Function2<u.c.c.n.a, u.c.c.k.a, FirebaseAnalytics> {
  public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

  public AnalyticsFactory() {
    super(2);
  }

  @Override
  public FirebaseAnalytics invoke(u.c.c.n.a receiver, u.c.c.k.a it) {
    // Context must already be registered in the Koin graph, otherwise resolution fails before
    // getInstance is called.
    Object context = receiver.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    // getInstance returns the process-wide analytics instance, so registering this as a single
    // adds no second copy.
    return FirebaseAnalytics.getInstance((Context) context);
  }
}
