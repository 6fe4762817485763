// Stand-in for Glance's core names the widgets use: GlanceId and currentState(). The state is the
// one the Glance stand-in (androidx.glance.appwidget.GlanceRenderer) provides to the composer.
package androidx.glance

import androidx.compose.runtime.Composer
import androidx.glance.appwidget.GlanceRenderer

interface GlanceId

/** The widget's state; called on the composer that provideContent hands its content. */
inline fun <reified T> Composer.currentState(): T = consume(GlanceRenderer.LocalState) as T
