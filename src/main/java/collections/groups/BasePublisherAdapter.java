/*
 * Abstract class with no members of its own; subclasses inherit everything from m0_2.
 */
package collections.groups;

import com.moloco.sdk.internal.publisher.m0_2;

public abstract class BasePublisherAdapter extends m0_2 {
}
