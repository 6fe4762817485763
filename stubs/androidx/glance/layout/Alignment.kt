// Stand-in for androidx.glance.layout.Alignment.
package androidx.glance.layout

/**
 * Stand-in for androidx.glance.layout.Alignment; Horizontal and Vertical values are ints
 * (Start/Top 0, centre 1, End/Bottom 2).
 */
class Alignment private constructor(private val name: String) {
    override fun toString() = name

    /**
     * Glance's Alignment has nine presets with horizontal and vertical parts; here only five
     * exist, each holding just a name.
     */
    companion object {
        const val `$stable` = 0
        val BottomCenter = Alignment("BottomCenter")
        val Center = Alignment("Center")
        val CenterEnd = Alignment("CenterEnd")
        val TopCenter = Alignment("TopCenter")
        val TopStart = Alignment("TopStart")
    }

    class Horizontal {
        companion object {
            val Start = 0
            val CenterHorizontally = 1
            val End = 2

            @JvmStatic
            fun name(value: Int) = if (value == 1) "CenterHorizontally" else if (value == 2) "End" else "Start"
        }
    }

    class Vertical {
        companion object {
            val Top = 0
            val CenterVertically = 1
            val Bottom = 2

            @JvmStatic
            fun name(value: Int) = if (value == 1) "CenterVertically" else if (value == 2) "Bottom" else "Top"
        }
    }
}
