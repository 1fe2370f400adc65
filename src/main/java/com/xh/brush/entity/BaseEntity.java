/*
 * Empty base class for entity types, with no fields or methods.
 */
package com.xh.brush.entity;

public class BaseEntity {
}
