/*
 * Builds simple informational alert dialogs whose text comes from localized asset files, after
 * checkContext rules out contexts that cannot host a dialog.
 */
package ru.cydatra.android

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.PrintWriter
import java.io.StringWriter

object CydatraDialogFactory {

    /**
     * Returns true when no dialog should be shown: a null context, a finishing or destroyed
     * activity, or an application context. Only a false result lets the caller build the dialog.
     */
    private fun checkContext(parent: Context?): Boolean {
        if (parent == null) {
            // Critical internal error, but do nothing
            return true
        }

        if (parent is Activity) {
            if (parent.isFinishing) {
                return true
            }

            if (parent.isDestroyed) {
                return true
            }
        } else if (parent is Application) {
            // Dialogs need an activity context; report the caller's stack
            val sw = StringWriter()
            val pw = PrintWriter(sw, true)
            pw.println("WTF???")
            // Records the stack frames at indices 1 and 2 so the Crashlytics report points at the
            // code that passed the application context.
            for (i in 1 until 3) {
                pw.println(Thread.currentThread().stackTrace[i].toString())
            }
            FirebaseCrashlytics.getInstance().recordException(Throwable(sw.buffer.toString()))
            return true
        }

        return false
    }

	fun showWhatsNewDialog(parent: Context) {
        if (checkContext(parent)) {
            return
        }

        val build = AlertDialog.Builder(parent)
        build.setCancelable(true)
        build.setTitle(R.string.whats_new)
        // Message text is loaded from the localized whatsnew asset; the OK button only dismisses.
        build.setMessage(AndroidUtils.loadLocaledTextFileFromAssets("whatsnew", parent))
        build.setInverseBackgroundForced(true)
        build.setPositiveButton(parent.resources.getString(android.R.string.ok), null)
        build.create().show()
    }

	fun showLicensesDialog(parent: Context) {
        if (checkContext(parent)) {
            return
        }

        val build = AlertDialog.Builder(parent)
        build.setCancelable(true)
        build.setTitle(R.string.open_source_licenses)
        // Same dialog shape as above, with the license asset.
        build.setMessage(AndroidUtils.loadLocaledTextFileFromAssets("license", parent))
        build.setInverseBackgroundForced(true)
        build.setPositiveButton(parent.resources.getString(android.R.string.ok), null)
        build.create().show()
    }

}
