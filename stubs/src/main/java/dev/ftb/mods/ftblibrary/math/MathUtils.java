package dev.ftb.mods.ftblibrary.math;

/** Stand-in for FTB Library's MathUtils: the distance between two points. */
public class MathUtils {
    public static double dist(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
