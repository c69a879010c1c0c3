/*
 * Base class whose static block loads the device manager native library from a fixed directory,
 * plus helpers for subclasses. loadJniLib loads further libraries from that directory, formatHex
 * renders bytes for logs, and RingBuffer is a byte queue whose head marks the next byte to read
 * and tail the next slot to write, with head equal to tail meaning empty.
 */
package com.dralero.dev_manager;

public class Utils {
	// 动态库路径前缀
	static private final String LIB_PATH_PREFIX = "/data/ct/lib/";
	static {
		System.load(LIB_PATH_PREFIX + "libdm_dev_manager.so");
	}

	// 数据格式化为16进制
	static String formatHex(byte[] data, int len) {
		String s = new String();
		for (int i = 0; i < len; i++) {
			// Each byte becomes two uppercase hex digits and a space, with a newline after every
			// eighth, so 10 bytes give 8 pairs, a newline, then 2 pairs; len must not exceed
			// data.length.
			s += String.format("%02X ", data[i]);
			if ((i + 1) % 8 == 0) {
				s += '\n';
			}
		}
		return s;
	}

	// 加载JNI库
	static void loadJniLib(String libName) {
		System.load(LIB_PATH_PREFIX + libName);
	}

	// 环形缓冲区
	public class RingBuffer {
		private int head;
		private int tail;
		private byte[] buffer;

		public RingBuffer(int cap) {
			this.buffer = new byte[cap];
			this.head = 0;
			this.tail = 0;
		}

		// 循环缓冲区是否满(缓冲区是否可写)
		private boolean bufferFull() {
			// 当尾指针比头指针小1
			// 或者尾指针在缓冲区最后一块，头指针在缓冲区的第一块
			int tp = this.tail;
			int hp = this.head;
			int lastBlock = this.buffer.length - 1;

			if (tp + 1 == hp) {
				return true;
			} else if (tp == lastBlock && hp == 0) {
				return true;
			}
			return false;
		}

		// 获取可读的长度
		private int getRestLen() {
			int tp = this.tail;
			int hp = this.head;
			// With capacity 8, head 6 and tail 2 the data wraps, so 8 - (6 - 2) = 4 bytes are
			// readable.
			return (tp >= hp) ? (tp - hp) : (this.buffer.length - (hp - tp));
		}

		// 判断是否为空
		public boolean bufferEmpty() {
			return (this.buffer == null) ? true : (getRestLen() > 0 ? false : true);
		}

		// 读取数据，长度为整个环形缓冲区的大小
		public byte[] read() {
			return (this.buffer == null) ? null : read(this.buffer.length);
		}

		// 从环形缓冲区中读取len个字节，并返回
		public byte[] read(int len) {
			if (this.buffer == null) {
				return null;
			}

			// 计算可读的数据长度
			int readLen = getRestLen();
			if (readLen == 0) {
				return null;
			} else if (len > readLen) {
				len = readLen;
			}

			// 从头指针处复制数据，必要时从缓冲区开头续读
			byte[] buf = new byte[len];
			int free = buffer.length - head;
			if (free >= len) {
				System.arraycopy(buffer, head, buf, 0, len);
				head += len;
			} else {
				// Wrapped read: with capacity 8, head 6 and len 4, free is 2, so bytes 6-7 then
				// 0-1 are copied and head becomes 2.
				int rest = len - free;
				System.arraycopy(buffer, head, buf, 0, free);
				System.arraycopy(buffer, 0, buf, free, rest);
				head = rest;
			}
			return buf;
		}

		// 将buffer中的数据存储到RingBuffer中，数据过多则覆盖老数据
		public boolean store(byte[] buf) {
			int len = buf.length;
			if (this.buffer == null) {
				return false;
			}
			else if (buf.length > this.buffer.length) {
				len = this.buffer.length;
			}

			// 计算已存数据的长度
			int writeLen = getRestLen();

			int tp = this.tail;
			int hp = (tp + len) % this.buffer.length;
			int unusedSpace = this.buffer.length - tp;

			if (tp + len <= this.buffer.length) {
				// When buf is longer than the buffer, only its last len bytes are copied, so the
				// newest data is kept.
				System.arraycopy(buf, buf.length - len, this.buffer, tp, len);
				tail += len;
			} else {
				int rest = len - unusedSpace;
				System.arraycopy(buf, buf.length - len, this.buffer, tp, unusedSpace);
				System.arraycopy(buf, buf.length - len + unusedSpace, this.buffer, 0, rest);
				tail = rest;
			}

			// 缓冲区可写空间不足，头指针需要更新
			if (len >= this.buffer.length - writeLen) {
				// If the write reached unread data, head moves one past tail, leaving capacity
				// minus one bytes readable.
				this.head = (this.tail + 1) % this.buffer.length;
			}
			return true;
		}
	}
}
