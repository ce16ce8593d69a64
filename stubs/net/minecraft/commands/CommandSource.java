// Stand-in for Minecraft's CommandSource: who receives a command's feedback.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
