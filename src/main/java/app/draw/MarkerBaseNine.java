/*
 * Empty abstract class with no fields, methods or constructors.
 */
package app.draw;

public abstract class MarkerBaseNine {}
