package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Stand-in for Minecraft's matrix stack, on JOML matrices. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    /**
     * Holds only the pose matrix; Minecraft's Pose also keeps a normal matrix, which pushPose
     * copies and mulPose rotates.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        /** pose */
        public Matrix4f m_252922_() {
            return pose;
        }
    }

    /** pushPose */
    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(poses.peek().pose)));
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        poses.peek().pose.translate((float) x, (float) y, (float) z);
    }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        poses.peek().pose.rotate(rotation);
    }

    /** last */
    public Pose m_85850_() {
        return poses.peek();
    }

    /** popPose */
    public void m_85849_() {
        poses.pop();
    }
}
