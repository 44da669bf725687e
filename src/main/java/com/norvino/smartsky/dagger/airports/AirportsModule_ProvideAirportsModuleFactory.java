/*
 * Supplies an AirportsFilterChangeListener by calling provideAirportsModule on the stored
 * AirportsModule each time get() runs; it has no dependencies of its own.
 */
package com.norvino.smartsky.dagger.airports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AirportsModule_ProvideAirportsModuleFactory implements Factory<AirportsFilterChangeListener> {
    private final AirportsModule module;

    public AirportsModule_ProvideAirportsModuleFactory(AirportsModule module) {
        this.module = module;
    }

    @Override
    public AirportsFilterChangeListener get() {
        // Nothing is cached, so every get() asks the module again.
        return provideAirportsModule(module);
    }

    public static AirportsModule_ProvideAirportsModuleFactory create(AirportsModule module) {
        return new AirportsModule_ProvideAirportsModuleFactory(module);
    }

    public static AirportsFilterChangeListener provideAirportsModule(AirportsModule instance) {
        // A null listener from the module fails here with a NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(instance.provideAirportsModule(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
