/*
 * Preamble measurements from makeTiming: data start, widths and acceptance bounds in samples, plus
 * the phase.
 */
package com.newland.audio;

class TimingInfo {
	int start; // 数据起始位置
	int cycle; // 一个完整电平周期宽度
	int half; // 半个电平周期宽度
	int minCycle;
	int maxCycle;
	int minHalf;
	int maxHalf;
	int phase = 0;
}
