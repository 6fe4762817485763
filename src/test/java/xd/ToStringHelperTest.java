package xd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.common.base.Optional;
import java.util.Collections;
import org.junit.Test;

public class ToStringHelperTest {
    @Test
    public void buildsNamedEntriesInOrder() {
        assertEquals("ToStringHelperTest{a=1, b=x, true}",
                z_2.c(this).d("a", 1).f("b", "x").t(true).toString());
    }

    @Test
    public void omitsNullsOnlyWhenAskedAndNeverForcedEntries() {
        assertEquals("N{a=null, b=2}", z_2.d("N").f("a", null).d("b", 2).toString());
        assertEquals("N{b=2}", z_2.d("N").f("a", null).d("b", 2).v().toString());
        assertEquals("N{c=null}", z_2.d("N").v().m("c", "null").toString());
    }

    @Test
    public void omitsEmptyValuesWhenFlagged() {
        z_2.b_2 helper = z_2.d("N").f("s", "").f("l", Collections.emptyList())
                .f("o", new c0_2<>(Optional.absent())).f("p", new c0_2<>(Optional.of(1))).f("z", new int[0]);
        helper.e = true;
        assertEquals("N{p=Optional.of(1)}", helper.toString());
    }

    @Test
    public void printsArraysByContent() {
        assertEquals("N{a=[1, 2], [[x], [y]]}",
                z_2.d("N").f("a", new int[] {1, 2}).s(new String[][] {{"x"}, {"y"}}).toString());
    }

    @Test
    public void firstNonNullAndBothNullError() {
        assertEquals("x", z_2.a("x", "y"));
        assertEquals("y", z_2.a(null, "y"));
        assertThrows(NullPointerException.class, () -> z_2.a(null, null));
    }
}
