package widget

/**
 * The check-in widget's two sizes. Medium shows the status icons' variants with text.
 */
enum class SizeMode {
    Small,
    Medium
}
