package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceLocation: namespace and path, "minecraft" when none is given. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
