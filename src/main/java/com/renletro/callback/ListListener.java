/*
 * Callback receiving single string items, and a raw List with a separately supplied count.
 */
package com.renletro.callback;

import java.util.List;

public interface ListListener {
    void onItem(String item);

    void onList(List list, int count);
}
