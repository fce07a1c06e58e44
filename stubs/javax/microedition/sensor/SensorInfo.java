package javax.microedition.sensor;

/**
 * Stand-in for the JSR 256 (Mobile Sensor API) SensorInfo: where a sensor is opened.
 */
public interface SensorInfo {

	String getUrl();
}
