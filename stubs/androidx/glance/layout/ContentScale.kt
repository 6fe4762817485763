// Stand-in for androidx.glance.layout.ContentScale (an int: Crop 0, Fit 1, FillBounds 2).
package androidx.glance.layout

/** Stand-in for androidx.glance.layout.ContentScale (an int: Crop 0, Fit 1, FillBounds 2). */
class ContentScale private constructor() {
    companion object {
        val Crop = 0
        val Fit = 1
        val FillBounds = 2

        @JvmStatic
        fun name(value: Int) = if (value == 1) "Fit" else if (value == 2) "FillBounds" else "Crop"
    }
}
