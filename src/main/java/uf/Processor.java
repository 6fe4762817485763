package uf;

/**
 * A processor the app registers by name on the SdkConfig builder.
 */
public interface Processor {
}
