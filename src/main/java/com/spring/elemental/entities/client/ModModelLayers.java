/*
 * Defines fixed model layer keys, one per trident variant, each built from the "elementals"
 * namespace, the variant's path and the layer name "main". The trident renderers pass one of these
 * keys to their provider context when they build their model.
 */
package com.spring.elemental.entities.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {

	/**
	 * The keys differ only by path, so passing another variant's constant to a renderer gives it
	 * that variant's layer while its texture stays the same.
	 */
	public static final ModelLayerLocation ICE_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "ice_trident"), "main");

	public static final ModelLayerLocation FIRE_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "fire_trident"), "main");

	public static final ModelLayerLocation POISON_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "poison_trident"), "main");
	
	public static final ModelLayerLocation LIGHTNING_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "lightning_trident"), "main");

	public static final ModelLayerLocation ENDER_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "ender_trident"), "main");

	public static final ModelLayerLocation DREAM_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "dream_trident"), "main");

	public static final ModelLayerLocation WATER_TRIDENT = new ModelLayerLocation(
			new ResourceLocation("elementals", "water_trident"), "main");
}
