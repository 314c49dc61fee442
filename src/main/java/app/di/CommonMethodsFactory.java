/*
 * Koin definition function that builds the single WhatsAppShare bean from the Context in the
 * resolving scope; AppCoreFactory later pulls that instance into AppDependencies.
 */
package app.di;

import android.content.Context;

import app.ads.facebook.WhatsAppShare;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class CommonMethodsFactory extends Lambda<WhatsAppShare> implements Function2<Scope, DefinitionParameters, WhatsAppShare> {
  public static final CommonMethodsFactory INSTANCE = new CommonMethodsFactory();

  public CommonMethodsFactory() {
    super(2);
  }

  @Override
  public WhatsAppShare invoke(Scope receiver, DefinitionParameters it) {
    // The scope must be able to supply a Context, or this lookup fails before any WhatsAppShare is
    // created.
    Object context = receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    return new WhatsAppShare((Context) context);
  }
}
