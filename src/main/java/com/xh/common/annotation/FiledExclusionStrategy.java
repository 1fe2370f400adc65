/*
 * Declares an empty annotation with no members and no retention or target settings.
 */
package com.xh.common.annotation;

public @interface FiledExclusionStrategy {
}
