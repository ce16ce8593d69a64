// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: natural spawning does not happen here, so nothing is placed.
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
}
