// Stand-in for Glide's Key of a decode job (the original key of its source data).
package engine;

public class JobKey {
}
