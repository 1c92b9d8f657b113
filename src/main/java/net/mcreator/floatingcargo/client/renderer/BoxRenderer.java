/*
 * Draws every box entity with the model baked from its layer, a shadow of radius 1 and one texture
 * shared by all instances.
 */
package net.mcreator.floatingcargo.client.renderer;

import net.mcreator.floatingcargo.client.model.Modelboux;
import net.mcreator.floatingcargo.entity.BoxEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BoxRenderer extends MobRenderer<BoxEntity, Modelboux<BoxEntity>> {
	private final ResourceLocation entityTexture = new ResourceLocation("floating_cargo:textures/entities/texturebox.png");

	public BoxRenderer(EntityRendererProvider.Context context) {
		// The model is built from the layer the context bakes, so that layer must already be
		// registered when renderers are created.
		super(context, new Modelboux<>(context.bakeLayer(Modelboux.LAYER_LOCATION)), 1f);
	}

	@Override
	public ResourceLocation getTextureLocation(BoxEntity entity) {
		return entityTexture;
	}
}
