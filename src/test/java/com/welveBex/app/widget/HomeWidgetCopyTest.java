/*
 * Checks which language getHomeWidgetCopy picks, read off the weekly-total label: a stored locale
 * tag is used when it is set, and otherwise the system locale from the Robolectric qualifier.
 */
package com.welveBex.app.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.widget.HomeWidgetCopyKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetCopyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String weekly(String locale) {
        return HomeWidgetCopyKt.getHomeWidgetCopy(context, locale).getWeeklyTotal();
    }

    @Test
    @Config(qualifiers = "ja")
    public void storedLocaleWinsElseTheSystemLocale() {
        // Both region forms, with hyphen or underscore, give one copy and plain zh gives another;
        // fr-CA falls to French, an unknown tag to English, and null or blank to the ja system
        // locale.
        assertEquals("\u672c\u9031\u7d2f\u8a08\u6642\u9577", weekly("zh-Hant-TW"));
        assertEquals("\u672c\u9031\u7d2f\u8a08\u6642\u9577", weekly("zh_HK"));
        assertEquals("\u672c\u5468\u7d2f\u8ba1\u65f6\u957f", weekly("zh"));
        assertEquals("Cette semaine", weekly("fr-CA"));
        assertEquals("This Week", weekly("xx"));
        assertEquals("\u4eca\u9031", weekly(null));
        assertEquals("\u4eca\u9031", weekly(" "));
    }

    @Test
    @Config(qualifiers = "sw")
    public void unsupportedSystemLocaleFallsBackToEnglish() {
        assertEquals("This Week", weekly(null));
    }
}
