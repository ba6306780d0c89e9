/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig, written from this app's
 * calls (not the library's source); see AutoSize for why no density is adapted, so the setting
 * has nothing to act on.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may give their own design size (CustomAdapt). */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }
}
