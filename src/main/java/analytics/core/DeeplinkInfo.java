/*
 * Holds the parts of a deep link: the link, a turl ID, a source and a map of custom parameters.
 * The single constructor sets all four, but the fields stay public and can be reassigned.
 */
package analytics.core;

import java.util.Map;

/**
 * <p>深度链接信息</p>
 */
public class DeeplinkInfo {
    public String sedpLink;
    public String turlId;
    public String source;
    public Map<String, Object> customParams;

    /**
     * The map is kept by reference, so later changes the caller makes to it show up here and in
     * toString.
     */
    public DeeplinkInfo(String sedpLink, String turlId, String source, Map<String, Object> customParams) {
        this.sedpLink = sedpLink;
        this.turlId = turlId;
        this.source = source;
        this.customParams = customParams;
    }

    @Override
    public String toString() {
        return "DeeplinkInfo{" +
                "sedpLink='" + sedpLink + '\'' +
                ", turlId='" + turlId + '\'' +
                ", from='" + source + '\'' +
                ", customParams=" + customParams +
                '}';
    }
}
