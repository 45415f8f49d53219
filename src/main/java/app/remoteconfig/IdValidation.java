/*
 * Holds one anchored pattern matching exactly 32 letters, digits, underscores or hyphens.
 */
package app.remoteconfig;

public abstract class IdValidation {
    public static final kotlin.text.Regex idPattern = new kotlin.text.Regex("^[A-Za-z0-9_-]{32}$");
}
