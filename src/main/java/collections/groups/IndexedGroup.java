/*
 * Group that can also be looked up by integer index, through getGroup and getChild.
 */
package collections.groups;

public interface IndexedGroup extends Group2 {
    Group2 getGroup(int i);

    Group2 getChild(int i);
}
