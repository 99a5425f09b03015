/*
 * A protobuf-lite message describing a type, with optional scalar fields, a repeated argument
 * list, three nested ProtoType fields and extensions. Presence of each optional field is tracked
 * as a bit in bitField0_, which getSerializedSize, writeTo and isInitialized all consult. The
 * stream constructor parses tags until end of input or group. Unrecognized fields are kept as raw
 * bytes and written back unchanged. Serialized size and initialization status are computed once
 * and cached in memo fields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoType extends GeneratedMessageLite.ExtendableMessage<ProtoType> {
    public static final MessageParser PARSER = new MessageParser(22);
    /**
     * Shared default instance, assigned in the static block. initFields uses it as the value of
     * unset nested message fields.
     */
    public static final ProtoType DEFAULT_INSTANCE;
    public ProtoType abbreviatedType_;
    public List argument_;
    /**
     * Presence bits: 1 nullable, 2 flexibleTypeCapabilitiesId, 4 outerType, 8 className, 16
     * typeParameter, 32 typeParameterName, 64 typeAliasName, 128 typeParameterOwnerId, 256
     * abbreviatedType, 512 outerTypeId, 1024 flexibleUpperBound, 2048 flexibleUpperBoundId, 4096
     * flags. The bit order does not follow the field numbers.
     */
    public int bitField0_;
    public int className_;
    public int flexibleTypeCapabilitiesId_;
    public ProtoType flexibleUpperBound_;
    public int flexibleUpperBoundId_;
    public int flags_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public boolean nullable_;
    public int outerTypeId_;
    public ProtoType outerType_;
    public int typeAliasName_;
    public int typeParameter_;
    public int typeParameterName_;
    public int typeParameterOwnerId_;
    /**
     * Raw bytes of fields the parser did not recognize, appended verbatim at the end of writeTo.
     */
    public final ByteString unknownFields;

    public ProtoType() {
        // Other fields keep Java defaults until initFields runs; the static block does this for
        // DEFAULT_INSTANCE.
        this.unknownFields = ByteString.EMPTY;
    }

    public ProtoType(ProtoTypeBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Each tag is the field number shifted left 3, ORed with the wire type. Example: 8 is field 1
     * as a varint, 18 is field 2 length-delimited, and 42 is field 5 as a message.
     */
    public ProtoType(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            // Unknown fields are copied through this stream into unknownFieldsOutput.
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            boolean argumentsMutable = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    ProtoTypeBuilder subBuilder = null;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 4096;
                            this.flags_ = input.readInt32();
                            break;
                        case 18:
                            // argument_ starts as the shared immutable empty list, so a private
                            // ArrayList is created on the first argument before adding.
                            if (!argumentsMutable) {
                                this.argument_ = new ArrayList<>();
                                argumentsMutable = true;
                            }
                            this.argument_.add(input.readMessage(TypeArgument.PARSER, extensionRegistry));
                            break;
                        case 24:
                            this.bitField0_ |= 1;
                            // Read as a raw varint, where any nonzero value means true.
                            this.nullable_ = input.readRawVarint64() != 0L;
                            break;
                        case 32:
                            this.bitField0_ |= 2;
                            this.flexibleTypeCapabilitiesId_ = input.readInt32();
                            break;
                        case 42:
                            // A repeated occurrence of a singular message field is merged onto the
                            // earlier value rather than replacing it. The builder starts from the
                            // old value and merges the new one into it.
                            if ((this.bitField0_ & 4) == 4) {
                                subBuilder = createBuilder(this.outerType_);
                            }
                            this.outerType_ = (ProtoType) input.readMessage(PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.outerType_);
                                this.outerType_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                        case 48:
                            this.bitField0_ |= 16;
                            this.typeParameter_ = input.readInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 32;
                            this.typeParameterName_ = input.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 8;
                            this.className_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 64;
                            this.typeAliasName_ = input.readInt32();
                            break;
                        case 82:
                            if ((this.bitField0_ & 256) == 256) {
                                subBuilder = createBuilder(this.abbreviatedType_);
                            }
                            this.abbreviatedType_ = (ProtoType) input.readMessage(PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.abbreviatedType_);
                                this.abbreviatedType_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 256;
                            break;
                        case 88:
                            this.bitField0_ |= 512;
                            this.outerTypeId_ = input.readInt32();
                            break;
                        case 96:
                            this.bitField0_ |= 128;
                            this.typeParameterOwnerId_ = input.readInt32();
                            break;
                        case 106:
                            if ((this.bitField0_ & 1024) == 1024) {
                                subBuilder = createBuilder(this.flexibleUpperBound_);
                            }
                            this.flexibleUpperBound_ = (ProtoType) input.readMessage(PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.flexibleUpperBound_);
                                this.flexibleUpperBound_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1024;
                            break;
                        case 112:
                            this.bitField0_ |= 2048;
                            this.flexibleUpperBoundId_ = input.readInt32();
                            break;
                        default:
                            // The default branch also covers extensions through the registry, and
                            // a false return stops the loop.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially parsed message is attached so the caller can inspect what was read
                // before the error.
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e) {
                // Plain I/O errors are converted to the protobuf parse exception type, also
                // carrying the partial message.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                // This runs in finally, so the argument list is frozen and unknown bytes are
                // captured even when parsing fails.
                if (argumentsMutable) {
                    this.argument_ = Collections.unmodifiableList(this.argument_);
                }
                try {
                    // A flush failure is ignored, and unknownFields is still assigned from
                    // whatever was written.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable escape unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a fresh builder preloaded with the prototype's fields. It serves toBuilder and the
     * merging of repeated nested messages.
     */
    public static ProtoTypeBuilder createBuilder(ProtoType prototype) {
        ProtoTypeBuilder builder = ProtoTypeBuilder.create();
        builder.mergeFrom(prototype);
        return builder;
    }

    /**
     * Resets every field to its proto default, with nested messages pointing at DEFAULT_INSTANCE.
     * bitField0_ is left untouched.
     */
    public final void initFields() {
        this.argument_ = Collections.emptyList();
        this.nullable_ = false;
        this.flexibleTypeCapabilitiesId_ = 0;
        this.outerType_ = DEFAULT_INSTANCE;
        this.typeParameter_ = 0;
        this.typeParameterName_ = 0;
        this.className_ = 0;
        this.typeAliasName_ = 0;
        this.typeParameterOwnerId_ = 0;
        this.abbreviatedType_ = DEFAULT_INSTANCE;
        this.outerTypeId_ = 0;
        this.flexibleUpperBound_ = DEFAULT_INSTANCE;
        this.flexibleUpperBoundId_ = 0;
        this.flags_ = 0;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return ProtoTypeBuilder.create();
    }

    @Override
    public final ProtoTypeBuilder toBuilder() {
        return createBuilder(this);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Sizes are summed in the same field order writeTo uses, starting with field 1 (flags)
        // when present.
        int size = (this.bitField0_ & 4096) == 4096 ? CodedOutputStream.computeInt32Size(1, this.flags_) : 0;
        for (int index = 0; index < this.argument_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.argument_.get(index));
        }
        if ((this.bitField0_ & 1) == 1) {
            // A bool always takes one varint byte, so the size is the tag plus 1.
            size += CodedOutputStream.computeTagSize(3) + 1;
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(4, this.flexibleTypeCapabilitiesId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(5, this.outerType_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(6, this.typeParameter_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(7, this.typeParameterName_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(8, this.className_);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(9, this.typeAliasName_);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeMessageSize(10, this.abbreviatedType_);
        }
        if ((this.bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeInt32Size(11, this.outerTypeId_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeInt32Size(12, this.typeParameterOwnerId_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeMessageSize(13, this.flexibleUpperBound_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            size += CodedOutputStream.computeInt32Size(14, this.flexibleUpperBoundId_);
        }
        // Extension and unknown-field bytes are included so the cached total matches everything
        // writeTo emits.
        size += extensionsSerializedSize();
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Bit 16 marks field 6 (typeParameter_) as present.
     */
    public final boolean hasTypeParameterId() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 is returned directly; only -1 triggers the checks below.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        for (int i = 0; i < this.argument_.size(); i++) {
            if (!((TypeArgument) this.argument_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // Nested messages are checked only when their presence bit is set, because an unset field
        // holds DEFAULT_INSTANCE.
        if ((this.bitField0_ & 4) == 4 && !this.outerType_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0_ & 256) == 256 && !this.abbreviatedType_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0_ & 1024) == 1024 && !this.flexibleUpperBound_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches this message's size before writing begins.
        getSerializedSize();
        ExtensionWriter extensionWriter = newExtensionWriter();
        if ((this.bitField0_ & 4096) == 4096) {
            output.writeInt32(1, this.flags_);
        }
        for (int i = 0; i < this.argument_.size(); i++) {
            output.writeMessage(2, (MessageLite) this.argument_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            // Writes the tag with wire type 0, then the single byte 0 or 1, matching the one byte
            // counted in getSerializedSize.
            int nullableValue = this.nullable_ ? 1 : 0;
            output.writeTag(3, 0);
            output.writeRawByte(nullableValue);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(4, this.flexibleTypeCapabilitiesId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(5, this.outerType_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeInt32(6, this.typeParameter_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeInt32(7, this.typeParameterName_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(8, this.className_);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt32(9, this.typeAliasName_);
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeMessage(10, this.abbreviatedType_);
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeInt32(11, this.outerTypeId_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeInt32(12, this.typeParameterOwnerId_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeMessage(13, this.flexibleUpperBound_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeInt32(14, this.flexibleUpperBoundId_);
        }
        // Extensions are written after the regular fields, with 200 passed to writeUntil as the
        // bound.
        extensionWriter.writeUntil(200, output);
        // Unknown fields go last, so bytes the parser did not understand round-trip unchanged.
        output.writeRawBytes(this.unknownFields);
    }

    // Rethrows checked parse errors from a constructor that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DEFAULT_INSTANCE = new ProtoType();
        // This runs after DEFAULT_INSTANCE is assigned, so the default's nested message fields
        // point at itself. Running it earlier would leave them null.
        DEFAULT_INSTANCE.initFields();
    }
}
