package com.sun.cdc.io.j2me.sensor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.microedition.io.Connection;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import com.sun.cdc.io.ConnectionBaseInterface;

/**
 * Stand-in for the phone's accelerometer, opened by Connector.open("sensor:..."). Its readings
 * come from standard input: each line of three numbers "x y z" is one reading, handed to the
 * listener as one Data a channel. A line that is not three numbers is skipped. The phone has one
 * accelerometer: its readings go to the connection that was given a listener last.
 */
public class Protocol implements ConnectionBaseInterface, SensorConnection, Runnable {

	static volatile Protocol listening;
	static Thread reader;
	DataListener listener;

	public Connection openPrim(String name, int mode, boolean timeouts) {
		return this;
	}

	public void setDataListener(DataListener listener, int bufferSize) {
		this.listener = listener;
		listening = this;
		if (reader == null) {
			reader = new Thread(this);
			reader.setDaemon(true);
			reader.start();
		}
	}

	public void run() {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				StringTokenizer values = new StringTokenizer(line);
				if (values.countTokens() != 3) {
					continue;
				}
				Data[] datas = new Data[3];
				try {
					for (int i = 0; i < 3; i++) {
						datas[i] = new Channel(Double.parseDouble(values.nextToken()));
					}
				} catch (NumberFormatException e) {
					continue;
				}
				listening.listener.dataReceived(listening, datas, false);
			}
		} catch (IOException e) {
		}
	}

	public void close() {
	}

	static class Channel implements Data {

		double value;

		Channel(double value) {
			this.value = value;
		}

		public double[] getDoubleValues() {
			return new double[] { value };
		}
	}
}
