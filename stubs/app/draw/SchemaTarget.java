package app.draw;

/** Stand-in for firebase-encoders-proto's @Protobuf annotation, the key of a field's tag. */
public @interface SchemaTarget {
}
