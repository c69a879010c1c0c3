/*
 * Declares speech output: speak text with an integer mark, stop speaking, and a listener for the
 * init result.
 */
package com.dralero.mid.inf;

public interface TextToSpeechInf {

     public void speack(String text, int midMark) throws Exception;

     public void stopSpeack() throws Exception;


    public interface TTSInitListener {

        /**
         * 初始化失败回调
         */
        void onInitFail();

        /**
         * 初始化成功回调
         */
        void onInitSuccess();
    }

}
