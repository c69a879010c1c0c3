/*
 * Callback a new Connection calls from its constructor once set up.
 */
package com.renletro.socket;

public interface ConnectionListener {
   void onConnected(Connection connection);
}
