package com.dralero.mid.bean;

/**
 * Holds the version fields of an external PIN pad as raw byte arrays. Their initial sizes are
 * hardware 8, sn 16, id 8, ax 8, no 2 and firm 8. Setters store the caller's array as it is, so
 * these sizes are not enforced, and getters hand back the stored array itself.
 */
public class ExternalPINpadUtil$ExternalPINPadVersion {
		private byte[] hardware = new byte[8];
		private byte[] sn = new byte[16];
		private byte[] id = new byte[8];
		private byte[] ax = new byte[8];
		private byte[] no = new byte[2];
		private byte[] firm = new byte[8];

		public byte[] getAx() {
			return ax;
		}

		public byte[] getFirm() {
			return firm;
		}

		public byte[] getHardware() {
			return hardware;
		}

		public byte[] getId() {
			return id;
		}

		public byte[] getNo() {
			return no;
		}

		public byte[] getSn() {
			return sn;
		}

		public void setAx(byte[] ax) {
			this.ax = ax;
		}

		public void setFirm(byte[] firm) {
			this.firm = firm;
		}

		public void setHardware(byte[] hardware) {
			this.hardware = hardware;
		}

		public void setId(byte[] id) {
			this.id = id;
		}

		public void setNo(byte[] no) {
			this.no = no;
		}

		public void setSn(byte[] sn) {
			this.sn = sn;
		}
	}
