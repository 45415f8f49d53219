/*
 * Builds a lookup table sized to the FontTypeItem constants and fills slots 1, 2 and 3 with 1, 2
 * and 3 for use as switch cases; slots left unset stay 0. Each write sits in its own
 * NoSuchFieldError catch, so a missing constant skips only its own entry.
 */
package settings.ui;

import app.analytics.FontTypeItem;

public abstract class TypeHeaderFontMapA {

    public static final int[] $SwitchMap$fonts$FontType;

    static {
        int[] iArr = new int[FontTypeItem.values().length];
        try {
            FontTypeItem type = FontTypeItem.TypeHeaderFont;
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FontTypeItem type = FontTypeItem.TypeHeaderFont;
            iArr[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            FontTypeItem type = FontTypeItem.TypeHeaderFont;
            iArr[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$fonts$FontType = iArr;
    }
}
