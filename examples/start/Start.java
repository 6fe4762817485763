package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs one of the README's starts under Robolectric as the Android host. Not a test: surefire
 * runs it only when asked for by name, as ./start does.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Class.forName(System.getProperty("start"))
                .getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {System.getProperty("input")});
    }
}
