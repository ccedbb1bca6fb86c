/*
 * Helpers the screens call directly, none of them keeping state between calls apart from the
 * shared DecimalFormat. Two depend on app state: the asset reader takes its language suffix from
 * CydatraPreferences, and the network check needs CydatraApplication.myAppContext to be set first.
 * The rest work only from the Context, Activity or value passed in, so they can be called from any
 * screen without setup.
 */
package ru.cydatra.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Small helpers shared by the screens: number format, screen size, assets, video and network state.
 */
object AndroidUtils {

    /**
     * Money and counts grouped in thousands as the site writes them, e.g. 1234567 gives
     * "1,234,567".
     */
    val decimalFormat: DecimalFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))

    /**
     * Rough size of a string in memory for the caches: 40 bytes of object plus 2 per char; null
     * counts 0.
     */
    fun sizeOfString(s: String?): Int = if (s == null) 0 else 40 + 2 * s.length

    /**
     * Hides the navigation and status bars in sticky immersive mode.
     */
    fun hideNavigationBar(activity: Activity) {
        // The LAYOUT_ flags let content draw under the bars, so it does not jump when they come
        // back; IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing the hide
        // flags.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Multiplies by the display density: at density 2.0, 16 dp gives 32.0 px; the result stays a
     * Float so the caller chooses how to round.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Width and height of the screen in pixels; with realSize the bars are counted in, as in
     * immersive mode.
     */
    fun getScreenDimesions(context: Context, realSize: Boolean): IntArray {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        // getSize leaves out system decorations such as the navigation bar, while getRealSize
        // reports the whole panel.
        if (realSize) {
            display.getRealSize(size)
        } else {
            display.getSize(size)
        }
        // Index 0 is the width and index 1 the height, both in the current orientation.
        return intArrayOf(size.x, size.y)
    }

    /**
     * Reads the text asset "<name>_<language>.txt" for the chosen language ("ru" or "en").
     */
    fun loadLocaledTextFileFromAssets(name: String, context: Context): String {
        // Lowercasing with Locale.US lets a stored "RU" still find "<name>_ru.txt"; a missing
        // asset makes open throw an IOException.
        val language = CydatraPreferences.getLanguage(context).lowercase(Locale.US)
        // use closes the stream even when reading fails; the whole file becomes one UTF-8 string.
        context.assets.open("${name}_$language.txt").use { stream ->
            return BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).readText()
        }
    }

    /**
     * Opens the match video in whatever app the device offers for the link.
     */
    fun watchVideo(url: String, activity: Activity) {
        // When no installed app can handle the URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * True when the device has a connected network; false before the application context is set.
     */
    fun isInternetAvailable(): Boolean {
        // A null context and a null service both end in false through the elvis return.
        val connectivityManager = CydatraApplication.myAppContext
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // With no active network the chain gives null, and comparing with true turns that into
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The activity behind a view's context, unwrapping ContextWrappers; null when there is none.
     */
    fun getActivity(context: Context?): Activity? {
        var c = context
        // Each pass moves one wrapper inward; a context that is no ContextWrapper, including null,
        // ends the walk with null.
        while (c is ContextWrapper) {
            if (c is Activity) {
                return c
            }
            c = c.baseContext
        }
        return null
    }
}
