// Stand-in for org.jetbrains.annotations.Nullable.
package em;

/** Stand-in for org.jetbrains.annotations.Nullable under its obfuscated name. */
public @interface m_2 {
}
