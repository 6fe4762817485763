package uf;

/**
 * Network options given on the SdkConfig builder.
 */
public class NetworkConfig {
}
