package com.game.resources.game.speedhiker;

/** The average race time, kept as "sum,count". */
public class AverageTime {
	private long _sum;
	private int _count;

	public void init(String s) {
		// An empty string leaves the current sum and count as they are.
		if (s.length() > 0) {
			String[] p = s.split(",");
			_sum = Long.parseLong(p[0]);
			_count = Integer.parseInt(p[1]);
		}
	}

	public void update(int time) {
		_sum += time;
		_count++;
	}

	public int getAverage() {
		// Integer division: a sum of 30500 over 3 races gives 10166, and no races gives 0.
		return _count == 0 ? 0 : (int) (_sum / _count);
	}

	public String getAverageStr() {
		return _sum + "," + _count;
	}
}
