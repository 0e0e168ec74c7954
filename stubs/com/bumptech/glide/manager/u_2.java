// Stand-in for Glide's SupportRequestManagerFragment, under the name the build tool gave it.
package com.bumptech.glide.manager;

public class u_2 {
}
