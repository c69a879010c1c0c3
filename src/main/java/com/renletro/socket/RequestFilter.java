/*
 * Hook whose int result Connection.applyFilter returns for each JSON frame.
 */
package com.renletro.socket;

import com.renletro.apdu.JsonFrame;

public interface RequestFilter {
   int handleRequest(Connection connection, JsonFrame frame);
}
