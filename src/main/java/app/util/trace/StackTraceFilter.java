/*
 * Declares one method that maps an array of stack trace elements to another array.
 */
package app.util.trace;

public interface StackTraceFilter {
	StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
