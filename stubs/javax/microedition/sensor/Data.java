package javax.microedition.sensor;

/**
 * Stand-in for the JSR 256 (Mobile Sensor API) Data: the values of one channel of a reading.
 */
public interface Data {

	double[] getDoubleValues();
}
