/*
 * Registers the mod's items: plain materials with default properties, a block item for the
 * energized ice block, and four weapon families (swords, axes, scythes, tridents), each built from
 * its own class. Each supplier runs once when Forge fires the item registry event, and
 * CreativeTabInit reads the resulting fields to fill its tab. The block item's supplier calls
 * BlockInit.ENERGIZED_ICE.get(), which works because Forge registers blocks before items. All
 * weapons share the ElementalTiers.ELEMENTAL tier, -1.6F and m_41503_(0), and differ in their int
 * argument, class and rarity.
 */
package com.spring.elemental.init;

import com.spring.elemental.items.axes.DreamAxeItem;
import com.spring.elemental.items.axes.DualAxeItem;
import com.spring.elemental.items.axes.EnderAxeItem;
import com.spring.elemental.items.axes.FireAxeItem;
import com.spring.elemental.items.axes.IceAxeItem;
import com.spring.elemental.items.axes.LightningAxeItem;
import com.spring.elemental.items.axes.PoisonAxeItem;
import com.spring.elemental.items.scythes.DarkScytheItem;
import com.spring.elemental.items.scythes.DreamScytheItem;
import com.spring.elemental.items.scythes.EnderScytheItem;
import com.spring.elemental.items.scythes.FireScytheItem;
import com.spring.elemental.items.scythes.IceScytheItem;
import com.spring.elemental.items.scythes.LightningScytheItem;
import com.spring.elemental.items.scythes.PoisonScytheItem;
import com.spring.elemental.items.swords.DreamSwordItem;
import com.spring.elemental.items.swords.DualSwordItem;
import com.spring.elemental.items.swords.EnderSwordItem;
import com.spring.elemental.items.swords.FireSwordItem;
import com.spring.elemental.items.swords.IceSwordItem;
import com.spring.elemental.items.swords.LightningSwordItem;
import com.spring.elemental.items.swords.PoisonSwordItem;
import com.spring.elemental.items.tridents.DreamTridentItem;
import com.spring.elemental.items.tridents.EnderTridentItem;
import com.spring.elemental.items.tridents.FireTridentItem;
import com.spring.elemental.items.tridents.IceTridentItem;
import com.spring.elemental.items.tridents.LightningTridentItem;
import com.spring.elemental.items.tridents.PoisonTridentItem;
import com.spring.elemental.items.tridents.WaterTridentItem;
import com.spring.elemental.utils.ElementalTiers;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Loading this class only queues each supplier on ITEMS through the static initialisers; no Item
 * object exists until the registry event runs them.
 */
public class ItemInit {

    /**
     * Uses the same elementals namespace as the block and effect registers, so paths become ids
     * such as elementals:ice_shard. Registering the same path twice here throws, though
     * energized_ice may repeat a block path because blocks live in a separate registry.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "elementals");

    //shards and stuff
    public static final RegistryObject<Item> EMPTY_SHARD = ITEMS.register("empty_shard", () ->
            new Item(new Item.Properties()));
    /**
     * ITEMS.register hands back the RegistryObject at once, but its get() throws until
     * registration has run this supplier.
     */
    public static final RegistryObject<Item> ICE_SHARD = ITEMS.register("ice_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_SHARD = ITEMS.register("fire_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> POISON_SHARD = ITEMS.register("poison_shard", () ->
            new Item(new Item.Properties()));
    /**
     * The material entries all build a plain Item with default Properties, so they differ from one
     * another only by registry path.
     */
    public static final RegistryObject<Item> LIGHTNING_SHARD = ITEMS.register("lightning_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> ENDER_SHARD = ITEMS.register("ender_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> DREAM_SHARD = ITEMS.register("dream_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> FROSTFIRE_SHARD = ITEMS.register("frostfire_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIASMA_SHARD = ITEMS.register("miasma_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> DARK_SHARD = ITEMS.register("dark_shard", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> WATER_SHARD = ITEMS.register("water_shard", () ->
            new Item(new Item.Properties()));
    /**
     * POISON_TOOTH, DREAM_ESSENCE and PURE_WATER are built exactly like the shards and sit in the
     * same material block of the creative tab.
     */
    public static final RegistryObject<Item> POISON_TOOTH = ITEMS.register("poison_tooth", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> DREAM_ESSENCE = ITEMS.register("dream_essence", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> PURE_WATER = ITEMS.register("pure_water", () ->
            new Item(new Item.Properties()));

    //energized ice block
    public static final RegistryObject<Item> ENERGIZED_ICE_ITEM = ITEMS.register("energized_ice", () ->
            new BlockItem(BlockInit.ENERGIZED_ICE.get(), new Item.Properties()));

    //swords
    public static final RegistryObject<Item> FIRE_SWORD = ITEMS.register("fire_sword", () ->
            new FireSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    /**
     * Swords pass 7 as the int argument, while axes, scythes and tridents pass 9; every weapon
     * passes -1.6F and the shared tier. Changing one family's values means editing each entry in
     * that group.
     */
    public static final RegistryObject<Item> ICE_SWORD = ITEMS.register("ice_sword", () ->
            new IceSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    /**
     * Within the sword group the calls differ only in item class, registry path and rarity, so any
     * difference in how the swords behave has to come from their classes.
     */
    public static final RegistryObject<Item> POISON_SWORD = ITEMS.register("poison_sword", () ->
            new PoisonSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> LIGHTNING_SWORD = ITEMS.register("lightning_sword", () ->
            new LightningSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> ENDER_SWORD = ITEMS.register("ender_sword", () ->
            new EnderSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    /**
     * Dream takes Rarity.EPIC instead of RARE, as do the dual sword and axe, the dream and dark
     * scythes, and the dream and water tridents; every other weapon is RARE.
     */
    public static final RegistryObject<Item> DREAM_SWORD = ITEMS.register("dream_sword", () ->
            new DreamSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));
    public static final RegistryObject<Item> DUAL_SWORD = ITEMS.register("dual_sword", () ->
            new DualSwordItem(ElementalTiers.ELEMENTAL, 7, -1.6F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));

    //axes
    public static final RegistryObject<Item> ICE_AXE = ITEMS.register("ice_axe", () ->
            new IceAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    /**
     * Axes take the same tier, 9 and -1.6F as scythes and tridents, so at registration only the
     * item class tells an axe from a scythe of the same element.
     */
    public static final RegistryObject<Item> FIRE_AXE = ITEMS.register("fire_axe", () ->
            new FireAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> POISON_AXE = ITEMS.register("poison_axe", () ->
            new PoisonAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> LIGHTNING_AXE = ITEMS.register("lightning_axe", () ->
            new LightningAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> ENDER_AXE = ITEMS.register("ender_axe", () ->
            new EnderAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> DREAM_AXE = ITEMS.register("dream_axe", () ->
            new DreamAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
            new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));
    /**
     * The dual axe pairs with DUAL_SWORD; both are EPIC, and the scythe and trident groups
     * register no dual variant.
     */
    public static final RegistryObject<Item> DUAL_AXE = ITEMS.register("dual_axe", () ->
            new DualAxeItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
            new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));

    //scythes
    public static final RegistryObject<Item> ICE_SCYTHE = ITEMS.register("ice_scythe", () ->
            new IceScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    /**
     * The scythe group swaps the dual entry for DARK_SCYTHE, which is EPIC like the dream scythe.
     */
    public static final RegistryObject<Item> FIRE_SCYTHE = ITEMS.register("fire_scythe", () ->
            new FireScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> POISON_SCYTHE = ITEMS.register("poison_scythe", () ->
            new PoisonScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> LIGHTNING_SCYTHE = ITEMS.register("lightning_scythe", () ->
            new LightningScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> ENDER_SCYTHE = ITEMS.register("ender_scythe", () ->
            new EnderScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> DREAM_SCYTHE = ITEMS.register("dream_scythe", () ->
            new DreamScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));
    public static final RegistryObject<Item> DARK_SCYTHE = ITEMS.register("dark_scythe", () ->
            new DarkScytheItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));

    //trident
    public static final RegistryObject<Item> ICE_TRIDENT = ITEMS.register("ice_trident", () ->
            new IceTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    /**
     * Trident classes take the same tier, int, float and Properties arguments as the melee
     * families, so the same shared values apply to them.
     */
    public static final RegistryObject<Item> FIRE_TRIDENT = ITEMS.register("fire_trident", () ->
            new FireTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> POISON_TRIDENT = ITEMS.register("poison_trident", () ->
            new PoisonTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> LIGHTNING_TRIDENT = ITEMS.register("lightning_trident", () ->
            new LightningTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> ENDER_TRIDENT = ITEMS.register("ender_trident", () ->
            new EnderTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.RARE).m_41503_(0)));
    public static final RegistryObject<Item> DREAM_TRIDENT = ITEMS.register("dream_trident", () ->
            new DreamTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));
    /**
     * Registration order here has no bearing on tab order, since CreativeTabInit sets that by its
     * own call sequence.
     */
    public static final RegistryObject<Item> WATER_TRIDENT = ITEMS.register("water_trident", () ->
            new WaterTridentItem(ElementalTiers.ELEMENTAL, 9, -1.6F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(0)));
}
