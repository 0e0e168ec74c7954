package g4;

// Stand-in for the ad SDK's initialisation status: no adapter is ready.
public final class b_2 {
}
