/*
 * Checks the client-side hooks for weapons and thrown tridents. Every ElementalItem must have
 * "powered" and "charge" item properties that follow the stack's state. Each of the seven
 * thrown-trident entity types must have a renderer that binds its own texture, and that adds a
 * glint when thrown from an enchanted item. Rendering goes through a lambda in place of a buffer
 * source; it records the texture of each render type requested, and a null entry stands for the
 * glint.
 */
package com.spring.elemental;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.spring.elemental.enchantments.ModEnchantments;
import com.spring.elemental.entities.ThrownWaterTrident;
import com.spring.elemental.init.EntityTypeInit;
import com.spring.elemental.items.ElementalItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final Fixture f = new Fixture();

    private float property(String name, ItemStack stack) {
        // Looks up the named property registered for the stack's item and evaluates it with no
        // level or entity and a seed of 0.
        return ItemProperties.m_117829_(stack.m_41720_(), new ResourceLocation(name)).m_141951_(stack, null, null, 0);
    }

    @Test
    void everyWeaponHasPoweredAndChargeProperties() {
        int weapons = 0;
        for (Item item : List.copyOf(ForgeRegistries.ITEMS.getValues())) {
            if (item instanceof ElementalItem) {
                weapons++;
                ItemStack stack = item.m_7968_();
                // A creative stack reads 1 for both properties; after being unpowered and emptied,
                // both read 0.
                assertEquals(1, property("powered", stack));
                assertEquals(1, property("charge", stack));
                ElementalItem.setPowered(stack, false);
                ElementalItem.setCharge(stack, 0);
                assertEquals(0, property("powered", stack));
                assertEquals(0, property("charge", stack));
            }
        }
        // Twenty-eight weapons, the same number the creative tab lists after its materials.
        assertEquals(28, weapons);
    }

    @Test
    @SuppressWarnings("unchecked")
    void eachThrownTridentRendersWithItsTextureAndGlintsWhenEnchanted() {
        // Builds the full renderer map from the host's entity models, keyed by entity type.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(f.host.entityModels()));
        List<RegistryObject<? extends EntityType<?>>> types = List.of(EntityTypeInit.ICE_TRIDENT, EntityTypeInit.FIRE_TRIDENT,
                EntityTypeInit.POISON_TRIDENT, EntityTypeInit.LIGHTNING_TRIDENT, EntityTypeInit.ENDER_TRIDENT,
                EntityTypeInit.DREAM_TRIDENT, EntityTypeInit.WATER_TRIDENT);
        // The loop index matters: index 6 is the Water Trident, which is handled differently
        // below.
        for (int i = 0; i < 7; i++) {
            EntityType<?> type = types.get(i).get();
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(type);
            // A freshly created entity with no item behind it, used as the unenchanted case.
            Entity plain = type.m_20615_(f.level);
            ResourceLocation id = types.get(i).getId(), texture = renderer.m_5478_(plain);
            // The texture path is derived from the registry id, e.g. ice_trident maps to
            // "textures/entity/ice_trident.png". It must also exist under the mod's assets on the
            // test classpath.
            assertEquals("textures/entity/" + id.m_135815_() + ".png", texture.m_135815_());
            assertNotNull(getClass().getResource("/assets/elementals/" + texture.m_135815_()), texture.toString());
            // The unenchanted entity draws exactly one layer: its texture, with no glint.
            assertEquals(List.of(texture), render(renderer, plain));

            // Each trident entity type shares its registry id with the item that throws it.
            ItemStack stack = ForgeRegistries.ITEMS.getValue(id).m_7968_(); // the item of the same name
            f.player.m_21008_(InteractionHand.MAIN_HAND, stack);
            // Any enchantment will do; Battery level 1 just makes the thrown entity count as
            // enchanted.
            stack.m_41663_(ModEnchantments.BATTERY_ENHANCEMENT.get(), 1);
            f.useFor(10); // thrown, but the Water Trident launches its holder instead
            // The Water Trident never appears in the level, so its entity is built directly from
            // the enchanted stack. The other six are found by type among the level's entities.
            Entity thrown = i == 6 ? new ThrownWaterTrident(f.level, f.player, stack)
                    : f.level.entities().stream().filter(e -> e.m_6095_() == type).findFirst().orElseThrow();
            List<ResourceLocation> drawn = render(renderer, thrown);
            // The enchanted entity requests two layers: its texture and the glint.
            assertEquals(2, drawn.size(), type.toString());
            assertTrue(drawn.contains(null) && drawn.contains(texture));
        }
    }

    /** The textures of the render types asked for (null: the glint); the poses must be popped. */
    private List<ResourceLocation> render(EntityRenderer<Entity> renderer, Entity entity) {
        List<ResourceLocation> textures = new ArrayList<>();
        PoseStack poses = new PoseStack();
        renderer.m_7392_(entity, 0, 1, poses, type -> {
            textures.add(type.texture());
            return null;
        }, 0);
        // Enforces the rule from the comment above: the renderer must pop every pose it pushed.
        assertTrue(poses.m_85851_());
        return textures;
    }
}
