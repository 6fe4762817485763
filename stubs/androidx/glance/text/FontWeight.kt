// Stand-in for androidx.glance.text.FontWeight (an int weight).
package androidx.glance.text

/** Stand-in for androidx.glance.text.FontWeight (an int weight). */
class FontWeight private constructor(val weight: Int) {
    override fun toString() = if (weight == Bold) "Bold" else if (weight == Medium) "Medium" else "Normal"

    companion object {
        val Medium = 500
        val Bold = 700

        @JvmStatic
        fun boxImpl(weight: Int) = FontWeight(weight)
    }
}
