// Stand-in for Minecraft: takes whole cubes (no real drawing).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	/** box: x, y, z, width, height, depth, texture u, texture v. */
	void cube(float[] box);
}
