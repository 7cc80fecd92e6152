/*
 * Static helpers for converting seconds to ticks, casting a block ray from a player's eyes along
 * their facing, and rolling a percentage chance. The methods don't depend on each other; only the
 * chance roll uses the shared Random.
 */
package com.spring.elemental.misc;

import java.util.Random;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ModHelpers {

    static Random rnd = new Random();

    public static int toTicks(int seconds){

        // Uses 20 ticks per second, so 3 seconds gives 60; large inputs overflow int.
        return seconds * 20;
    }

    // Casts a ray from the player's eyes along the look direction, up to dist blocks.
    public static HitResult rayTrace(Level worldIn, Player player, ClipContext.Fluid fluidMode, double dist) {
        float pitch = player.f_19860_;
        float yaw = player.f_19859_;
        Vec3 eyePos = player.m_20299_(1.0F);

        // 0.017453292 converts degrees to radians. With yaw and pitch at 0: sin(-pi) is 0, so dirX
        // is 0, and cos(-pi) times pitchCos, -1 times -1, gives dirZ 1.
        float yawCos = Mth.m_14089_(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = Mth.m_14031_(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -Mth.m_14089_(-pitch * 0.017453292F);
        float pitchSin = Mth.m_14031_(-pitch * 0.017453292F);

        float dirX = yawSin * pitchCos;
        float dirZ = yawCos * pitchCos;

        // The horizontal part is scaled by the pitch cosine, so the direction has unit length and
        // dist is the ray length in blocks.
        Vec3 endPos = eyePos.m_82520_(dirX * dist, pitchSin * dist, dirZ * dist);
        return worldIn.m_45547_(new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    public static boolean Chance(int percentage){
        // nextInt(100) yields 0 to 99, so percentage 25 succeeds on 25 of 100 values; 0 or less
        // never succeeds, 100 or more always does.
        return rnd.nextInt(100) < percentage ;
    }
}
