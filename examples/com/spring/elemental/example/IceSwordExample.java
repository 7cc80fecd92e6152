/*
 * Runs a scripted scene on a host: it builds a level and a player, puts an Ice Sword in the
 * player's main hand, spawns a zombie, and prints the sword's powered flag and charge after each
 * step. The steps run in a fixed order (right-click use, a melee hit on the zombie, a press of G),
 * so each printed line shows the state the step before it left behind.
 */
package com.spring.elemental.example;

import com.mojang.blaze3d.platform.InputConstants;
import com.spring.elemental.init.ItemInit;
import com.spring.elemental.init.MobEffectInit;
import com.spring.elemental.items.ElementalItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInHost;

/** Loads the mod through the stand-in host and swings a powered Ice Sword at a zombie. */
public class IceSwordExample {

    public static void main(String[] args) {
        StandInHost host = StandInHost.load();
        ServerLevel level = host.newLevel();
        ServerPlayer player = host.addPlayer(level);
        ItemStack sword = ItemInit.ICE_SWORD.get().m_7968_();
        player.m_21008_(InteractionHand.MAIN_HAND, sword);

        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(1.5, 64, 0.5);
        level.m_7967_(zombie);

        System.out.println("Ice Sword: powered " + ElementalItem.getPowered(sword) + ", charge " + ElementalItem.getCharge(sword));

        sword.m_41682_(level, player, InteractionHand.MAIN_HAND);
        System.out.println("Right-click: charge " + ElementalItem.getCharge(sword) + ", effects on the player " + player.m_21220_());

        player.m_5706_(zombie);
        MobEffectInstance freezing = zombie.m_21124_(MobEffectInit.EFFECT_FREEZING.get());
        // The amplifier is printed plus one, so amplifier 0 reads as 1; a null instance means the
        // hit gave no Freezing.
        System.out.println("Hit: zombie health " + zombie.m_21223_() + "/" + zombie.m_21233_() + ", Freezing "
                + (freezing == null ? "none" : (freezing.m_19564_() + 1) + " for " + freezing.m_19557_() + " ticks") + ", charge " + ElementalItem.getCharge(sword));

        // The press goes through the host's input handling, not the sword; ClientForgeEvents
        // answers a press of the power key by sending a SyncSwordPowerPacket to the server.
        host.pressKey(InputConstants.KEY_G);
        System.out.println("Power key G: powered " + ElementalItem.getPowered(sword) + ", charge " + ElementalItem.getCharge(sword));
    }
}
