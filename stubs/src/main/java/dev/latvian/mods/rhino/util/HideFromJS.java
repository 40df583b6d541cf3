package dev.latvian.mods.rhino.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Rhino's @HideFromJS: a member that scripts do not see. */
@Retention(RetentionPolicy.RUNTIME)
public @interface HideFromJS {
}
