package analytics;

public class SdkVersion {
    public static final String VERSION = "1.2.9.3";
    public static final int VERSION_CODE = parseVersionCode();

    public static int parseVersionCode() {
         return Integer.parseInt(VERSION.replaceAll("[^0-9]", ""));
    }
}
