package javax.microedition.sensor;

/**
 * Stand-in for the JSR 256 (Mobile Sensor API) DataListener: told of each reading.
 */
public interface DataListener {

	void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
