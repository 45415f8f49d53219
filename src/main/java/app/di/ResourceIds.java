package app.di;

/**
 * A simple class that contains Android resource IDs.
 *
 */
public abstract class ResourceIds {
  /**
   * Each array lists its IDs in ascending order; keep that order when editing.
   */
  public static final int[] ATTR_IDS_A =
      new int[] {
        2130968702, 2130968929, 2130969212, 2130969213, 2130969214, 2130969220, 2130969669, 2130969852
      };
  public static final int[] ATTR_IDS_B = new int[] {2130969096, 2130969097, 2130969190, 2130969191, 2130969215};
  public static final int[] ATTR_IDS_C = new int[] {2130969216, 2130969217, 2130969218, 2130969219, 2130969853};
}
