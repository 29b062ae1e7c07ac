/*
 * Memberless marker for methods, retained at runtime so it can be read through reflection or
 * weaving.
 */
package com.oplus.travelengine.aspectj;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface KillSelfMonitor {

}
