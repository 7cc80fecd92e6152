// Stand-in for Minecraft's Zombie: the plain mob that tests and the example spawn (2 points of natural armor, as in the game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected double attributeBase(Attribute attribute) {
        return attribute == Attributes.f_22284_ ? 2.0 : super.attributeBase(attribute);
    }
}
