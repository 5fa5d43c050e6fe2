/*
 * Enum with two constants, ACTIVE and PROCESSED, and no behavior of its own.
 */
package cz.torranix.poznejslovo;

public enum WordStatus {

    ACTIVE,
    PROCESSED

}
