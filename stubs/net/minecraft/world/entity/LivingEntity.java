// Stand-in for Minecraft's LivingEntity (with Forge's hooks): health, effects and their attribute modifiers, equipment, using items; hurting, healing, falling, jumping and dying post Forge's events.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected float f_20898_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    protected int f_204807_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) attributeBase(Attributes.f_22276_);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (!effect.m_19552_(this) && activeEffects.get(effect.m_19544_()) == effect) {
                activeEffects.remove(effect.m_19544_());
            }
        }
        m_146917_(Math.max(0, m_146888_() - 2));
        // Air always refills by 4 here, while the game drains it underwater, so nothing drowns in
        // this stub.
        m_20301_(Math.min(300, m_20146_() + 4));
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (f_204807_ > 0) {
            f_204807_--;
        }
        if (!f_20935_.m_41619_()) {
            // The count only runs down and may go below zero, because the item's finish is never
            // called here, unlike the game, which completes the use when the count reaches zero.
            f_20936_--;
        }
        travel();
    }

    /** Falls (when not on the ground), moves by the motion, then slows down as in air or on the ground. */
    private void travel() {
        if (!m_20096_()) {
            m_20256_(m_20184_().m_82520_(0, -0.08, 0));
        }
        m_6478_(MoverType.SELF, m_20184_());
        // Ground drag is fixed at the value for an ordinary block, while the game takes it from
        // the block underfoot, such as ice.
        double drag = m_20096_() ? 0.546 : 0.91;
        m_20334_(m_20184_().f_82479_ * drag, m_20184_().f_82480_ * 0.98, m_20184_().f_82481_ * drag);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public final float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** The attribute's base, plus the modifiers of active effects and of the main-hand item. */
    public double m_21133_(Attribute attribute) {
        double base = attributeBase(attribute);
        double multiplied = 0;
        double total = 1;
        for (MobEffectInstance effect : activeEffects.values()) {
            AttributeModifier modifier = effect.m_19544_().m_19485_().get(attribute);
            if (modifier != null) {
                double amount = effect.m_19544_().m_7048_(effect.m_19564_(), modifier);
                switch (modifier.m_22217_()) {
                    case ADDITION -> base += amount;
                    case MULTIPLY_BASE -> multiplied += amount;
                    case MULTIPLY_TOTAL -> total *= 1 + amount;
                }
            }
        }
        // Only the held item's additive modifiers count, and armor adds nothing, unlike the game.
        for (AttributeModifier modifier : m_21205_().getAttributeModifiers(EquipmentSlot.MAINHAND).get(attribute)) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                base += modifier.m_22218_();
            }
        }
        return attribute.m_6740_((base + base * multiplied) * total);
    }

    protected double attributeBase(Attribute attribute) {
        return attribute.m_22082_();
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    public void m_5634_(float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHealEvent(this, amount)) || amount <= 0 || m_21224_()) {
            return;
        }
        // The amount a handler sets on the event is ignored here, unlike Forge, and the same holds
        // for the fall event below.
        m_21153_(health + amount);
    }

    /** Hurt as the game does: attack event, hurt cooldown, hurt event, health, death event. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        float dealt = amount;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) {
                return false;
            }
            dealt = amount - f_20898_;
        } else {
            f_19802_ = 20;
        }
        f_20898_ = amount;
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, dealt))) {
            return true;
        }
        // Damage goes straight to health, without the armor, resistance or absorption reduction
        // the game applies.
        m_21153_(health - dealt);
        if (m_21224_()) {
            if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
                m_21153_(Math.max(health, 1.0F));
            } else {
                // The entity is removed at once, while the game keeps a dying entity for its death
                // animation first.
                m_146870_();
            }
        }
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, fallDistance, multiplier))) {
            return false;
        }
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public void m_6135_() {
        m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance current = activeEffects.get(effect.m_19544_());
        if (current == null) {
            activeEffects.put(effect.m_19544_(), new MobEffectInstance(effect));
            return true;
        }
        return current.m_19558_(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean m_21219_() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_6672_(InteractionHand hand) {
        f_20935_ = m_21120_(hand);
        f_20936_ = f_20935_.m_41779_();
    }

    public boolean m_6117_() {
        return !f_20935_.m_41619_();
    }

    /** Lets go of the item in use, which gets the ticks left of its use duration. */
    public void m_5810_() {
        if (!f_20935_.m_41619_()) {
            f_20935_.m_41674_(m_9236_(), this, f_20936_);
        }
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    public void m_6674_(InteractionHand hand) {
    }

    public void m_204079_(int ticks) {
        f_204807_ = ticks;
    }

    public boolean m_21209_() {
        return f_204807_ > 0;
    }

    public boolean m_21255_() {
        return false;
    }
}
