// Stand-in for an ML Kit logging protobuf message; newBuilder starts a builder.
package proto;

public class ProtoMessage {
    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder();
    }
}
