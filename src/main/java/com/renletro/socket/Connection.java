/*
 * Wraps a socket, or a bare pair of data streams, to exchange length-prefixed binary frames.
 * Reading parses header, length, command, status, body and a trailing byte into a Frame, creating
 * one through PacketFactory by command when none is supplied; sending writes Frame.encode() and
 * flushes. Each connection gets a fresh token and notifies its listener on construction; close can
 * send a close frame, then releases the socket or streams and nulls them so later reads and sends
 * throw IOException.
 */
package com.renletro.socket;

import com.renletro.apdu.Frame;
import com.renletro.apdu.JsonFrame;
import com.renletro.packet.PacketFactory;
import com.renletro.util.ByteUtils;
import com.renletro.util.IdGenerator;
import com.renletro.reader.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class Connection {
   private Socket socket;
   protected String remoteHost;
   private DataInputStream input;
   private DataOutputStream output;
   protected int remotePort;
   private Map attributes;
   protected String token;
   protected ConnectionListener listener;
   protected RequestFilter filter;

   /**
    * Used only by ofStreams: no socket, listener or filter, though a new token is still generated.
    */
   private Connection() {
      this((Socket)null, (ConnectionListener)null, (RequestFilter)null);
   }

   /**
    * If the socket's streams cannot be obtained the error is only logged and input and output stay
    * null, so read and send later throw IOException; the listener is notified last, after every
    * field is set.
    */
   protected Connection(Socket socket, ConnectionListener listener, RequestFilter filter) {
      this.attributes = new HashMap();
      this.token = IdGenerator.newId();
      this.socket = socket;
      if(this.socket != null) {
         try {
            this.input = new DataInputStream(socket.getInputStream());
            this.output = new DataOutputStream(socket.getOutputStream());
         } catch (IOException e) {
            Logger.logErrorWithTag("", e.getMessage());
         }

         this.remoteHost = socket.getInetAddress().getHostAddress();
         this.remotePort = socket.getPort();
      }

      this.listener = listener;
      this.filter = filter;
      if(listener != null) {
         listener.onConnected(this);
      }

   }

   public static Connection open(Socket socket, ConnectionListener listener, RequestFilter filter) {
      return new Connection(socket, listener, filter);
   }

   public static Frame read(Frame frame, DataInputStream stream, Connection connection) throws IOException {
      return read(frame, stream, connection, false);
   }

   /**
    * With skipHeader set, the stream must start at the length field; the two header bytes are then
    * neither read nor set on the frame.
    */
   public static Frame read(Frame frame, DataInputStream stream, Connection connection, boolean skipHeader) throws IOException {
      if(stream == null) {
         throw new IOException("无法获取输入流");
      } else {
         int bytesRead = 0;
         byte[] header = new byte[2];

         try {
            if(!skipHeader) {
               stream.readFully(header);
               bytesRead = 2;
            }

            byte[] lengthBytes = new byte[2];
            stream.readFully(lengthBytes);
            bytesRead += 2;
            // The length covers command, status and body but not the header, the length field or
            // the trailer: a length of 10 gives an 8-byte body and 15 bytes on the wire with
            // header, so lengths below 2 are rejected before the body is allocated.
            int length = ByteUtils.toInt(false, 0, 2, lengthBytes);
            if(length < 2) {
               throw new IOException("数据长度错误: " + length);
            }
            byte command = stream.readByte();
            // bytesRead advances only after each field is read in full, which is what the timeout
            // handler below checks.
            ++bytesRead;
            byte status = stream.readByte();
            ++bytesRead;
            if(frame == null) {
               // Without a caller-supplied frame, PacketFactory picks the frame type from the
               // command byte; either way the frame's transport is set to this connection.
               frame = PacketFactory.create(command).setTransport(connection);
            } else {
               frame.setTransport(connection);
            }

            byte[] body = new byte[length - 2];
            stream.readFully(body);
            bytesRead += body.length;
            byte trailer = stream.readByte();
            ++bytesRead;
            // The trailing byte is stored as the checksum without being verified here.
            frame.setCommand(command).setStatus(status).setChecksum(trailer).setBody(body);
            if(!skipHeader) {
               frame.setHeader(header);
            }

            return frame;
         } catch (SocketTimeoutException e) {
            // a timeout before any byte arrived is reported as NullPointerException
            if(bytesRead == 0) {
               throw new NullPointerException();
            }

            throw e;
         }
      }
   }

   public static void write(Connection connection, Frame frame, DataOutputStream stream) throws IOException {
      byte[] data = frame.encode();
      stream.write(data, 0, data.length);
      stream.flush();
   }

   /**
    * The result has no socket, so close closes these streams directly, and no filter, so
    * applyFilter returns 0.
    */
   public static Connection ofStreams(DataInputStream input, DataOutputStream output) {
      Connection connection = new Connection();
      connection.input = input;
      connection.output = output;
      return connection;
   }

   public int applyFilter(JsonFrame frame) {
      // Zero is returned when no filter is set; otherwise the filter's result is passed through
      // unchanged.
      return this.filter == null?0:this.filter.handleRequest(this, frame);
   }

   public Frame read(Frame frame) throws IOException {
      return read(frame, this.input, this);
   }

   public void close(boolean sendCloseFrame) {
      try {
         if(sendCloseFrame) {
            try {
               this.send(new Frame().setCommand((byte)-1));
            } catch (IOException e) {
               // the connection is closed below even if the close frame was not sent
            }
         }
      } finally {
         try {
            // Closing a socket also closes its streams, so the streams are closed one by one only
            // when there is no socket.
            if(this.socket == null) {
               if(this.input != null) {
                  this.input.close();
               }

               if(this.output != null) {
                  this.output.close();
               }
            } else {
               this.socket.close();
            }
         } catch (IOException e) {
            // errors on close are ignored
         }

         // Nulling the fields makes a second close do nothing and makes later send and read calls
         // throw IOException instead of touching closed streams.
         this.input = null;
         this.output = null;
         this.socket = null;
      }
   }

   public Frame read() throws IOException {
      return this.read((Frame)null);
   }

   public void send(Frame frame) throws IOException {
      DataOutputStream stream = this.output;
      if(stream == null) {
         throw new IOException("无法获取输出流");
      } else if(frame == null) {
         throw new IOException("服务端获取输出异常");
      } else {
         write(this, frame, stream);
      }
   }

   public DataInputStream getInput() {
      return this.input;
   }

   public DataOutputStream getOutput() {
      return this.output;
   }
}
