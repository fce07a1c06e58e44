package javax.microedition.sensor;

/**
 * Stand-in for the JSR 256 (Mobile Sensor API) SensorManager. The stand-in phone has one sensor,
 * the accelerometer of com.sun.cdc.io.j2me.sensor.Protocol, or none when the system property
 * accelerometer is "none".
 */
public class SensorManager {

	public static SensorInfo[] findSensors(String quantity, String contextType) {
		if ("acceleration".equals(quantity) && "user".equals(contextType)
				&& !"none".equals(System.getProperty("accelerometer"))) {
			return new SensorInfo[] { new SensorInfo() {
				public String getUrl() {
					return "sensor:acceleration;contextType=user";
				}
			} };
		}
		return new SensorInfo[0];
	}
}
