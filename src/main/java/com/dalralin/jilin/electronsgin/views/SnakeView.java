/*
 * Static helpers that show short Snackbars on a given view, one of them with an action button
 * whose tap goes to a single shared listener.
 */
package com.dalralin.jilin.electronsgin.views;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnakeView {


    /**
     * Shared by every action Snackbar; setting a new listener replaces the old one, and it must be
     * set before any action is tapped.
     */
    private static SnakeClickListener mlistener;


    public static void showSnake(View view, String msg, String snakeText) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                .setAction(snakeText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.snakeClick();
                    }
                }).show();
    }

    public static void showNormalSnake(View view, String msg){
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void setSnakeViewListener(SnakeClickListener listener) {
        mlistener = listener;
    }

    public interface SnakeClickListener {
        void snakeClick();
    }

}
