/*
 * An empty package-private class with no fields or methods.
 */
package sunrise.pos;

class CClosure {}
