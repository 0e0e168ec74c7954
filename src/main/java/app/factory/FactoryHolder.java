package app.factory;

/**
 * Shared default instances of the factories.
 */
public abstract class FactoryHolder {
   /**
    * Both default instances use kind 0, which selects each class's default branches.
    */
   public static final CursorImageMapper cursorImageMapper = new CursorImageMapper(0);
   public static final AdOverlayLauncher adOverlayLauncher = new AdOverlayLauncher(0);
}
