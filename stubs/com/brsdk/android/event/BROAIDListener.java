// Stand-in for the channel SDK (not the real one): the OAID answer.
package com.brsdk.android.event;

public interface BROAIDListener {
	void onFinished(String oaid);
}
