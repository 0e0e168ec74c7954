// Stand-in for an ad SDK adapter interface.
package ads;

public interface AdHolder {
}
