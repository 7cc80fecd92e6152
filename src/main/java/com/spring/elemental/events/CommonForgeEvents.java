/*
 * Handles Forge game-bus events to apply the mod's effects and items. Kills made with a powered
 * lightning sword may start weather through the server, and kills made with a powered dream sword
 * stack an effect on the killer. The paralyzed effect blocks healing and attacks and stops upward
 * motion on jumps, while dreaming, or an ender scythe in hand, cancels fall events. When an entity
 * is hurt, lucid turns the hit into a stacking effect, electrified makes the attacker's
 * surroundings take chained damage, and a hit from m_269548_ with no causing entity applies
 * electrified.
 */
package com.spring.elemental.events;

import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;
import com.spring.elemental.items.ElementalSwordItem;
import com.spring.elemental.items.scythes.EnderScytheItem;
import com.spring.elemental.items.swords.DreamSwordItem;
import com.spring.elemental.items.swords.LightningSwordItem;
import com.spring.elemental.misc.ModHelpers;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elementals", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommonForgeEvents {

    /**
     * One shared generator serves every death event in this class.
     */
    private static Random RANDOM = new Random();

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            Level level = player.m_9236_();
            if (player.m_21205_().m_41720_() instanceof LightningSwordItem && ElementalSwordItem.getPowered(player.m_21205_())) {
                if (!level.m_46471_()) {
                    // nextInt(101) gives 0–100, so only 71–100 pass: 30 of 101 outcomes, about
                    // 30%.
                    if (RANDOM.nextInt(101) > 70) {
                        player.m_20193_().m_7654_().m_129783_().m_8606_(0, ModHelpers.toTicks(60), true, false);
                    }
                }
                System.out.println("Should rain now");
            }

            // A kill with a powered dream sword stacks f_19605_: an amplifier of 1 becomes 2 for
            // 60 ticks, and with no effect it starts at 0. The old instance is read before
            // m_21195_ removes it, so its amplifier survives the removal.
            if (player.m_21205_().m_41720_() instanceof DreamSwordItem && ElementalSwordItem.getPowered(player.m_21205_())) {
                if (player.m_21023_(MobEffects.f_19605_)) {
                    MobEffectInstance eff = player.m_21124_(MobEffects.f_19605_);
                    player.m_21195_(MobEffects.f_19605_);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, eff.m_19564_() + 1));
                } else {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 0));
                }
            }
        }
    }

    @SubscribeEvent
    public static void BlockHeal(LivingHealEvent event) {
        if (event.getEntity().m_21023_(MobEffectInit.EFFECT_PARALYZED.get()))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onFallDamage(LivingFallEvent event) {
        // Both checks only cancel, so either being dreaming or holding an EnderScytheItem is
        // enough.
        if (event.getEntity().m_21023_(MobEffectInit.EFFECT_DREAMING.get()))
            event.setCanceled(true);
        if (event.getEntity().m_21205_().m_41720_() instanceof EnderScytheItem)
            event.setCanceled(true);
    }

     @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event)
    {
        // This only acts when the source's m_7639_() is a LivingEntity; sources without one are
        // never blocked here.
        if (event.isCancelable())
            if (event.getSource().m_7639_() instanceof LivingEntity attacker)
                if (attacker.m_21023_(MobEffectInit.EFFECT_PARALYZED.get()))
                    event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onHitEvent(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        // Lucid turns the hit into f_19617_, lasting as long as lucid's remaining m_19557_ and
        // stacking one amplifier level per hit. The event is cancelled, but the checks below still
        // run for that hit.
        if (victim.m_21023_(MobEffectInit.EFFECT_LUCID.get())) {
            if (victim.m_21023_(MobEffects.f_19617_)) {
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19617_, victim.m_21124_(MobEffectInit.EFFECT_LUCID.get()).m_19557_(), victim.m_21124_(MobEffects.f_19617_).m_19564_() + 1));
            } else {
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19617_, victim.m_21124_(MobEffectInit.EFFECT_LUCID.get()).m_19557_(), 0));
            }

            event.setCanceled(true);
        }

        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            if (victim.m_21023_(MobEffectInit.EFFECT_ELECTRIFIED.get())) {
                DamageSource damageSource = attacker.m_269291_().m_269548_();
                // Damage grows with the amplifier: amplifier 2 gives 3 × 3 = 9.
                int damage = 3 * (victim.m_21124_(MobEffectInit.EFFECT_ELECTRIFIED.get()).m_19564_() + 1);
                int radius = 7;
                // The box reaches 7 blocks each way around the attacker, not the victim, giving a
                // 14-block cube.
                AABB box = new AABB(attacker.m_20185_() + radius, attacker.m_20186_() + radius, attacker.m_20189_() + radius,
                    attacker.m_20185_() - radius, attacker.m_20186_() - radius, attacker.m_20189_() - radius);

                // Passing the victim to m_6249_ keeps it out of the list, so only the entities
                // around it take the chained damage.
                for (Entity entity : attacker.m_9236_().m_6249_(victim, box, EntitySelector.f_20403_)) {
                    // f_19802_ is set to 0 on each entity just before it takes the hit.
                    entity.f_19802_ = 0;
                    entity.m_6469_(damageSource, damage);
                }
            }
        }

        // The source is compared by reference (==) with a newly fetched m_269548_ source, and it
        // must have no causing entity.
        if (event.getSource() == victim.m_269291_().m_269548_() && event.getSource().m_7639_() == null) {
            // Amplifier 2 means a later hit on this victim spreads 9 damage per entity.
            victim.m_7292_(new MobEffectInstance(MobEffectInit.EFFECT_ELECTRIFIED.get(),
                ElementalItem.toTicks(10), 2));
        }
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        // Only vertical velocity is zeroed; the two horizontal parts of m_20184_() are kept.
        if (entity.m_21124_(MobEffectInit.EFFECT_PARALYZED.get()) != null)
            entity.m_20334_(entity.m_20184_().m_7096_(), 0.0D, entity.m_20184_().m_7094_());
    }
}
