/*
 * A default Size is 1 by 1, and toString prints both sides as floats joined by x.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeTest {
    @Test
    public void defaultsToOneByOneAndPrintsFloats() {
        assertEquals("1.0x1.0", new Size().toString());
        assertEquals("2.0x3.0", new Size(2, 3).toString());
    }
}
