/*
 * Types keys into a fresh or seeded CalculateWrap and compares the listener's last report with an
 * expected "amount|expression|hasOperator" string. The amount is shown with grouping and two
 * decimals, while the expression keeps the typed input after the wrap has normalised it.
 */
package com.belbevan.www.jizhang.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalculateWrapTest {

    /** Feeds the keys ("<" deletes) and returns "amount|expression|hasOperator" as the listener last got it. */
    private static String type(CalculateWrap wrap, String keys) {
        // A one-slot array, since the lambda can't reassign a local; it stays null if the listener
        // never fires.
        String[] last = new String[1];
        wrap.setResultListener((result, input, hasOperator) -> last[0] = result + "|" + input + "|" + hasOperator);
        for (char c : keys.toCharArray()) {
            if (c == '<') wrap.deleteInput();
            else wrap.appendInput(String.valueOf(c));
        }
        return last[0];
    }

    @Test
    public void digitsZerosAndPoints() {
        assertEquals("7.00|7|false", type(CalculateWrap.create(), "007"));
        // A leading point gets a 0, and a second point in the same number is dropped.
        assertEquals("0.50|0.5|false", type(CalculateWrap.create(), "..5."));
        // The third decimal is cut, not rounded: 1234.567 shows as 1,234.56.
        assertEquals("1,234.56|1234.567|false", type(CalculateWrap.create(), "1234.567"));
        assertEquals("0.00||false", type(CalculateWrap.create(), "12<<<"));
    }

    @Test
    public void sumsAndDifferences() {
        // A second operator replaces the first.
        assertEquals("2.20|5.2-3|true", type(CalculateWrap.create(), "5.2+-3"));
        assertEquals("5.00|5.0+|true", type(CalculateWrap.create(), "5.+"));
        assertEquals("3.50|0+0.5+3|true", type(CalculateWrap.create(), "+.5+3"));
        assertEquals("5.00|5+0|true", type(CalculateWrap.create(), "5+00"));
        assertEquals("-5.00|0-5|true", type(CalculateWrap.create(), "-5"));
        assertEquals("12.50|12.5+|true", type(CalculateWrap.create(), "12.5+3<"));
    }

    @Test
    public void editingAStoredAmount() {
        CalculateWrap wrap = CalculateWrap.create("1,234.50");
        assertEquals("1234.5", wrap.getCurrentResult().toString());
        assertEquals("1,235.50|1234.5+1|true", type(wrap, "+1"));
        // The digit joins the stored "-5" to give -51, and the minus counts as an operator.
        assertEquals("-51.00|-51|true", type(CalculateWrap.create("-5.00"), "1"));
    }
}
