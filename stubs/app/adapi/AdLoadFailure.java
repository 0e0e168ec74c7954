package app.adapi;

// Stand-in for the ad SDK's load error.
public class AdLoadFailure {
}
