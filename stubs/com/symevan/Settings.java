// Stand-in for the symevan mPOS SDK's device session class (missing vendor core); M1Helper sends its commands through it.
package com.symevan;

public class Settings {

    /** Sends a hex command to the reader and returns its hex answer; without the device there is none. */
    public String getDataWithCipherCode(String command) {
        return "";
    }
}
