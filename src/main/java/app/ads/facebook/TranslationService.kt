package app.ads.facebook

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ralderio.statussaver.statusdownload.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Asks the translation server (its address is the translation_server_url setting) for a
 * translation off the main thread, and hands the result to callback on the main thread: the
 * translated text and the target language, or "0" when the request fails.
 */
class TranslationService(private val context: Context) {

    interface TranslationCallback {
        fun onTranslationResult(translation: String, language: String)
    }

    var callback: TranslationCallback? = null

    fun translate(text: String, to: String, from: String) {
        // The callback set when the request is made gets its result, even if another is set later.
        val callback = callback
        // Each part is URL-encoded as UTF-8, so spaces or an ampersand in the text cannot break
        // the query.
        val address = context.getString(R.string.translation_server_url) +
                "?from=" + URLEncoder.encode(from, "UTF-8") +
                "&to=" + URLEncoder.encode(to, "UTF-8") +
                "&text=" + URLEncoder.encode(text, "UTF-8")
        // One new thread per call; results of overlapping calls can arrive in any order.
        thread {
            val translation = try {
                val connection = URL(address).openConnection() as HttpURLConnection
                try {
                    // Connect and read each wait at most 5000 ms; a timeout ends in the "0"
                    // result.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    // A body that is not JSON or has no translation key throws, which also yields
                    // "0".
                    JSONObject(body).getString("translation")
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
            // With no callback set at request time the result is dropped.
            Handler(Looper.getMainLooper()).post { callback?.onTranslationResult(translation, to) }
        }
    }
}
