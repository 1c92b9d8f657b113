// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Minecraft's RenderType holds no texture size.
 */
public record RenderType(ResourceLocation texture, int textureWidth, int textureHeight) {
}
