/*
 * Abstract contract with no shared state. Subclasses implement its five methods: four take a Class
 * (resolveMethod also takes a Field), and setPivot takes two floats and a ShapePath.
 */
package app.draw;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.google.android.material.shape.ShapePath;

public abstract class ReflectionAccessor {

	public abstract Method resolveMethod(Class cls, Field field);
	public abstract Constructor resolveConstructor(Class cls);
	public abstract void setPivot(float f, float f2, ShapePath matrix);
	public abstract String[] getFieldNames(Class cls);
	public abstract boolean isSupported(Class cls);
}
