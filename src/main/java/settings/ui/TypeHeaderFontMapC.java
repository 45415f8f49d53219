/*
 * Builds a lookup table sized to the FontTypeItem constants and fills slot 0 with 1 and slot 1
 * with 2 for switch cases; every other slot stays 0. Each write has its own NoSuchFieldError
 * catch, so one missing constant skips only its entry.
 */
package settings.ui;

import app.analytics.FontTypeItem;

public abstract class TypeHeaderFontMapC {

    public static final int[] $SwitchMap$fonts$FontType;

    static {
        int[] iArr = new int[FontTypeItem.values().length];
        try {
            FontTypeItem type = FontTypeItem.TypeHeaderFont;
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FontTypeItem type = FontTypeItem.TypeHeaderFont;
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$fonts$FontType = iArr;
    }
}
