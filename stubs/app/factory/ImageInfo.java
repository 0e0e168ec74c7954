package app.factory;

/** Stand-in for datatransport's Clock, which ClockSource implements (getTime = currentTime). */
public interface ImageInfo {
}
