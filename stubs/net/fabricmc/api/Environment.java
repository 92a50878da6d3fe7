// Stand-in for Fabric Loader: marks code that exists on one side only.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
