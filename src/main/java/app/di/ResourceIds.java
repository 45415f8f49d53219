package app.di;

/**
 * A simple class that contains Android resource IDs.
 *
 */
public abstract class ResourceIds {
  /**
   * Each array lists its IDs in ascending order; keep that order when editing.
   */
  public static final int[] ITEM_SETTING = com.fenbevik.minimal.calendar.R.styleable.ItemSetting;
  public static final int[] QUESTION_ITEM_VIEW = com.fenbevik.minimal.calendar.R.styleable.QuestionItemView;
  public static final int[] TOOLBAR_ATTRS = com.fenbevik.minimal.calendar.R.styleable.ToolbarCustom;
}
