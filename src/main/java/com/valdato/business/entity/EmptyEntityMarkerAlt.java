/*
 * Another empty final class, with no fields or methods, closed to subclassing.
 */
package com.valdato.business.entity;

public final class EmptyEntityMarkerAlt {
}
