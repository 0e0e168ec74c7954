package com.google.android.gms.internal.ads;

/** Stand-in for the SDK builder whose values app.draw.ParsedConfig reads. */
public final class n6_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
}
