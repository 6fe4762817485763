// Stand-in for Glance's GlanceStateDefinition, reduced to reading and updating one widget's state.
package androidx.glance.state

import android.content.Context

interface GlanceStateDefinition<T> {
    suspend fun readData(context: Context, fileKey: String): T

    /** Stores what [transform] makes of the current state, and returns it. */
    suspend fun updateData(context: Context, fileKey: String, transform: suspend (T) -> T): T
}
