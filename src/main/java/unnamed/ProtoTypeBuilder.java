/*
 * Mutable builder for the ProtoType message. mergeFrom folds another message in field by field,
 * guided by presence bits in bitField0_, and buildPartial or build copies the state into a new
 * ProtoType. Parsing from a stream goes through ProtoType.PARSER and then the same merge. Each
 * presence bit marks one optional field; the argument list and unknown bytes have no bit and are
 * always appended.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder of ProtoType, with its fields and presence bits. */
public final class ProtoTypeBuilder extends GeneratedMessageLite.ExtendableBuilder<ProtoType, ProtoTypeBuilder> {
    public ProtoType abbreviatedType_ = ProtoType.DEFAULT_INSTANCE;
    public List argument_ = Collections.emptyList();
    /**
     * Bits: 1 nullable_, 2 flexibleTypeCapabilitiesId_, 4 outerType_, 8 className_, 16
     * typeParameter_, 32 typeParameterName_, 64 typeAliasName_, 128 typeParameterOwnerId_, 256
     * abbreviatedType_, 512 outerTypeId_, 1024 flexibleUpperBound_, 2048 flexibleUpperBoundId_,
     * 4096 flags_.
     */
    public int bitField0_;
    public int className_;
    public int flexibleTypeCapabilitiesId_;
    public ProtoType flexibleUpperBound_ = ProtoType.DEFAULT_INSTANCE;
    public int flexibleUpperBoundId_;
    public int flags_;
    public boolean nullable_;
    public int outerTypeId_;
    public ProtoType outerType_ = ProtoType.DEFAULT_INSTANCE;
    public int typeAliasName_;
    public int typeParameter_;
    public int typeParameterName_;
    public int typeParameterOwnerId_;
    public ByteString unknownFields = ByteString.EMPTY;

    public static ProtoTypeBuilder create() {
        return new ProtoTypeBuilder();
    }

    @Override
    public ProtoTypeBuilder mergeFrom(ProtoType other) {
        int bits = other.bitField0_;
        if (!other.argument_.isEmpty()) {
            // A new list: built messages keep theirs unchanged.
            argument_ = new ArrayList(argument_);
            argument_.addAll(other.argument_);
        }
        // Scalars are copied only when other marks them present, so absent fields keep this
        // builder's values.
        if ((bits & 1) == 1) nullable_ = other.nullable_;
        if ((bits & 2) == 2) flexibleTypeCapabilitiesId_ = other.flexibleTypeCapabilitiesId_;
        outerType_ = merge(outerType_, other.outerType_, bits & 4);
        if ((bits & 8) == 8) className_ = other.className_;
        if ((bits & 16) == 16) typeParameter_ = other.typeParameter_;
        if ((bits & 32) == 32) typeParameterName_ = other.typeParameterName_;
        if ((bits & 64) == 64) typeAliasName_ = other.typeAliasName_;
        if ((bits & 128) == 128) typeParameterOwnerId_ = other.typeParameterOwnerId_;
        abbreviatedType_ = merge(abbreviatedType_, other.abbreviatedType_, bits & 256);
        if ((bits & 512) == 512) outerTypeId_ = other.outerTypeId_;
        flexibleUpperBound_ = merge(flexibleUpperBound_, other.flexibleUpperBound_, bits & 1024);
        if ((bits & 2048) == 2048) flexibleUpperBoundId_ = other.flexibleUpperBoundId_;
        if ((bits & 4096) == 4096) flags_ = other.flags_;
        // Must follow the merge calls: merge reads this builder's own bits to tell whether it
        // already held a nested message.
        bitField0_ |= bits;
        mergeExtensionFields(other);
        unknownFields = unknownFields.concat(other.unknownFields);
        return this;
    }

    // A nested message present in other merges into the one held, or is taken.
    private ProtoType merge(ProtoType held, ProtoType other, int bit) {
        // For bit 4: if other lacks outerType, keep held; if this builder lacks it, take other's;
        // if both have it, merge other's fields over held into a new message.
        return bit == 0 ? held : (bitField0_ & bit) == 0 ? other : ProtoType.createBuilder(held).mergeFrom(other).buildPartial();
    }

    @Override
    public ProtoTypeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Parses a whole ProtoType first, then merges it like any other message.
        return mergeFrom((ProtoType) ProtoType.PARSER.parsePartialFrom(input, extensionRegistry));
    }

    @Override
    public ProtoType buildPartial() {
        ProtoType result = new ProtoType(this);
        result.abbreviatedType_ = abbreviatedType_;
        result.argument_ = Collections.unmodifiableList(argument_);
        result.bitField0_ = bitField0_;
        result.className_ = className_;
        result.flexibleTypeCapabilitiesId_ = flexibleTypeCapabilitiesId_;
        result.flexibleUpperBound_ = flexibleUpperBound_;
        result.flexibleUpperBoundId_ = flexibleUpperBoundId_;
        result.flags_ = flags_;
        result.nullable_ = nullable_;
        result.outerTypeId_ = outerTypeId_;
        result.outerType_ = outerType_;
        result.typeAliasName_ = typeAliasName_;
        result.typeParameter_ = typeParameter_;
        result.typeParameterName_ = typeParameterName_;
        result.typeParameterOwnerId_ = typeParameterOwnerId_;
        return result;
    }

    @Override
    public ProtoType build() {
        ProtoType result = buildPartial();
        // Only build checks required fields; buildPartial returns whatever is set.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public boolean isInitialized() {
        // Builds a throwaway message on every call to answer.
        return buildPartial().isInitialized();
    }

    @Override
    public ProtoType getDefaultInstanceForType() {
        return ProtoType.DEFAULT_INSTANCE;
    }
}
