/*
 * Creates one ConfiguredInstance from VastTrackingKey.INSTANCE when the class is first initialized
 * and shares it through a static field.
 */
package app.purchases;

import helpers.DateSelectionUtils;

import support.ConfiguredInstance;

public abstract class LazyDefaults {
    public static final ConfiguredInstance instance = DateSelectionUtils.create(VastTrackingKey.INSTANCE);
}
