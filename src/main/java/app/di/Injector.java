/*
 * Empty marker; BaseApplication casts its component to it first.
 */
package app.di;

public interface Injector {}
