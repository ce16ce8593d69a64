// Stand-in for Minecraft's EntityDataSerializer: the kind of a synched value.
package net.minecraft.network.syncher;

/**
 * Holds only the value class, unlike Minecraft's, which is an interface supplying a stream codec.
 */
public record EntityDataSerializer<T>(Class<T> type) {
}
