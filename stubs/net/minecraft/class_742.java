// Stand-in for the game: a player seen by the client.
package net.minecraft;

public class class_742 {
	private final String name;
	private final class_243 pos;
	private final float yaw;

	public class_742(String name, double x, double y, double z, float yaw) {
		this.name = name;
		this.pos = new class_243(x, y, z);
		this.yaw = yaw;
	}

	public class_2561 method_5477() {
		return new class_2561(name);
	}

	public class_243 method_19538() {
		return pos;
	}

	public double method_23317() {
		return pos.x();
	}

	public double method_23318() {
		return pos.y();
	}

	public double method_23321() {
		return pos.z();
	}

	/** Degrees; 0 faces +z and 90 faces -x. */
	public float method_36454() {
		return yaw;
	}

	public class_8685 method_52814() {
		return new class_8685("skins/" + name);
	}

	/** A text. */
	public record class_2561(String getString) {
	}

	/** A player's skin; comp_1626 is its texture. */
	public record class_8685(String comp_1626) {
	}
}
