/*
 * Empty abstract class; it declares no fields, methods or behavior.
 */
package player.ui;

public abstract class ViewTypeSwitchMap {
}
