/*
 * Builds the k bean. It obtains the instance through b.f.d.h and q_2 and applies a settings
 * object. It then passes a defaults container to the instance's e field; the container holds the
 * JSON form of a default RemoteAdSettings under a key read from string resources. If that
 * container cannot be built, the error is logged and the instance is returned without it.
 */
package app.di;

import android.content.Context;
import android.util.Log;

import b.f.b.b.h.a.y43;
import b.f.d.z.k;
import b.f.d.z.q_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFactory extends Lambda<k> implements Function2<Scope, DefinitionParameters, k> {
  public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

  public RemoteConfigFactory() {
    super(2);
  }

  @Override
  public k invoke(Scope receiver, DefinitionParameters it) {
    // Context is used only to read the key string from resources.
    Context context = (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

    b.f.d.h firebaseApp = b.f.d.h.b();
    firebaseApp.a();
    k remoteConfig = firebaseApp.g_2.a(q_2.class).c();

    // Minimum fetch interval of one hour
    b.f.d.z.p_2.b_2 settingsBuilder = new b.f.d.z.p_2.b_2();
    settingsBuilder.a = 3600L;
    b.f.d.z.p_2 configSettings = new b.f.d.z.p_2(settingsBuilder, null);
    y43.c(remoteConfig.b_4, new b.f.d.z.a(remoteConfig, configSettings));

    // Register the serialized default ad settings as the Remote Config defaults
    String name = context.getString(R.string.remote_topic);
    Gson gson = new Gson();
    // Every field takes its declared default, so the defaults carry no nulls.
    RemoteAdSettings defaultSettings = new RemoteAdSettings();
    StringWriter writer = new StringWriter();
    try {
      // An IOException from the writer is rethrown unchecked as JsonIOException, which aborts bean
      // creation.
      gson.toJson(defaultSettings, RemoteAdSettings.class, gson.newJsonWriter(writer));
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    // One entry: the resource string is the key and the whole JSON text is the value, so the ad
    // settings form one string parameter rather than separate keys.
    Map<? extends String, ? extends String> defaultsMap = Collections.singletonMap(name, writer.toString());
    HashMap hashMap = new HashMap();
    // Runs once; the value is a String, so the toString branch is taken, while a byte[] value
    // would be decoded with the platform default charset.
    for (Map.Entry entry : defaultsMap.entrySet()) {
      Object value = entry.getValue();
      boolean isBytes = value instanceof byte[];
      String key = (String) entry.getKey();
      if (isBytes) {
        hashMap.put(key, new String((byte[]) value));
      } else {
        hashMap.put(key, value.toString());
      }
    }
    b.f.d.z.r.k configContainer;
    try {
      Date fetchTime = b.f.d.z.r.k.a;
      JSONArray emptyArray = new JSONArray();
      JSONObject emptyObject = new JSONObject();
      // Because the map values are Strings, the JSON text is stored as a string value such as
      // {name: "<json text>"} and not as a nested object.
      JSONObject configs = new JSONObject(hashMap);
      configContainer = new b.f.d.z.r.k(configs, fetchTime, emptyArray, emptyObject);
    } catch (JSONException e) {
      Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
      y43.e((Object) null);
      // Returns the same instance as the success path, but without passing the defaults container
      // on.
      return remoteConfig;
    }

    remoteConfig.e.c(configContainer).p(b.f.d.z.c.a);
    return remoteConfig;
  }
}
