/*
 * Tests InsetsCompat over platform WindowInsets built with and without a display cutout, always
 * wrapped with a null view. Reading returns a wrapper around the platform cutout, consuming
 * removes it and leaves cutout-free insets equal, and equality and hash codes follow the wrapped
 * insets rather than object identity.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsCompatTest {
    static WindowInsets cutoutInsets() {
        // A safe inset of 80 at the top, with a 200-wide bounding rectangle on the top edge and no
        // bounds on the other sides.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 600, 80), null, null);
        return new WindowInsets.Builder().setDisplayCutout(cutout).build();
    }

    @Test
    public void readsAndConsumesCutout() {
        WindowInsets insets = cutoutInsets();
        InsetsCompat compat = InsetsCompat.wrap(null, insets);
        assertEquals(insets.getDisplayCutout(), compat.getDisplayCutout().displayCutout);
        InsetsCompat consumed = compat.consumeDisplayCutout();
        assertNull(consumed.getDisplayCutout());
        assertNotEquals(compat, consumed);
        InsetsCompat plain = InsetsCompat.wrap(null, new WindowInsets.Builder().build());
        assertNull(plain.getDisplayCutout());
        assertEquals(plain, plain.consumeDisplayCutout());
    }

    @Test
    public void equalInsetsWrapEqual() {
        InsetsCompat a = InsetsCompat.wrap(null, cutoutInsets());
        InsetsCompat b = InsetsCompat.wrap(null, cutoutInsets());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, InsetsCompat.wrap(null, new WindowInsets.Builder().build()));
        // Layout-stable against 0 still counts as equal bar visibility, while the fullscreen flag
        // makes a difference.
        assertTrue(PlatformInsetsImpl.barVisibilityEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, 0));
        assertFalse(PlatformInsetsImpl.barVisibilityEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, 0));
    }
}
