// Stand-in for Anko's startActivity (org.jetbrains.anko), which no registry here serves: written from this app's callers.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts [T] with the pairs as Intent extras, each by its type. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // A null, Boolean, Parcelable or Serializable value throws here, while Anko puts these as
        // extras.
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has type ${value?.javaClass?.name}, which is not supported")
        }
    }
    startActivity(intent)
}
