// Stand-in for Minecraft: reads the texture (missing: fails, as in the game), draws the model.
package net.minecraft.client.renderer.entity;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected final M model;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	@Override
	public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		ResourceLocation texture = getTextureLocation(entity);
		BufferedImage image;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + texture.namespace() + "/" + texture.path())) {
			// A missing texture throws here; Minecraft draws its missing-texture pattern instead.
			if (in == null)
				throw new IllegalStateException("Missing texture " + texture);
			image = ImageIO.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Passes zero limb swing and pitch, and partialTicks as age; Minecraft computes these from
		// the entity.
		model.setupAnim(entity, 0, 0, partialTicks, entityYaw, 0);
		model.renderToBuffer(poseStack, buffer.getBuffer(new RenderType(texture, image.getWidth(), image.getHeight())), packedLight, 0, 1, 1, 1, 1);
	}
}
