// Stand-in for the Telpo SDK's internal-error exception (vendor jar, not to be had); used by sunrise.pos.IcCardReflector.
package com.telpo.tps550.api;

public class InternalErrorException extends TelpoException {
}
