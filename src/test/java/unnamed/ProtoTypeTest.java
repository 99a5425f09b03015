/*
 * Tests the ProtoType message's parsing, serialization and initialization check against
 * hand-written wire bytes. With extension 100 registered, parsing fills scalars, nested messages
 * and the extension, and writing back gives identical bytes, the unknown field included. A second
 * occurrence of a singular message field merges into the first, and a failed parse still exposes
 * the fields read before the error.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.*;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class ProtoTypeTest {
    @Test
    public void roundTrip() throws Exception {
        // Fields 1, 2 {1, 2 {8}}, 3, 5 {8}, 6, 13 {8}, extension 100, unknown 300.
        byte[] in = {8, 3, 18, 6, 8, 2, 18, 2, 64, 5, 24, 1, 42, 2, 64, 5, 48, 7, 106, 2, 64, 5, -96, 6, 9, -30, 18, 1, 120};
        var ext = GeneratedMessageLite.newSingularGeneratedExtension(
                ProtoType.DEFAULT_INSTANCE, 0, null, null, 100, WireFormat.FieldType.INT32, Integer.class);
        var registry = ExtensionRegistryLite.newInstance();
        registry.add(ext);
        var t = (ProtoType) ProtoType.PARSER.parseFrom(in, registry);
        assertTrue(t.flags_ == 3 && t.nullable_ && t.hasTypeParameterId() && t.getExtension(ext) == 9);
        assertEquals(5, ((TypeArgument) t.argument_.get(0)).type_.className_);
        assertTrue(t.outerType_.className_ == 5 && t.flexibleUpperBound_.className_ == 5);
        assertArrayEquals(in, t.toByteArray());
        assertArrayEquals(in, t.toBuilder().build().toByteArray());
    }

    @Test
    public void repeatedMessageMergesAndErrorKeepsPart() throws Exception {
        // Field 5 twice: {2 {1}, 5 {8: 3}} then {2 {1}, 5 {9: 4}}.
        byte[] in = {42, 8, 18, 2, 8, 1, 42, 2, 64, 3, 42, 8, 18, 2, 8, 1, 42, 2, 72, 4};
        ProtoType outer = ((ProtoType) ProtoType.PARSER.parseFrom(in)).outerType_;
        assertTrue(outer.outerType_.className_ == 3 && outer.outerType_.typeAliasName_ == 4 && outer.argument_.size() == 2);
        // Parsing fails partway through, and the unfinished message still holds the flags_ value 3
        // read before the failure.
        var e = assertThrows(InvalidProtocolBufferException.class, () -> ProtoType.PARSER.parseFrom(new byte[] {8, 3, 42, 5}));
        assertEquals(3, ((ProtoType) e.getUnfinishedMessage()).flags_);
    }

    @Test
    public void isInitializedChecksNestedAndArguments() {
        // Every call on this proxy returns false, so used as an extension value it reports itself
        // uninitialized.
        MessageLite bad = (MessageLite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MessageLite.class}, (p, m, a) -> false);
        ProtoType leaf = ProtoTypeBuilder.create().setExtension(GeneratedMessageLite.newSingularGeneratedExtension(
                ProtoType.DEFAULT_INSTANCE, null, bad, null, 101, WireFormat.FieldType.MESSAGE, MessageLite.class), bad).buildPartial();
        ProtoTypeBuilder holder = ProtoTypeBuilder.create();
        holder.abbreviatedType_ = leaf;
        assertTrue(holder.isInitialized());
        // abbreviatedType_ is not checked until bitField0_ becomes 256; after that the leaf's
        // failing extension value makes the holder fail.
        holder.bitField0_ = 256;
        assertFalse(holder.isInitialized());
        TypeArgument argument = new TypeArgument();
        argument.type_ = leaf;
        argument.bitField0_ = 2;
        holder = ProtoTypeBuilder.create();
        holder.argument_ = java.util.List.of(argument);
        // Argument types are checked as well, so build throws here, whereas buildPartial let the
        // leaf through.
        assertThrows(UninitializedMessageException.class, holder::build);
    }
}
