/*
 * Holds a name and a list of strings behind the tag-provider interface. `setTags` keeps the
 * caller's list reference, so later changes to that list show through `getTags`.
 */
package analytics.core;

import java.util.List;

public class NamedStringList extends NoOpTagProvider{
    public String name;
    public List<String> values;

    @Override
    public String getTagName() {
        return this.name;
    }

    @Override
    public void setTags(List<String> values) {
        this.values = values;
    }

    @Override
    public void setTagName(String name) {
        this.name = name;
    }

    @Override
    public List<String> getTags() { return this.values; }
}
