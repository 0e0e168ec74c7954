/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package app.draw;

public abstract class StubBaseG {
}
