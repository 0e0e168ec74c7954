// Stand-in for play-services-basement's marker of service connections that ConnectionTracker does not track.
package app.parcelable;

public interface UntrackedConnection {
}
