package app.di;

import android.content.Context;

import app.ads.facebook.WhatsAppShare;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CommonMethodsFactory extends Lambda implements Function2<u.c.c.n.a, u.c.c.k.a, WhatsAppShare> {
  public static final CommonMethodsFactory INSTANCE = new CommonMethodsFactory();

  public CommonMethodsFactory() {
    super(2);
  }

  @Override
  public WhatsAppShare invoke(u.c.c.n.a receiver, u.c.c.k.a it) {
    // The Context comes from the Koin graph; as a single, one helper instance is shared for the
    // app's lifetime.
    Object context = receiver.a(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    // Built directly from the context, so every consumer gets the same helper while the module
    // keeps it a single.
    return new WhatsAppShare((Context) context);
  }
}
