// Stand-in for FML's IModBusEvent: events that travel on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
