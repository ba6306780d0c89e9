package com.willy.app.global;

import android.app.Activity;

import java.util.HashMap;

/**
 * Holds the app-wide values that screens store for code that has no activity of its own (the jump
 * helper reads the current activity). One instance, reached through {@link Latte#getConfigurator()}.
 */
public final class Configurator {

    static final Configurator INSTANCE = new Configurator();

    private final HashMap<ConfigKeys, Object> mConfigs = new HashMap<>();

    private Configurator() {
    }

    /**
     * Stores the activity under {@link ConfigKeys#ACTIVITY}, replacing the one stored before.
     */
    public Configurator withActivity(Activity activity) {
        mConfigs.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    @SuppressWarnings("unchecked")
    <T> T getConfiguration(ConfigKeys key) {
        return (T) mConfigs.get(key);
    }
}
