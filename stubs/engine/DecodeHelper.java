// Stand-in for Glide's DecodeHelper: the disk cache strategy of a decode job.
package engine;

public class DecodeHelper {
    public DiskStrategy diskStrategy;
}
