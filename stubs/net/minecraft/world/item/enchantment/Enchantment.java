// Stand-in for Minecraft's Enchantment: only its name, since the levels are kept on the stacks.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
