/*
 * Runs one card read on its own thread for the enclosing ReaderSession: it records the reader
 * serial number in managerInfo, authorizes over HTTP, then sends the read through the configured
 * servers and, if none answers, through the preferred servers from serverConfig. A long enough
 * response goes to handleResponse and the server index is saved; otherwise the handler receives
 * errorCode. The finally block uploads the outcome unless errorCode is -11, then wakes threads
 * waiting on the session's lock.
 */
package com.renletro.idcard2;

import com.renletro.reader.AuthClient;
import com.renletro.reader.ConsoleLog;
import com.renletro.reader.GuidUtils;
import com.renletro.reader.Logger;
import com.renletro.reader.ReaderServerInfo;
import com.renletro.reader.ReaderUtil;

import java.util.ArrayList;
import java.util.List;

class ReaderSession$1 extends Thread {
   final ReaderSession this$0;

   ReaderSession$1(ReaderSession session) {
      this.this$0 = session;
   }

   @Override
   public void run() {
      GuidUtils.getInstance().clearUUID();

      try {
         ReaderSession session = this.this$0;
         session.status = 0;
         this.this$0.managerInfo.setConnectMethod(0);
         String serialNumber = this.this$0.getSerialNumber();
         this.this$0.managerInfo.deviceSn(serialNumber);
         this.this$0.managerInfo.setReaderSN(serialNumber);
         // Zero means authorized; any other result skips all server work and reports -11 through
         // the handler.
         int authResult = AuthClient.INSTANCE.authorizeOverHttp(this.this$0.managerInfo);
         if(authResult == 0) {
            List servers = this.this$0.managerInfo.theSetServer();
            int serverIndex = this.this$0.serverConfig.getServerIndex();
            // lastIndex is the position just before the saved one, wrapping to the end: with three
            // servers and saved index 1 it is 0, with index 0 it is 2; reaching it while switching
            // ends the loop.
            int lastIndex = serverIndex > 0?serverIndex - 1:servers.size() - 1;
            ReaderServerInfo server = new ReaderServerInfo();
            long startTime = System.currentTimeMillis();
            int attempts = 0;
            int failures = 0;
            boolean succeeded = false;
            boolean timedOut = false;

            // try the configured servers in turn for up to 14 seconds
            while(true) {
               if(System.currentTimeMillis() - startTime > 14000L) {
                  timedOut = true;
                  break;
               }

               // The first attempt always uses the first list entry, not serverIndex; because
               // failures is incremented after every attempt, each later attempt moves on to the
               // next server in wrapped order.
               if(attempts == 0) {
                  server = (ReaderServerInfo)servers.get(0);
               } else if(failures >= 1) {
                  if(serverIndex == lastIndex) {
                     break;
                  }

                  serverIndex += 1;
                  if(serverIndex >= servers.size()) {
                     serverIndex = 0;
                  }

                  ConsoleLog.print("服务器 [" + server.host() + ":" + server.port() + "] 已经失败，切换到下一个服务器");
                  Logger.logDebugWithTag(this.this$0.tag, "服务器 [" + server.host() + "] 已经失败，切换到下一个服务器");
                  failures = 0;
                  server = (ReaderServerInfo)servers.get(serverIndex % servers.size());
               }

               try {
                  // A short pause before each attempt; an interruption is ignored and the attempt
                  // goes ahead.
                  Thread.sleep(50L);
               } catch (InterruptedException e) {
                  ;
               }

               ConsoleLog.print("使用服务器 [" + server.host() + ":" + server.port() + "]进行解析");
               ++attempts;
               ConsoleLog.print("正在读取:" + attempts + "次");
               int retry = 0;

               while(true) {
                  // Each server gets up to maxRetries sends; an errorCode of -8 after a failed
                  // send stops retrying this server at once.
                  if(retry < this.this$0.maxRetries) {
                     Logger.logInfoWithTag(this.this$0.tag, "nfcSend");
                     if(this.this$0.progressListener != null) {
                        this.this$0.progressListener.getThisServer(server.host(), server.port(), retry + 1);
                     }

                     byte[] response = ReaderSession.access$3300(this.this$0, server);
                     // A response of 1024 bytes or more counts as a successful read; null or
                     // shorter responses fall through to the retry check.
                     if(response != null && response.length >= 1024) {
                        this.this$0.handleResponse(response);
                        this.this$0.errorCode = 0;
                        this.this$0.serverConfig.saveServerIndex(serverIndex);
                        succeeded = true;
                        break;
                     }

                     if(-8 != this.this$0.errorCode) {
                        ++retry;
                        continue;
                     }
                  }

                  break;
               }

               ++failures;
               // The loop continues only when the attempt failed with a negative errorCode other
               // than -8, -10 or -11 and fewer than three attempts were made; success sets
               // errorCode to 0, which also ends it.
               if(this.this$0.errorCode == -8 || this.this$0.errorCode == -10 || this.this$0.errorCode == -11 || this.this$0.errorCode > 0 || this.this$0.errorCode == 0 || attempts >= 3) {
                  break;
               }
            }

            if(!succeeded) {
               // fall back to the preset servers unless the time ran out
               boolean recovered = false;
               // The preferred list is tried only when the manager info from serverConfig has a
               // non-empty host, and it is copied into a new list before iterating.
               if(this.this$0.serverConfig.getManagerInfo().host() != null && !this.this$0.serverConfig.getManagerInfo().host().equals("")) {
                  ArrayList preferred = new ArrayList(this.this$0.serverConfig.getManagerInfo().preferServers());

                  for(int i = 0; i < preferred.size(); ++i) {
                     Logger.logDebug("预设地址");
                     if(timedOut) {
                        break;
                     }

                     byte[] response = ReaderSession.access$3300(this.this$0, (ReaderServerInfo)preferred.get(i));
                     // Here a response must exceed 1024 bytes, and the index saved is the last
                     // serverIndex from the main loop, not the position in the preferred list.
                     if(response != null && response.length > 1024) {
                        this.this$0.handleResponse(response);
                        this.this$0.errorCode = 0;
                        this.this$0.serverConfig.saveServerIndex(serverIndex);
                        recovered = true;
                        break;
                     }
                  }
               }

               if(!recovered) {
                  this.this$0.handler.handlerError(this.this$0.errorCode);
               }
            }
         } else {
            Logger.logInfoWithTag(this.this$0.tag, "reqAuth : " + authResult);
            this.this$0.errorCode = -11;
            this.this$0.handler.handlerError(this.this$0.errorCode);
         }
      } catch (Exception e) {
         ConsoleLog.print(e.getMessage());
         e.printStackTrace();
         // Any exception, such as an empty server list making get(0) throw, reports -8 to the
         // handler while errorCode keeps its current value for the upload below.
         this.this$0.handler.handlerError(-8);
      } finally {
         if(this.this$0.errorCode != -11) {
            ReaderUtil.uploadResult(this.this$0.errorCode, this.this$0.managerInfo);
         }

         try {
            // notifyAll is called while holding the lock's monitor, as Java requires, so a thread
            // waiting on lock resumes whether the read succeeded or failed.
            synchronized(this.this$0.lock) {
               this.this$0.lock.notifyAll();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

   }
}
