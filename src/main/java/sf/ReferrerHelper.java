package sf;

/**
 * The last page's title and name, which the next page view reports as its referrer.
 */
public final class ReferrerHelper {
    private static final ReferrerHelper INSTANCE = new ReferrerHelper();
    private volatile String title;
    private volatile String name;

    public static ReferrerHelper getInstance() {
        return INSTANCE;
    }

    public String getLastTitle() {
        return title;
    }

    public void setCurrentTitle(String title) {
        this.title = title;
    }

    public String getLastName() {
        return name;
    }

    public void setCurrentName(String name) {
        this.name = name;
    }
}
