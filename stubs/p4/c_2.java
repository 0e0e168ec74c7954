package p4;

// Stand-in for the ad SDK's native ad type; none is ever loaded.
public interface c_2 {
}
