package com.willy.app.global;

/**
 * Entry point to the app-wide configuration: screens store values with
 * getConfigurator().withActivity(...), other code reads them back with getConfiguration(key).
 */
public final class Latte {

    public static Configurator getConfigurator() {
        return Configurator.INSTANCE;
    }

    /**
     * @return the value stored under key, or null if none was stored
     */
    public static <T> T getConfiguration(ConfigKeys key) {
        return getConfigurator().getConfiguration(key);
    }
}
