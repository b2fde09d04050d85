/*
 * Stand-in for Anko's Context.startActivity (org.jetbrains.anko), which no registry serves.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    org.jetbrains.anko.b.a.c(this, T::class.java, params)
