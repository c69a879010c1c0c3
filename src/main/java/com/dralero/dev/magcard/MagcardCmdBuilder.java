/*
 * Fills one MagCardCmd through chained setters and returns that same instance from build. Both
 * static helpers preset a plaintext mode with key index 0 and no random factor.
 */
package com.dralero.dev.magcard;

public class MagcardCmdBuilder {

	private MagCardCmd cmd;

	public MagcardCmdBuilder() {
		cmd = new MagCardCmd();
	}

	/**
	 * <h2>2,3磁道明文</h2>
	 * 
	 * @return 默认刷卡指令
	 */
	public static MagCardCmd buildDefaultCmd() {
		return new MagcardCmdBuilder().setMode(
				MagCardCmd.MODE_NONE_ENCRYPT_SECOND_AND_THIRD).setWKeyId(0)
				.setRandom(null).build();
	}

	/**
	 * <h2>所有磁道明文</h2>
	 * 
	 * @return 读取三磁道明文的刷卡指令
	 */
	public static MagCardCmd buildThreeTrackDataCmd() {
		return new MagcardCmdBuilder().setMode(
				MagCardCmd.MODE_NONE_ENCRYPT_ALL).setWKeyId(0).setRandom(null)
				.build();
	}

	/**
	 * build returns the builder's own object, so setters called after build still change it.
	 */
	public MagCardCmd build() {
		return cmd;
	}

	/**
	 * Int arguments are cast to byte, which keeps the low 8 bits; for example, 300 becomes 44.
	 */
	public MagcardCmdBuilder setMode(int mode) {
		cmd.setMode((byte) mode);
		return this;
	}

	public MagcardCmdBuilder setRandom(byte[] random) {
		cmd.setRnd(random);
		return this;
	}

	public MagcardCmdBuilder setWKeyId(int wKeyId) {
		cmd.setwKeyId((byte) wKeyId);
		return this;
	}
}
