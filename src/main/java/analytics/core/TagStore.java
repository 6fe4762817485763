/*
 * Contract for a named list of tag strings, with the name and the list set separately.
 */
package analytics.core;

import java.util.List;

public interface TagStore {

    /**
     * 设置标签集合名称
     */
    void setTagName(String name);

    /**
     * 获取标签集合名称
     */
    String getTagName();
    
    void setTags(List<String> tags);

    List<String> getTags();
}
