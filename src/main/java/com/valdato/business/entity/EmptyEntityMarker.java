/*
 * Declares an empty final class: it has no members and cannot be subclassed.
 */
package com.valdato.business.entity;

public final class EmptyEntityMarker {
}
