// Stand-in for kotlin.jvm.internal.SourceDebugExtension (the SMAP annotation).
package ij;

/** Stand-in for kotlin.jvm.internal.SourceDebugExtension (the SMAP annotation). */
public @interface r1_2 {
    String[] value();
}
