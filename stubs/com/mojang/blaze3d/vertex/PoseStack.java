// Stand-in for Mojang's PoseStack: a stack of rotations (no drawing).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Quaternionf> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Quaternionf());
    }

    public void m_85836_() {
        poses.push(new Quaternionf(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252781_(Quaternionf rotation) {
        poses.peek().mul(rotation);
    }

    /** Whether only the first pose is left. */
    public boolean m_85851_() {
        return poses.size() == 1;
    }
}
