/*
 * Package-private empty class in the security package, declaring no members.
 */
package com.pos.sdk.security;

class PosSecurityManagerClosure {}
