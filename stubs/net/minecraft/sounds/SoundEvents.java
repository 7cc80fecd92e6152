// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_11685_ = new SoundEvent("entity.arrow.hit");
    public static final SoundEvent f_11699_ = new SoundEvent("block.bell.use");
    public static final SoundEvent f_11871_ = new SoundEvent("entity.experience_orb.pickup");
    public static final SoundEvent f_11874_ = new SoundEvent("item.firecharge.use");
    public static final SoundEvent f_11983_ = new SoundEvent("block.glass.break");
    public static final SoundEvent f_12088_ = new SoundEvent("block.lever.click");
    public static final SoundEvent f_12514_ = new SoundEvent("item.trident.hit");
    public static final SoundEvent f_12515_ = new SoundEvent("item.trident.hit_ground");
    public static final SoundEvent f_12516_ = new SoundEvent("item.trident.return");
    public static final SoundEvent f_12519_ = new SoundEvent("item.trident.riptide_3");
    public static final SoundEvent f_12520_ = new SoundEvent("item.trident.throw");
    public static final SoundEvent f_12521_ = new SoundEvent("item.trident.thunder");
}
