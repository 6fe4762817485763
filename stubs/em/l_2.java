// Stand-in for org.jetbrains.annotations.NotNull.
package em;

/** Stand-in for org.jetbrains.annotations.NotNull under its obfuscated name. */
public @interface l_2 {
}
