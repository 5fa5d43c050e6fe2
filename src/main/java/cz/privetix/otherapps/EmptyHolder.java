/*
 * Declares an empty final class with no members or behavior.
 */
package cz.privetix.otherapps;

public final class EmptyHolder {
}
