package net.minecraft.nbt;

/** Stand-in for Minecraft's string tag. */
public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    /** valueOf */
    public static StringTag m_129297_(String value) {
        // Accepts null, unlike Minecraft, which throws.
        return new StringTag(value);
    }

    @Override
    public String m_7916_() {
        return value;
    }
}
