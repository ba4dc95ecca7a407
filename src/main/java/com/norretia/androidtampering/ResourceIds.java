/*
 * An empty final class with no fields, methods or nested types.
 */
package com.norretia.androidtampering;

public final class ResourceIds {
}
