package sf;

import org.json.JSONObject;

/**
 * An activity that names its page and adds properties to its page-view events.
 */
public interface PageInfoProvider {
    String getPageName();

    JSONObject getPageProperties();
}
