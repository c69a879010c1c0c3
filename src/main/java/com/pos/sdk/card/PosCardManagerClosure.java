/*
 * Declares an empty package-private class that holds no fields or methods.
 */
package com.pos.sdk.card;

class PosCardManagerClosure
{
}
