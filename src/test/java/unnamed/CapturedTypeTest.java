/*
 * Checks how a CapturedType over an out-projection copies, refines and prints itself, and that its
 * member scope is the captured-type error scope with no arguments.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class CapturedTypeTest {
    final TypeAttributeSet attrs = new TypeAttributeSet();
    final Projection p = new Projection("out", new CapturedType(new Projection("", null), null, false, attrs));
    final CapturedType t = new CapturedType(p, new CapturedConstructor(p), false, attrs);

    @Test
    public void copiesRefinesAndPrints() {
        assertSame(t, t.withNullability(false));
        assertSame(t, t.makeSimpleNullable(false));
        assertEquals("Captured(out Captured(null))", t.toString());
        assertEquals("Captured(out Captured(null))?", t.makeSimpleNullable(true).toString());
        // replaceAttributes builds a new object even when given the set it already holds, unlike
        // withNullability with the current value, which returns the same one.
        assertNotSame(t, t.replaceAttributes(attrs));
        TypeAttributeSet other = new TypeAttributeSet();
        assertSame(other, t.replaceAttributes(other).getAttributes());
        // refineSimpleType maps only the projected type, so the inner type gains the question mark
        // while the outer one stays non-nullable.
        CapturedType r = (CapturedType) t.refineSimpleType(type -> ((SimpleTypeBase) type).withNullability(true));
        assertEquals("Captured(out Captured(null)?)", r.toString());
        assertSame(t.constructor, r.constructor);
        assertSame(attrs, r.attributes);
    }

    @Test
    public void memberScopeIsCapturedTypeError() {
        assertEquals(ScopeErrorKind.CAPTURED_TYPE_SCOPE, ((ErrorScope) t.getMemberScope()).kind);
        assertTrue(t.getArguments().isEmpty());
    }
}
