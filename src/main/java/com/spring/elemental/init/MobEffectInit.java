/*
 * Registers nine mob effects under the elementals namespace, each built by its class's no-argument
 * constructor when the effect registry event fires.
 */
package com.spring.elemental.init;

import com.spring.elemental.effects.DreamingMobEffect;
import com.spring.elemental.effects.ElectrifiedMobEffect;
import com.spring.elemental.effects.FreezingMobEffect;
import com.spring.elemental.effects.FrostburnMobEffect;
import com.spring.elemental.effects.LucidMobEffect;
import com.spring.elemental.effects.ParalyzedMobEffect;
import com.spring.elemental.effects.ShadowMobEffect;
import com.spring.elemental.effects.TiredMobEffect;
import com.spring.elemental.effects.WatertombMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobEffectInit {

    /**
     * Register paths become the effect ids, and get() on any of these fields throws until
     * registration has run.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "elementals");

    /**
     * Each constructor reference serves as the Supplier, so one effect instance is made at
     * registration rather than when this class loads.
     */
    public static final RegistryObject<MobEffect> EFFECT_PARALYZED = EFFECTS.register("paralyzed", ParalyzedMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_DREAMING = EFFECTS.register("dreaming", DreamingMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_TIRED = EFFECTS.register("tired", TiredMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_LUCID = EFFECTS.register("lucid", LucidMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_FREEZING = EFFECTS.register("freezing", FreezingMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_FROSTBURN = EFFECTS.register("frostburn", FrostburnMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_SHADOW = EFFECTS.register("shadow", ShadowMobEffect::new);
    public static final RegistryObject<MobEffect> EFFECT_ELECTRIFIED = EFFECTS.register("electrified", ElectrifiedMobEffect::new);
    /**
     * The path is watergrave, not watertomb, so anything resolving this effect by id must use
     * elementals:watergrave even though the field and class say watertomb.
     */
    public static final RegistryObject<MobEffect> EFFECT_WATERTOMB = EFFECTS.register("watergrave", WatertombMobEffect::new);
}
