/*
 * TagStore that keeps nothing: setters ignore their input and both getters return null, so callers
 * must handle a null name and a null tag list.
 */
package analytics.core;

import java.util.List;

/**
 * No operation，空实现
 */
public class NoOpTagProvider implements TagStore {

    @Override
    public void setTagName(String tagName) {

    }

    @Override
    public String getTagName() {
        return null;
    }

    @Override
    public void setTags(List<String> tags) {

    }

    @Override
    public List<String> getTags() {
        return null;
    }
}
