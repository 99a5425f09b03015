/*
 * Hand-written protobuf message for one type argument. The stream constructor reads its two
 * fields, getSerializedSize and writeTo emit them in field order, and the presence bits in
 * bitField0_ decide what is written and checked.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.IOException;

/** Type argument: projection_ (field 1, bit 1), type_ (field 2, bit 2); other fields skipped. No builder. */
public final class TypeArgument extends GeneratedMessageLite {
    public static final MessageParser PARSER = new MessageParser(23);
    public static final TypeArgument DEFAULT_INSTANCE = new TypeArgument();
    public int bitField0_;
    public int projection_;
    public ProtoType type_ = ProtoType.DEFAULT_INSTANCE;

    public TypeArgument() {
    }

    public TypeArgument(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; a readTag
                // of 0 means end of input.
                if (tag == 8) {
                    bitField0_ |= 1;
                    projection_ = input.readInt32();
                } else if (tag == 18) {
                    ProtoType type = (ProtoType) input.readMessage(ProtoType.PARSER, extensionRegistry);
                    // A repeated field 2 merges into the earlier type instead of replacing it, as
                    // protobuf requires for message fields.
                    type_ = (bitField0_ & 2) == 2 ? ProtoType.createBuilder(type_).mergeFrom(type).buildPartial() : type;
                    bitField0_ |= 2;
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches what was read so far, so callers can see the partial message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
    }

    @Override
    public int getSerializedSize() {
        // Recomputed on every call; it must count exactly what writeTo writes.
        return ((bitField0_ & 1) == 1 ? CodedOutputStream.computeInt32Size(1, projection_) : 0)
                + ((bitField0_ & 2) == 2 ? CodedOutputStream.computeMessageSize(2, type_) : 0);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeInt32(1, projection_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeMessage(2, type_);
        }
    }

    @Override
    public boolean isInitialized() {
        // An argument without a type counts as initialized.
        return (bitField0_ & 2) == 0 || type_.isInitialized();
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException();
    }
}
