/*
 * Pins down the output of the project's MoreObjects.toStringHelper and firstNonNull. A helper
 * prints the name, then braces with entries in call order. The tests cover null and empty
 * filtering, printing arrays by content, and the error when both firstNonNull arguments are null.
 */
package xd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.common.base.Optional;
import java.util.Collections;
import org.junit.Test;

public class ToStringHelperTest {
    @Test
    public void buildsNamedEntriesInOrder() {
        // Passing this puts the class's simple name first; addValue entries print without a name.
        assertEquals("ToStringHelperTest{a=1, b=x, true}",
                MoreObjects.toStringHelper(this).add("a", 1).add("b", "x").addValue(true).toString());
    }

    @Test
    public void omitsNullsOnlyWhenAskedAndNeverForcedEntries() {
        assertEquals("N{a=null, b=2}", MoreObjects.toStringHelper("N").add("a", null).add("b", 2).toString());
        assertEquals("N{b=2}", MoreObjects.toStringHelper("N").add("a", null).add("b", 2).omitNullValues().toString());
        // The value here is the string "null", not a null reference, though both print alike.
        assertEquals("N{c=null}", MoreObjects.toStringHelper("N").omitNullValues().m("c", "null").toString());
    }

    @Test
    public void omitsEmptyValuesWhenFlagged() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("N").add("s", "").add("l", Collections.emptyList())
                .add("o", Optional.absent()).add("p", Optional.of(1)).add("z", new int[0]);
        helper.omitEmptyValues = true;
        // The empty string, empty list, absent Optional and zero-length array are all dropped;
        // only the present Optional remains.
        assertEquals("N{p=Optional.of(1)}", helper.toString());
    }

    @Test
    public void printsArraysByContent() {
        // Arrays print by content, nested ones included, not by identity.
        assertEquals("N{a=[1, 2], [[x], [y]]}",
                MoreObjects.toStringHelper("N").add("a", new int[] {1, 2}).addValue(new String[][] {{"x"}, {"y"}}).toString());
    }

    @Test
    public void firstNonNullAndBothNullError() {
        assertEquals("x", MoreObjects.firstNonNull("x", "y"));
        assertEquals("y", MoreObjects.firstNonNull(null, "y"));
        // Two nulls give NullPointerException rather than null.
        assertThrows(NullPointerException.class, () -> MoreObjects.firstNonNull(null, null));
    }
}
