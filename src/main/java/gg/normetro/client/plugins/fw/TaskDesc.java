package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a task: higher priorities run first, a blocking task that acts stops the lower ones for that tick,
 * and a registered task also receives events.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc {
    /**
     * Reported as the current task when it acts, and printed when its run throws.
     */
    String name();

    int priority() default 0;

    boolean blocking() default false;

    /**
     * Read once by SquirePlugin at start-up.
     */
    boolean register() default false;
}
