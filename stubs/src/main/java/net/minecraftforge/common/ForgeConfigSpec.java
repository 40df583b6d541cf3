package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's config spec: boolean values kept in memory, readable once loaded. */
public class ForgeConfigSpec {
    public boolean loaded;

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        public BooleanValue define(String path, boolean defaultValue) {
            // The path is ignored here, unlike Forge, which stores the value under it in the
            // config.
            BooleanValue value = new BooleanValue(defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec();
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class BooleanValue {
        private ForgeConfigSpec spec;
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public Boolean get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }

        public void set(Boolean value) {
            this.value = value;
        }
    }
}
