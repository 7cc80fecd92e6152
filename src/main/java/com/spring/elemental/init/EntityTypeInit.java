/*
 * Declares the deferred register for this mod's entity types and the seven thrown trident types on
 * it, each built the same way: MISC category, the same two 0.5F builder arguments, and the
 * registry name repeated in the last builder call. Each supplier runs only after Elementals has
 * put ENTITY_TYPES on the mod bus and the registry event fires, so get() on these fields works
 * only from then on. Each builder takes the entity class's two-argument (type, level) constructor,
 * which is the one whose stack comes from the matching ItemInit entry.
 */
package com.spring.elemental.init;

import com.spring.elemental.entities.ThrownDreamTrident;
import com.spring.elemental.entities.ThrownEnderTrident;
import com.spring.elemental.entities.ThrownFireTrident;
import com.spring.elemental.entities.ThrownIceTrident;
import com.spring.elemental.entities.ThrownLightningTrident;
import com.spring.elemental.entities.ThrownPoisonTrident;
import com.spring.elemental.entities.ThrownWaterTrident;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeInit {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "elementals");

    /**
     * The registry name appears twice, in register and in the final builder call; a new trident
     * type follows this pattern with its own constructor reference.
     */
    public static final RegistryObject<EntityType<ThrownIceTrident>> ICE_TRIDENT = ENTITY_TYPES.register("ice_trident", () ->
            EntityType.Builder.<ThrownIceTrident>m_20704_(ThrownIceTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ice_trident"));
    public static final RegistryObject<EntityType<ThrownFireTrident>> FIRE_TRIDENT = ENTITY_TYPES.register("fire_trident", () ->
            EntityType.Builder.<ThrownFireTrident>m_20704_(ThrownFireTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fire_trident"));
    public static final RegistryObject<EntityType<ThrownPoisonTrident>> POISON_TRIDENT = ENTITY_TYPES.register("poison_trident", () ->
            EntityType.Builder.<ThrownPoisonTrident>m_20704_(ThrownPoisonTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("poison_trident"));
    public static final RegistryObject<EntityType<ThrownLightningTrident>> LIGHTNING_TRIDENT = ENTITY_TYPES.register("lightning_trident", () ->
            EntityType.Builder.<ThrownLightningTrident>m_20704_(ThrownLightningTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("lightning_trident"));
    public static final RegistryObject<EntityType<ThrownEnderTrident>> ENDER_TRIDENT = ENTITY_TYPES.register("ender_trident", () ->
            EntityType.Builder.<ThrownEnderTrident>m_20704_(ThrownEnderTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ender_trident"));
    public static final RegistryObject<EntityType<ThrownDreamTrident>> DREAM_TRIDENT = ENTITY_TYPES.register("dream_trident", () ->
            EntityType.Builder.<ThrownDreamTrident>m_20704_(ThrownDreamTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("dream_trident"));
    public static final RegistryObject<EntityType<ThrownWaterTrident>> WATER_TRIDENT = ENTITY_TYPES.register("water_trident", () ->
            EntityType.Builder.<ThrownWaterTrident>m_20704_(ThrownWaterTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("water_trident"));
}
