/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.newland.me.emv2;

class BClosure {
}
