package app.ads;

/**
 * Holds a static, shared array of five fixed int ids; the class is abstract and is never
 * instantiated itself.
 */
public abstract class ThemeColorIds {
    public static final int[] themeIds = {2130968720, 2130968811, 2130969023, 2130969248, 2130969606};
}
