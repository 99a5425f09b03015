/*
 * Protobuf parser shared by two message classes. Protobuf's AbstractParser calls parsePartialFrom
 * from its parseFrom methods, which also reject uninitialized results.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/** Parser by kind: 22 makes a ProtoType, any other a TypeArgument. */
public final class MessageParser extends AbstractParser<MessageLite> {
    public final int kind;

    public MessageParser(int kind) {
        this.kind = kind;
    }

    @Override
    public MessageLite parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // TypeArgument.PARSER uses kind 23, so it builds TypeArgument.
        return this.kind == 22 ? new ProtoType(input, extensionRegistry) : new TypeArgument(input, extensionRegistry);
    }
}
