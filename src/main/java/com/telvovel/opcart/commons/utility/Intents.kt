package com.telvovel.opcart.commons.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.app.ShareCompat

/* LOGTAG for all intents. */
private const val TAG = "Intents"

/**
 * Show a plain text share activity to send text.
 *
 * @param launchingActivity reference to the launching activity
 * @param text text to send
 */
fun startPlainTextShareActivity(launchingActivity: Activity, text: CharSequence) {
    // The chooser lets the user pick a target app each time instead of a remembered default.
    val intent = plainTextShareIntent(launchingActivity, text)

    safeStartActivity(launchingActivity, intent)
}

/**
 * Open an email application to send an email.
 *
 * @param context reference to the context
 * @param email email address to send mail to
 * @param subject email subject
 */
fun startEmailActivity(context: Context, email: String, subject: String?) {
    val intent = emailIntent(email, subject)

    safeStartActivity(context, intent)
}

fun plainTextShareIntent(launchingActivity: Activity, text: CharSequence): Intent {
    return ShareCompat.IntentBuilder
        .from(launchingActivity)
        .setType("text/plain")
        .setText(text)
        .createChooserIntent()
}

fun emailIntent(email: String, subject: String?): Intent {
    // ACTION_SENDTO with a mailto: URI limits matches to email apps; the address goes in
    // EXTRA_EMAIL rather than the URI.
    return Intent(Intent.ACTION_SENDTO)
        .setData(Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
}

@Suppress("SameParameterValue")
fun safeStartActivity(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG, e.message.orEmpty(), e)
    }
}
