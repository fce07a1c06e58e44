package javax.microedition.sensor;

import javax.microedition.io.Connection;

/**
 * Stand-in for the JSR 256 (Mobile Sensor API) SensorConnection: an open sensor that hands its
 * readings to a listener.
 */
public interface SensorConnection extends Connection {

	void setDataListener(DataListener listener, int bufferSize);
}
