// Stand-in for the protobuf lite message marker that Google Mobile Ads messages and builders carry.
package ads2;

public interface ProtoMessage {
}
