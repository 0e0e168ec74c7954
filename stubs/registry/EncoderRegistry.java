package registry;

import encoding.Acceptor;

/** Stand-in for firebase-encoders' EncoderConfig: registers an object encoder for a class. */
public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class type, Acceptor encoder);
}
