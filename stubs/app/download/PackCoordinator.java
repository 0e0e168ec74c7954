// Stand-in for a class of Play Core's asset pack delivery that the graph only hands around.
package app.download;

public class PackCoordinator {
}
