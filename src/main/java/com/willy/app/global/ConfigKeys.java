package com.willy.app.global;

/**
 * Keys of the values held by {@link Configurator}.
 */
public enum ConfigKeys {
    /**
     * The activity that started last and registered itself through
     * Latte.getConfigurator().withActivity(...).
     */
    ACTIVITY
}
