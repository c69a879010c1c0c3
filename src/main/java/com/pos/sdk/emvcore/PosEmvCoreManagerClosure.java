/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pos.sdk.emvcore;

class PosEmvCoreManagerClosure {
}
