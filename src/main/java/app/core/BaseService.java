/*
 * Abstract Android Service base that exposes one shared constant, NONE, equal to zero.
 */
package app.core;

import android.app.Service;

public abstract class BaseService extends Service{

    public static final int NONE = 0;
}
