// Stand-in for an ML Kit logging protobuf builder.
package proto;

public class ProtoBuilder {
}
