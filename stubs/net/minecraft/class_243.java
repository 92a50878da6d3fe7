// Stand-in for the game: a position.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public double method_1022(class_243 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
