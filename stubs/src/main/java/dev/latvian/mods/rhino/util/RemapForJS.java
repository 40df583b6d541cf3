package dev.latvian.mods.rhino.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Rhino's @RemapForJS: the name that scripts see a member under. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RemapForJS {
    String value();
}
