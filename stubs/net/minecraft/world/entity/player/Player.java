// Stand-in for Minecraft's Player: inventory, abilities, cooldowns, messages shown, attacking, and touching what lies near.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<Component> shownMessages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public float m_20192_() {
        // The height is fixed at standing height, while the game lowers it when crouching or
        // swimming.
        return 1.62F;
    }

    @Override
    protected double attributeBase(Attribute attribute) {
        return attribute == Attributes.f_22281_ ? 1.0 : super.attributeBase(attribute);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : super.m_6844_(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.m_6836_(inventory.f_35977_, stack);
        } else {
            super.m_8061_(slot, stack);
        }
    }

    public void m_5661_(Component message, boolean actionBar) {
        shownMessages.add(message);
    }

    /** What was shown to this player (chat and action bar), oldest first. */
    public List<Component> shownMessages() {
        return shownMessages;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        inventory.m_36068_();
        // The box grows by 1 on every axis, while the game grows it by only 0.5 vertically.
        for (Entity entity : m_9236_().m_6249_(this, m_20191_().m_82400_(1.0), Entity::m_6084_)) {
            entity.m_6123_(this);
        }
    }

    /** Hits the target with the main hand's attack damage; a hit living target gets the held item's on-hit. */
    public void m_5706_(Entity target) {
        ItemStack weapon = m_21205_();
        // Full damage is dealt at any time, while the game scales it by attack-cooldown charge and
        // adds crits, sweeps and knockback, none of which happen here.
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (target instanceof LivingEntity living) {
            damage += EnchantmentHelper.m_44833_(weapon, living.m_6336_());
        }
        if (target.m_6469_(m_269291_().m_269075_(this), damage)) {
            if (target instanceof LivingEntity living) {
                EnchantmentHelper.m_44823_(living, this);
                if (!weapon.m_41619_()) {
                    weapon.m_41640_(living, this);
                }
            }
            EnchantmentHelper.m_44896_(this, target);
        }
    }
}
