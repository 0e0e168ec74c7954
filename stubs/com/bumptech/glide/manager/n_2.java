// Stand-in for Glide's RequestManagerTreeNode, under the name the build tool gave it.
package com.bumptech.glide.manager;

public interface n_2 {
}
