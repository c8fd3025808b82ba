/*
 * Tests that a four-digit group of zeros adds nothing: "10000" gives no 零 before 圆. A zero group
 * between digits collapses into a single 零.
 */
package com.galrabex.jkao.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmountTransApiTest {

    @Test
    public void anAllZeroGroupReadsAsNothing() {
        assertEquals("壹万圆整", AmountTransApi.getBigWord("10000"));
        assertEquals("壹亿零伍圆整", AmountTransApi.getBigWord("100000005"));
    }

    @Test
    public void trailingZerosOfAGroupAddNoZero() {
        // The trailing zeros of a group add no 零, and a fraction of .5 becomes the 伍角 part instead
        // of 整.
        assertEquals("壹佰圆整", AmountTransApi.getBigWord("100"));
        assertEquals("壹仟壹佰圆伍角", AmountTransApi.getBigWord("1100.5"));
    }
}
