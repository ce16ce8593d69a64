/*
 * Declares four zero-initialised locals and has no other effect when called.
 */
package net.mcreator.triggercraft.procedures;

public class WallRunningTickProcedure {
	public static void execute() {
			boolean resetter = false;
			double xo = 0;
			double zo = 0;
			double xzSpeed = 0;
	}
}
