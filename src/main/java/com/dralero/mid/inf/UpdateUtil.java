/*
 * Declares upgrade calls for framework packages that take an Application, plus local and remote
 * version lookups and an update check that take any Context.
 */
package com.dralero.mid.inf;

import android.app.Application;
import android.content.Context;

public interface UpdateUtil {

     /*
     升级mid2和mw两个framework包
      */
      void updateMid2AndMw(Application context) throws Exception;

     /*
     升级mid2包
      */
      void updateMid2(Application context) throws Exception;

/*
获取本地MW版本号
 */
String getLocalVersion( Context context) throws Exception;
    /*
    获取线上MW版本号
     */
      String getRemoteVersion( Context context) throws Exception;

         /*
        判断是否需要升级
         */
      boolean isNeedUpdate( Context context) throws Exception;


}
