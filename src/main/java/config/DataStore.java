package config;

import java.util.Map;

import uf.Processor;

/**
 * Holds the processors the app registered on the SdkConfig builder, by name.
 */
public class DataStore {
    public final Map<String, Processor> processors;

    public DataStore(Map<String, Processor> processors) {
        this.processors = processors;
    }
}
