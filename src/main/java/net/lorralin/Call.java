package net.lorralin;

/**
 * Declares no methods; extending Cloneable lets implementations use Object.clone.
 */
public interface Call extends Cloneable {
}
