package com.mojang.math;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's rotation axes: only the z axis. */
@FunctionalInterface
public interface Axis {
    Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle);

    /** rotation, in radians */
    Quaternionf m_252961_(float angle);
}
