// Stand-in for the exception type of the Telpo TPS550/TPS900 SDK (vendor jar, not to be had); used by sunrise.pos.
package com.telpo.tps550.api;

public class TelpoException extends Exception {
}
